/*
 * Confirms and runs clearing of the device's data through WatchClearDataViewModel. Tapping delete
 * passes through DeviceInterceptor.interceptIfNotConnect, then a confirm dialog; confirming checks
 * the network and only then calls delete. The view model's processState drives the dialogs: a wait
 * dialog while running, then either a success tip whose dismissal closes the screen or a failure
 * tip with the error's message.
 */
package com.prisavan.module_interaction.ui.page.system;

import android.os.Bundle;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.app.XConstants;
import com.prisavan.module_interaction.databinding.ActivityWatchClearDataBinding;
import com.prisavan.module_interaction.device.DeviceInterceptor;
import com.prisavan.module_interaction.scaffold.DialogSupport;
import com.prisavan.module_interaction.scaffold.MyBaseActivity;
import com.prisavan.module_interaction.ui.base.AlertDialogSingle;
import com.prisavan.module_interaction.ui.page.bind.SingleSelectPopup;
import com.prisavan.module_service.app.GlobalTaskManager;
import com.cydetro.android.scaffold.app.Scaffold;
import com.cydetro.android.scaffold.framework.BMAC;
import com.cydetro.android.scaffold.ui.util.ThrottledClickListener;

import kotlin.Unit;

import me.goldze.mvvmhabit.http.NetworkUtil;

public class WatchClearDataActivity extends MyBaseActivity<BMAC<ActivityWatchClearDataBinding, WatchClearDataViewModel>> {

    private SingleSelectPopup mPopup;

    @Override
    protected BMAC<ActivityWatchClearDataBinding, WatchClearDataViewModel> newAC() {
        // Inflates activity_watch_clear_data and binds a new WatchClearDataViewModel to the
        // layout's vm variable.
        return new BMAC<>(this, R.layout.activity_watch_clear_data, null,
                this, () -> new WatchClearDataViewModel(this.getApplication()), BR.vm);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActivityWatchClearDataBinding binding = getAc().getBinding();
        WatchClearDataViewModel viewModel = getAc().getViewModel();

        binding.appBar.setOnBackClickListener(view -> finish());
        binding.deleteButton.setOnClickListener(new ThrottledClickListener(view -> {
            DeviceInterceptor.interceptIfNotConnect(this, () -> {
                DialogSupport.ConfirmDialog(this, DialogSupport.AlertDialogType.DELETE)
                        .setContentResource(R.string.device_ui_module_system_clear_data_dialog_title)
                        .setPositiveButtonTextResource(R.string.app_main_me_logout_confirm_yes, new AlertDialogSingle.OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                // With no network a failure tip is shown and delete is never
                                // called, so processState stays unchanged and the screen stays
                                // open.
                                if (!NetworkUtil.isNetworkAvailable(Scaffold.getContext())) {
                                    defaultTipDialog.resetMetadata().setIconResource(XConstants.TIPS_RESOURCE_FAIL)
                                            .setMessageResource(R.string.base_network_unavailable)
                                            .show();
                                    return;
                                }
                                viewModel.delete();
                            }
                        });
            });
        }));

        /*
         * 监听处理过程
         */
        viewModel.processState.observe(this, processState -> {
            // Null is the idle value each finished branch writes back, and it is ignored here.
            if (processState == null) {
                return;
            }
            switch (processState.step) {
                case running:
                    // delete always sets mayFast to false, so on this screen the wait dialog is
                    // always shown while the call runs.
                    if (!processState.isMayFast()) {
                        defaultWaitDialog.show();
                    }
                    break;
                case success:
                    defaultWaitDialog.dismiss();
                    defaultTipDialog.resetMetadata().setIconResource(XConstants.TIPS_RESOURCE_SUCCESS)
                            .setMessageResource(DialogSupport.defaultSuccessMessage())
                            .setOnDismissListener(dialog -> {
                                finish();
                                return Unit.INSTANCE;
                            })
                            .show();
                    // LiveData replays its latest value to a new observer, so resetting to null
                    // keeps the result tip from showing again when the activity observes anew, for
                    // example after recreation.
                    viewModel.processState.setValue(null);
                    break;
                case fail:
                    defaultWaitDialog.dismiss();
                    defaultTipDialog.resetMetadata().setIconResource(XConstants.TIPS_RESOURCE_FAIL)
                            .setMessageResource(GlobalTaskManager.getErrorMessage(processState.error))
                            .show();
                    viewModel.processState.setValue(null);
                    break;
            }
        });
    }

}
