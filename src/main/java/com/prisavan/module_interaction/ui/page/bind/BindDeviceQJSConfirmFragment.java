/*
 * Shows the device confirmation picture for the product config held by the host bind activity. It
 * sets a large watch-face background and places a center image in either the round or the square
 * frame, depending on the product's shape.
 */
package com.prisavan.module_interaction.ui.page.bind;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.prisavan.module_interaction.databinding.FragmentBindDeviceQjsConfirmBinding;
import com.prisavan.module_interaction.util.DeviceSportDrawableUtil;
import com.prisavan.module_service.bean.ProductConfigs;

public class BindDeviceQJSConfirmFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentBindDeviceQjsConfirmBinding binding = FragmentBindDeviceQjsConfirmBinding.inflate(inflater, container, false);
        ProductConfigs pConfigs = ((BindDeviceActivity) requireActivity()).getCurrentItem();
        // With no current product config, the layout is returned without any images set.
        if (pConfigs != null) {
            Drawable drawable = DeviceSportDrawableUtil.getConfirmDeviceCenterDrawable(pConfigs);
            boolean isRound = pConfigs.isRound();
            DeviceSportDrawableUtil.setWatchFaceBg_Big(binding.ivWatchType, pConfigs);
            // Only one frame is used: the drawable goes into the frame that matches the shape, and
            // the other frame is hidden with GONE so it takes no space.
            if (isRound) {
                binding.ivRound.setImageDrawable(drawable);
                binding.ivFang.setVisibility(View.GONE);

            } else {
                binding.ivRound.setVisibility(View.GONE);
                binding.ivFang.setImageDrawable(drawable);

            }
        }
        return binding.getRoot();

    }

}
