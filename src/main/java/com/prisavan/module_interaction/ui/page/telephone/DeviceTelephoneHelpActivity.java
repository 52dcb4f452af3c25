/*
 * Shows a fixed help layout with a plain base view model bound as vm, and closes when the app
 * bar's back button is tapped.
 */
package com.prisavan.module_interaction.ui.page.telephone;

import android.os.Bundle;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.databinding.ActivityDeviceTelephoneHelpBinding;
import com.prisavan.module_interaction.scaffold.MyBaseActivity;
import com.prisavan.module_interaction.scaffold.MyBaseViewModel;
import com.cydetro.android.scaffold.framework.BMAC;

/**
 * Static Bluetooth calling help page; it keeps no state of its own.
 */
public class DeviceTelephoneHelpActivity extends MyBaseActivity<BMAC<ActivityDeviceTelephoneHelpBinding, MyBaseViewModel>> {

    @Override
    protected BMAC<ActivityDeviceTelephoneHelpBinding, MyBaseViewModel> newAC() {
        return new BMAC<ActivityDeviceTelephoneHelpBinding, MyBaseViewModel>(this, R.layout.activity_device_telephone_help, null, this, () -> new MyBaseViewModel(getApplication()), BR.vm);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding exists only after super.onCreate has built the page through newAC, so the
        // listener is set afterwards.
        getAc().getBinding().appBar.setOnBackClickListener(view -> finish());
    }
}
