/*
 * Shows the notification help layout through the BMAC screen wrapper, with a plain MyBaseViewModel
 * bound as vm, and closes when the app bar's back button is tapped.
 */
package com.prisavan.module_interaction.ui.page.notification;

import android.os.Bundle;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.databinding.ActivityWatchNotificationHelpBinding;
import com.prisavan.module_interaction.scaffold.MyBaseActivity;
import com.prisavan.module_interaction.scaffold.MyBaseViewModel;
import com.cydetro.android.scaffold.framework.BMAC;

/**
 * Static notification-forwarding help page; it keeps no state of its own.
 */
public class WatchNotificationHelpActivity extends MyBaseActivity<BMAC<ActivityWatchNotificationHelpBinding, MyBaseViewModel>> {

    @Override
    protected BMAC<ActivityWatchNotificationHelpBinding, MyBaseViewModel> newAC() {
        // The lambda supplies a fresh MyBaseViewModel, which the layout receives as its vm
        // variable.
        return new BMAC<ActivityWatchNotificationHelpBinding, MyBaseViewModel>(this, R.layout.activity_watch_notification_help, null, this, () -> new MyBaseViewModel(getApplication()), BR.vm);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Back only finishes the page; no result is set.
        getAc().getBinding().appBar.setOnBackClickListener(view -> finish());
    }
}
