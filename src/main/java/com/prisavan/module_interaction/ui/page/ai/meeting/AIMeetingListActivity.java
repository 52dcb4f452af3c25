/*
 * Lists the stored meetings and lets the user delete them one at a time. AIMeetingListModel loads
 * the rows. The app bar's first action switches the model into delete mode, after which a row tap
 * opens a confirm dialog instead of the detail screen. Deletion results come back through the
 * model's state LiveData, and this screen reloads the list on success and on every resume.
 */
package com.prisavan.module_interaction.ui.page.ai.meeting;

import android.os.Bundle;
import android.view.View;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.app.XConstants;
import com.prisavan.module_interaction.databinding.ActivityAiMeetingListBinding;
import com.prisavan.module_interaction.scaffold.MyBaseActivity;
import com.prisavan.module_service.app.GlobalTaskManager;
import com.cydetro.android.scaffold.framework.BMAC;

public class AIMeetingListActivity extends MyBaseActivity<BMAC<ActivityAiMeetingListBinding, AIMeetingListModel>> {
    @Override
    protected BMAC<ActivityAiMeetingListBinding, AIMeetingListModel> newAC() {
        return new BMAC<>(this, R.layout.activity_ai_meeting_list, null, this, () -> new AIMeetingListModel(this, getApplication()), BR.vm);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityAiMeetingListBinding binding = getAc().getBinding();
        AIMeetingListModel viewModel = getAc().getViewModel();
        // 导航栏返回事件
        binding.appBar.setOnBackClickListener((View.OnClickListener) v -> {
            finish();
        });
        binding.appBar.setOnAction1ClickListener((View.OnClickListener) v -> {
            // Only switches deletable on. Nothing here switches it back; the model's
            // finishActivity does that.
            getAc().getViewModel().deletable.set(true);
        });

        viewModel.state.observe(this, state -> {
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
                    defaultTipDialog
                            .resetMetadata()
                            .setIconResource(XConstants.TIPS_RESOURCE_SUCCESS)
                            .setMessageResource(R.string.base_wait_tip_dialog_success)
                            .show();
                    // The state is set to null first so a replayed value is ignored, then the list
                    // is queried again so the removed row disappears. Unlike the edit screen, this
                    // page stays open.
                    viewModel.state.setValue(null);
                    getAc().getViewModel().initData();
                    return;
                case fail:
                    defaultWaitDialog.dismiss();
                    defaultTipDialog
                            .resetMetadata()
                            .setIconResource(XConstants.TIPS_RESOURCE_FAIL)
                            .setMessageResource(GlobalTaskManager.getErrorMessage(state.error, R.string.base_wait_tip_dialog_error))
                            .show();
                    viewModel.state.setValue(null);
                    return;
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads each time the page comes back to the front, so changes made on other screens
        // show up. On first start this runs after the load that the model's constructor already
        // began.
        getAc().getViewModel().initData();
    }
}
