/*
 * Shows the music list held in MusicViewModel.contactsList, with buttons to add tracks and to
 * switch delete mode on and off. onCreate builds the view model through newAC, loads its data,
 * wires the back, add and edit buttons, and gives contactsList to a MusicAdapter. Both add paths
 * start another screen for a result, sending the list under "BUNDLE_KEY_CONTACT" with
 * REQUEST_CODE_MUSIC. Delete mode lives in the view model's showEdit, showDelete and showComplete
 * fields and in each item's isShowDelete flag. Observers on state and installState drive the wait
 * and tip dialogs, and onResume refreshes the data, the count text and the adapter.
 */
package com.prisavan.module_interaction.ui.page.music;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.app.XConstants;
import com.prisavan.module_interaction.databinding.ActivityMusicBinding;
import com.prisavan.module_interaction.scaffold.DialogSupport;
import com.prisavan.module_interaction.scaffold.MyBaseActivity;
import com.prisavan.module_interaction.ui.page.contacts.EditContactsActivity;
import com.prisavan.module_service.app.GlobalTaskManager;
import com.prisavan.module_service.util.ResourceUtils;
import com.cydetro.android.scaffold.framework.BMAC;
import com.cydetro.android.scaffold.ui.util.ThrottledClickListener;

import kotlin.Unit;

/**
 * 音乐主页
 */
public class MusicActivity extends MyBaseActivity<BMAC<ActivityMusicBinding, MusicViewModel>> {

    /**
     * Both startActivityForResult calls below use this code, so results from the music picker and
     * the contact editor arrive under the same value.
     */
    public static final int REQUEST_CODE_MUSIC = 1691;

    private MusicAdapter mAdapter;

    @Override
    protected BMAC<ActivityMusicBinding, MusicViewModel> newAC() {
        // Supplies the layout, a factory that creates MusicViewModel with the application, and
        // BR.vm as the binding variable that receives the view model.
        return new BMAC<>(this, R.layout.activity_music, null, this, () -> new MusicViewModel(getApplication()), BR.vm);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final MusicViewModel viewModel = getAc().getViewModel();

        viewModel.initData();
        final ActivityMusicBinding binding = (ActivityMusicBinding) getAc().getBinding();
        binding.appBar.setOnBackClickListener(v -> finish());
        binding.addContacts.setOnClickListener(new ThrottledClickListener(v -> {
            Intent intent = new Intent(MusicActivity.this, MusicSelectActivity.class);
            // The list goes as a parcelable array list, which needs MusciBean to be Parcelable;
            // onAddClick uses the same key.
            intent.putParcelableArrayListExtra("BUNDLE_KEY_CONTACT", viewModel.contactsList);
            startActivityForResult(intent, REQUEST_CODE_MUSIC);
        }));
        //音乐列表adapter
        mAdapter = new MusicAdapter(viewModel.contactsList);
        binding.rvContacts.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new MusicAdapter.OnItemClickListener() {
            @Override
            public void onItemDeleteClick() {
                // Delete mode starts only with more than one item; with zero or one item
                // showDelete is cleared and showEdit is left as it was.
                if (viewModel.contactsList.size() > 1){
                    viewModel.showEdit.set(true);
                    viewModel.showDelete.set(true);
                }else {
                    viewModel.showDelete.set(false);
                }

            }

            @Override
            public void onAddClick() {
                // This path opens EditContactsActivity, not MusicSelectActivity, but uses the same
                // extra key and request code.
                Intent intent = new Intent(MusicActivity.this, EditContactsActivity.class);
                intent.putParcelableArrayListExtra("BUNDLE_KEY_CONTACT", viewModel.contactsList);
                startActivityForResult(intent, REQUEST_CODE_MUSIC);
            }
        });
        binding.rvContacts.setItemAnimator(new DefaultItemAnimator());


