/*
 * Screen for picking stored meetings and deleting them in bulk. The activity builds its binding
 * and AIMeetingEditModel through newAC, and the model loads the rows. The model's clickItem flips
 * each AiMeeting's uploaded flag, which serves as the selection mark. The delete button reads
 * those flags, asks for confirmation and hands off to confirmDelete. The result comes back through
 * the model's state LiveData, which this activity observes to show progress and a tip, and to
 * close on success.
 */
package com.prisavan.module_interaction.ui.page.ai.meeting;

import android.os.Bundle;
import android.view.View;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.app.XConstants;
import com.prisavan.module_interaction.databinding.ActivityAiMeetingEditBinding;
import com.prisavan.module_interaction.scaffold.DialogSupport;
import com.prisavan.module_interaction.scaffold.MyBaseActivity;
import com.prisavan.module_interaction.ui.base.AlertDialogSingle;
import com.prisavan.module_service.app.GlobalTaskManager;
import com.prisavan.module_service.bean.AiMeeting;
import com.cydetro.android.scaffold.framework.BMAC;
import com.cydetro.android.scaffold.ui.util.ThrottledClickListener;

import java.util.ArrayList;
import java.util.List;

public class AIMeetingEditActivity extends MyBaseActivity<BMAC<ActivityAiMeetingEditBinding, AIMeetingEditModel>> {
    @Override
    protected BMAC<ActivityAiMeetingEditBinding, AIMeetingEditModel> newAC() {
        return new BMAC<>(this, R.layout.activity_ai_meeting_edit, null, this, () -> new AIMeetingEditModel(this, getApplication()), BR.vm);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityAiMeetingEditBinding binding = getAc().getBinding();
        AIMeetingEditModel viewModel = getAc().getViewModel();
        // 导航栏返回事件
        binding.appBar.setOnBackClickListener((View.OnClickListener) v -> {
            finish();
        });

        // Only rows whose uploaded flag is set count as selected. With none selected the tap
        // returns before any dialog, so confirmDelete is never reached from here with nothing
        // chosen.
        binding.delete.setOnClickListener(new ThrottledClickListener(v -> {
            List<AiMeeting> list = new ArrayList<>();
            for (int i = 0; i < getAc().getViewModel().mettingItems.size(); i++) {
                if (getAc().getViewModel().mettingItems.get(i).uploaded) {
                    list.add(getAc().getViewModel().mettingItems.get(i));
                }
            }
            if (list.size() == 0) {
                return;
            }
            DialogSupport.ConfirmDialog(this, DialogSupport.AlertDialogType.DELETE)
                    .setContentResource(R.string.device_ui_module_meeting_tip2)
                    .setNegativeButtonTextResource(R.string.device_ui_module_list_container_dialog_delete_no, new AlertDialogSingle.OnCancelListener() {
                        @Override
                        public void onCancel() {
                        }
                    })
                    .setPositiveButtonTextResource(R.string.device_ui_module_music_delete, dialog -> {
                        // confirmDelete gathers the flagged rows again itself instead of using
                        // list, so the deletion follows the flags as they stand when the user
                        // confirms.
                        getAc().getViewModel().confirmDelete();
                    }).show();
        }));

        // null is written back after each result. LiveData replays its last value to a new
        // observer, so this guard keeps a finished outcome from showing its tip a second time.
        viewModel.state.observe(this, state -> {
            if (state == null) {
                return;
            }
            switch (state.step) {
                case running:
                    // When isMayFast is true, no wait dialog is shown for the running step.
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
                    // The state is cleared before finish so the success value is not replayed. The
                    // page closes right after the tip is shown.
                    viewModel.state.setValue(null);
                    finish();
                    return;
                case fail:
                    // On failure the page stays open with the selection intact. The message comes
                    // from getErrorMessage for state.error, with the generic error string passed
                    // as its second argument.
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
}
