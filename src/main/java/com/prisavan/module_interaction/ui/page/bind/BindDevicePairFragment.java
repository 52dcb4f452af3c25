/*
 * Pair page inside BindDeviceActivity. It shows the connected device's name and, if the host has
 * no product yet, fills one in from the device's BLE name. Its button asks the shared view model
 * to pair and then bind.
 */
package com.prisavan.module_interaction.ui.page.bind;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.prisavan.module_interaction.databinding.FragmentBindDevicePairBinding;
import com.prisavan.module_service.bean.ProductConfigs;
import com.prisavan.module_service.device_bean.ConnectDevice;
import com.prisavan.module_service.device_manager.DeviceConfigManager;
import com.prisavan.module_service.device_manager.DeviceConnectManager;
import com.cydetro.android.scaffold.ui.util.ThrottledClickListener;

public class BindDevicePairFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FragmentBindDevicePairBinding binding = FragmentBindDevicePairBinding.inflate(inflater, container, false);

        BindDeviceViewModel viewModel = ((BindDeviceActivity) getActivity()).getAc().getViewModel();

        // The connection is read once when the view is created, and both the name label and the
        // button use this snapshot.
        ConnectDevice connectDevice = DeviceConnectManager.getConnectDevice();
        if (connectDevice != null) {
            binding.setDeviceName(connectDevice.deviceName);
        }

        ProductConfigs deviceBeen = ((BindDeviceActivity) requireActivity()).getCurrentItem();
        // A product is looked up only when none is selected yet. An unmatched BLE name leaves the
        // host's current item null.
        if (deviceBeen == null && connectDevice != null) {
            ProductConfigs matchDevice = DeviceConfigManager.getProductConfigByBleName(connectDevice.deviceName);
            if (matchDevice != null) {
                ((BindDeviceActivity) requireActivity()).setCurrentItem(matchDevice);
            }
        }

        binding.pairButton.setOnClickListener(new ThrottledClickListener(v -> {
            // With no connection the name passed is "...", the same placeholder the host uses for
            // a missing name.
            viewModel.pairThenBind(connectDevice == null ? "..." : connectDevice.deviceName);
        }));
        return binding.getRoot();
    }
}
