/*
 * Shows the failed-bind page: the current product's watch image and a next button. The button's
 * target depends on the SCAN_COME_FROM origin stored earlier: 0 and 1 reopen BindScanActivity and
 * finish the host, and any other value switches the host back to ROOT.
 */
package com.prisavan.module_interaction.ui.page.bind;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.prisavan.module_interaction.databinding.FragmentBindDeviceFailureXpBinding;
import com.prisavan.module_interaction.util.DeviceSportDrawableUtil;
import com.prisavan.module_service.bean.ProductConfigs;
import com.prisavan.module_service.util.SM;
import com.cydetro.android.scaffold.ui.util.ThrottledClickListener;

public class BindDeviceFailureFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FragmentBindDeviceFailureXpBinding binding = FragmentBindDeviceFailureXpBinding.inflate(inflater, container, false);
        binding.nextButton.setOnClickListener(new ThrottledClickListener(v -> {
            // The cast requires this fragment to be hosted by BindDeviceActivity. The view model
            // is the host's shared instance.
            BindDeviceViewModel viewModel = ((BindDeviceActivity) getActivity()).getAc().getViewModel();

            // Value 1 is written by the ROOT scan action in BindDeviceActivity just before the
            // scanner opens.
            int scanFrom = SM.spLoadInt(getContext(),"SCAN_COME_FROM");
            switch (scanFrom) {
                case 0:
                    startActivity(new Intent(getActivity(), BindScanActivity.class));
                    getActivity().finish();
                    break;
                case 1:
                    startActivity(new Intent(getActivity(), BindScanActivity.class));
                    getActivity().finish();
                    break;
                case 2:
                    viewModel.switchMode(BindDeviceActivityMode.ROOT);
                break;
                default:
                    viewModel.switchMode(BindDeviceActivityMode.ROOT);
                    break;
            }
        }));
        // The product may still be null here, and it is passed unchanged to setWatchFaceBg_Big.
        ProductConfigs currentItem = ((BindDeviceActivity) requireActivity()).getCurrentItem();
        DeviceSportDrawableUtil.setWatchFaceBg_Big(binding.ivWatch,currentItem);
        return binding.getRoot();
    }
}
