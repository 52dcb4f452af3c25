/*
 * Activity that loads data through SMSQuickReplyViewModel when it is created and saves it when the
 * save button is pressed. It observes the view model's loadState and saveState LiveData: a wait
 * dialog is shown while a step is running, a failure tip with the mapped error message is shown on
 * fail, and after a successful save a success tip is shown and the activity finishes once that tip
 * is dismissed. Each terminal state is reset to null after it is handled.
 */
package com.prisavan.module_interaction.ui.page.notification;

import android.os.Bundle;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.app.XConstants;
import com.prisavan.module_interaction.databinding.ActivitySmsQuickReplyBinding;
import com.prisavan.module_interaction.scaffold.DialogSupport;
import com.prisavan.module_interaction.scaffold.MyBaseActivity;
import com.prisavan.module_service.app.GlobalTaskManager;
import com.cydetro.android.scaffold.framework.BMAC;
import com.cydetro.android.scaffold.ui.util.ThrottledClickListener;

import kotlin.Unit;

public class SMSQuickReplyActivity extends MyBaseActivity<BMAC<ActivitySmsQuickReplyBinding, SMSQuickReplyViewModel>> {
    @Override
    protected BMAC<ActivitySmsQuickReplyBinding, SMSQuickReplyViewModel> newAC() {
        // Supplies the layout, a factory that builds the view model from the Application, and
        // BR.vm as the binding variable that receives the view model.
        return new BMAC<>(this, R.layout.activity_sms_quick_reply, null, this, () -> new SMSQuickReplyViewModel(SMSQuickReplyActivity.this.getApplication()), BR.vm);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivitySmsQuickReplyBinding mBinding = this.getAc().getBinding();
        SMSQuickReplyViewModel mViewModel = this.getAc().getViewModel();
        // Set binding listeners
        mBinding.appBar.setOnBackClickListener(v -> finish());
        // Saving is delegated to the view model; its progress comes back through saveState.
        mBinding.save.setOnClickListener(new ThrottledClickListener(v -> {
            mViewModel.save();
        }));
        // Observe view model states
        mViewModel.loadState.observe(this, state -> {
            // Null is the reset value written after success or fail. Because LiveData redelivers
            // its last value to a new observer, for example after a configuration change, the
            // reset keeps an old result from reopening its dialogs.
            if (state == null) {
                return;
            }
            switch (state.step) {
                case success:
                    defaultWaitDialog.dismiss();
                    mViewModel.loadState.setValue(null);
                    break;
                case fail:
                    defaultWaitDialog.dismiss();
                    defaultTipDialog
                            .resetMetadata()
                            .setIconResource(XConstants.TIPS_RESOURCE_FAIL)
                            .setMessageResource(GlobalTaskManager.getErrorMessage(state.error))
                            .show();
                    mViewModel.loadState.setValue(null);
                    break;
                // The running state is left in place, so the wait dialog stays up until success or
                // fail replaces it.
                case running:
                    defaultWaitDialog.show();
                    break;
            }
        });
        mViewModel.saveState.observe(this, state -> {
            if (state == null) {
                return;
            }
            switch (state.step) {
                case success:
                    defaultWaitDialog.dismiss();
                    defaultTipDialog
                            .resetMetadata()
                            .setIconResource(XConstants.TIPS_RESOURCE_SUCCESS)
                            .setMessageResource(DialogSupport.defaultSuccessMessage())
                            .setOnDismissListener(dialog -> {
                                finish();
                                return Unit.INSTANCE;
                            })
                            .show();
                    mViewModel.saveState.setValue(null);
                    break;
                case fail:
                    defaultWaitDialog.dismiss();
                    defaultTipDialog
                            .resetMetadata()
                            .setIconResource(XConstants.TIPS_RESOURCE_FAIL)
                            .setMessageResource(GlobalTaskManager.getErrorMessage(state.error))
                            .show();
                    mViewModel.saveState.setValue(null);
                    break;
                case running:
                    defaultWaitDialog.show();
                    break;
            }
        });
        // Loading starts after both observers are registered, so its running state is observed.
        mViewModel.loadData();
    }
}