        //编辑
        binding.appBar.setOnAction1ClickListeners(v -> {

            // An empty list clears delete mode and returns early, which keeps the get(0) below
            // from running on an empty list.
            if (viewModel.contactsList.size() < 1){
                viewModel.showDelete.set(false);
                return;
            }
            // 展示完成
            viewModel.showComplete.set(true);
            // Toggles each item, so pressing edit twice puts every item back to its first state.
            for (MusciBean contact : viewModel.contactsList) {
                contact.setShowDelete(!contact.isShowDelete());
            }
            //处于删除状态时弹出删除确认
            if (viewModel.showDelete.get()) {
                //删除弹窗
                DialogSupport.alertDialog(this, DialogSupport.AlertDialogType.DANGEROUS)
                        .setMessageResource(R.string.device_ui_module_music_delete_ps)
                        .setNegativeButtonTextResource(R.string.scaffold_user_data_cancel, DialogSupport.DEFAULT_ALERT_DIALOG_LISTENER)
                        .setPositiveButtonTextResource(R.string.device_ui_module_music_delete, v_ -> {
                            // Confirming changes only the view-model flags and redraws the list;
                            // each item's own isShowDelete flag keeps its value.
                            viewModel.showComplete.set(true);
                            viewModel.showDelete.set(false);

                            mAdapter.notifyDataSetChanged();
                            return Unit.INSTANCE;
                        })
                        .show();
            }
            // The first item stands for the whole list because all items were toggled together.
            // Trace: showDelete false with items false, the first press sets items true, shows no
            // dialog and sets showDelete true; the second press sets items false, shows the dialog
            // because showDelete is still true, then sets showDelete false without waiting for the
            // user's answer.
            boolean isShow = viewModel.contactsList.get(0).isShowDelete();
            viewModel.showDelete.set(isShow);

            mAdapter.notifyDataSetChanged();


        });

        viewModel.state.observe(this, state -> {
            if (state != null) {
                switch (state.step) {
                    case running:
                        // When isMayFast() is true, no wait dialog is shown for the running step.
                        if (!state.isMayFast()) {
                            defaultWaitDialog.show();
                        }
                        break;
                    case success:
                        defaultWaitDialog.dismiss();
                        defaultTipDialog.resetMetadata()
                                .setIconResource(XConstants.TIPS_RESOURCE_SUCCESS)
                                .setMessageResource(R.string.base_wait_tip_dialog_success)
                                .show();
                        // Setting the value to null after the tip is shown means a value LiveData
                        // delivers again to a new observer is skipped by the null check, so the
                        // tip does not appear twice.
                        viewModel.state.setValue(null);
                        break;
                    case fail:
                        defaultWaitDialog.dismiss();
                        defaultTipDialog.resetMetadata()
                                .setIconResource(XConstants.TIPS_RESOURCE_FAIL)
                                .setMessageResource(GlobalTaskManager.getErrorMessage(state.error, R.string.base_wait_tip_dialog_error))
                                .show();
                        viewModel.state.setValue(null);
                        break;
                }
            }
        });

        viewModel.installState.observe(this, state -> {
            if (state != null) {
                switch (state.step) {
                    case running:
                        // Unlike state, installState shows the wait dialog on every running step.
                        defaultWaitDialog.show();
                        break;
                    case success: {
                        defaultWaitDialog.dismiss();
                        defaultTipDialog.resetMetadata().setMessageResource(R.string.device_ui_module_contacts_sync_success)
                                .show();
                        // A finished install leaves delete mode and redraws the rows.
                        viewModel.showDelete.set(false);
                        mAdapter.notifyDataSetChanged();

                        getAc().getViewModel().installState.setValue(null);
                        break;
                    }
                    case fail: {
                        defaultWaitDialog.dismiss();
                        defaultTipDialog.setIconResource(XConstants.TIPS_RESOURCE_FAIL)
                                .setMessageResource(GlobalTaskManager.getErrorMessage(state.error, R.string.device_ui_module_notification_app_edit_save_fail))
                                .show();
                        // The value is cleared here as well, for the same reason as the other
                        // branch.
                        getAc().getViewModel().installState.setValue(null);
                        break;
                    }

                }
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The count text below reads contactsList.size() right after refreshData returns.
        getAc().getViewModel().refreshData();
        ((ActivityMusicBinding) getAc().getBinding()).tvMusicNum.setText(ResourceUtils.getString(R.string.device_ui_module_music_empty_ps2, getAc().getViewModel().contactsList.size()));

        if (mAdapter!=null){
            // Redraws rows so they match the refreshed list and the current delete flags.
            mAdapter.notifyDataSetChanged();
        }

    }

    @Override
    protected void onPause() {
        super.onPause();

    }
}
