/*
 * Shows the bind help page. The activity binds BindDeviceHelpModel to its layout, then inflates
 * one row binding per help item into a container. The rows are built once in onCreate, in the
 * order of the model's list.
 */
package com.prisavan.module_interaction.ui.page.bind;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.databinding.ActivityBindDeviceHelpBinding;
import com.prisavan.module_interaction.databinding.ViewBindDeviceHelpItemBinding;
import com.prisavan.module_interaction.scaffold.MyBaseActivity;
import com.cydetro.android.scaffold.framework.BMAC;

/**
 * Help for binding a watch: one row per question, from BindDeviceHelpModel.
 */
public class BindDeviceHelpActivity extends MyBaseActivity<BMAC<ActivityBindDeviceHelpBinding, BindDeviceHelpModel>> {

    @Override
    protected BMAC<ActivityBindDeviceHelpBinding, BindDeviceHelpModel> newAC() {
        // BR.vm is the binding variable the view model is set on; ViewModelProvider keeps the same
        // model across configuration changes.
        return new BMAC<>(this, R.layout.activity_bind_device_help, null, this,
                () -> new ViewModelProvider(this).get(BindDeviceHelpModel.class), BR.vm);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityBindDeviceHelpBinding binding = getAc().getBinding();
        binding.appBar.setOnBackClickListener(view -> finish());
        for (BindDeviceHelpModel.HelpItemViewModel item : getAc().getViewModel().items) {
            // attachToParent is true, so each row is added to helpContainer at once and its
            // binding needs no further reference.
            ViewBindDeviceHelpItemBinding itemBinding = ViewBindDeviceHelpItemBinding.inflate(getLayoutInflater(), binding.helpContainer, true);
            itemBinding.setVm(item);
        }
    }
}
