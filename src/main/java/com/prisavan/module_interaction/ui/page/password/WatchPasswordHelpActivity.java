/*
 * Shows the passcode help layout through the BMAC screen wrapper, with a plain MyBaseViewModel
 * bound as vm, and closes when the app bar's back button is tapped.
 */
package com.prisavan.module_interaction.ui.page.password;

import android.os.Bundle;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.databinding.ActivityWatchPasswordHelpBinding;
import com.prisavan.module_interaction.scaffold.MyBaseActivity;
import com.prisavan.module_interaction.scaffold.MyBaseViewModel;
import com.cydetro.android.scaffold.framework.BMAC;

/**
 * Static watch passcode help page; it keeps no state of its own.
 */
public class WatchPasswordHelpActivity extends MyBaseActivity<BMAC<ActivityWatchPasswordHelpBinding, MyBaseViewModel>> {

    @Override
    protected BMAC<ActivityWatchPasswordHelpBinding, MyBaseViewModel> newAC() {
        // The lambda supplies a fresh MyBaseViewModel, which the layout receives as its vm
        // variable.
        return new BMAC<ActivityWatchPasswordHelpBinding, MyBaseViewModel>(this, R.layout.activity_watch_password_help, null, this, () -> new MyBaseViewModel(getApplication()), BR.vm);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Back only finishes the page; no result is set.
        getAc().getBinding().appBar.setOnBackClickListener(view -> finish());
    }
}
