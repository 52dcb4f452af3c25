/*
 * Hosts the heart-rate settings screen. It binds the layout to a WatchHeartrateViewModel and turns
 * the model's loadState and saveState into dialogs. Both observers follow the same pattern: a wait
 * dialog while running, dismissal on success, and on failure a tip with the mapped error message.
 * After success or failure the state is set back to null, so the same result is not handled twice.
 * Loading starts only after both observers are registered.
 */
package com.prisavan.module_interaction.ui.page.heartrate;

import android.os.Bundle;
import android.view.View;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.app.XConstants;
import com.prisavan.module_interaction.databinding.ActivityWatchHeartrateBinding;
import com.prisavan.module_interaction.scaffold.MyBaseActivity;
import com.prisavan.module_service.app.GlobalTaskManager;
import com.cydetro.android.scaffold.framework.BMAC;

public class WatchHeartrateActivity extends MyBaseActivity<BMAC<ActivityWatchHeartrateBinding, WatchHeartrateViewModel>> {

    @Override
    protected BMAC<ActivityWatchHeartrateBinding, WatchHeartrateViewModel> newAC() {
        // The BMAC pairs the layout with a view model built by the supplied factory and bound to
        // the layout variable BR.vm.
        return new BMAC<>(this,
                R.layout.activity_watch_heartrate, null,
                this,
                () -> new WatchHeartrateViewModel(getApplication()),
                BR.vm
        );
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final ActivityWatchHeartrateBinding binding = getAc().getBinding();
        final WatchHeartrateViewModel vm = getAc().getViewModel();

        binding.appBar.setOnBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Null is the "already handled" marker written by the success and fail branches below, so
        // it is ignored.
        vm.loadState.observe(this, state -> {
            if (state == null) {
                return;
            }

            switch (state.step) {
                case running:
                    // When the model flagged the work as possibly fast, the wait dialog is
                    // skipped. This avoids a dialog that would flash and vanish.
                    if (!state.isMayFast()) {
                        defaultWaitDialog.show();
                    }
                    break;
                case success:
                    defaultWaitDialog.dismiss();
                    // Clearing the state means a later re-delivery of this LiveData does not
                    // replay the result.
                    vm.loadState.setValue(null);
                    break;
                case fail:
                    defaultWaitDialog.dismiss();
                    // GlobalTaskManager.getErrorMessage maps the throwable carried in the state to
                    // the message resource shown in the tip.
                    defaultTipDialog.resetMetadata()
                            .setIconResource(XConstants.TIPS_RESOURCE_FAIL)
                            .setMessageResource(GlobalTaskManager.getErrorMessage(state.error))
                            .show();
                    vm.loadState.setValue(null);
                    break;
            }
        });
        // Save results from the three switch methods all arrive here and get the same dialog
        // handling as loading.
        vm.saveState.observe(this, state -> {
            if (state == null) {
                return;
            }

            switch (state.step) {
                case running:
                    if (!state.isMayFast()) {
                        defaultWaitDialog.show();
                    }
                    break;
                case success:
                    defaultWaitDialog.dismiss();
                    vm.saveState.setValue(null);
                    break;
                case fail:
                    defaultWaitDialog.dismiss();
                    defaultTipDialog.resetMetadata()
                            .setIconResource(XConstants.TIPS_RESOURCE_FAIL)
                            .setMessageResource(GlobalTaskManager.getErrorMessage(state.error))
                            .show();
                    vm.saveState.setValue(null);
                    break;
            }
        });

        // Called last so the running state it sets is already observed.
        vm.loadData();
    }
}
