/*
 * Shows one of three device lists (world clock, reminder or alarm), picked by the type that
 * newIntent puts in the intent and newAC passes to the view model. onCreate wires the app bars and
 * the add button. It then observes the view model's LiveData for edit requests, delete requests
 * and operation progress, turning each into an editor launch, a confirmation dialog or a wait or
 * tip dialog, and finally calls loadData(true). City picker results come back through
 * onActivityResult to add a world clock. Returning to the screen reloads reminders and alarms but
 * not world clocks.
 */
package com.prisavan.module_interaction.ui.page.list_container;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.app.XConstants;
import com.prisavan.module_interaction.databinding.ActivityWatchListContainerBinding;
import com.prisavan.module_interaction.device.DeviceInterceptor;
import com.prisavan.module_interaction.scaffold.DialogSupport;
import com.prisavan.module_interaction.scaffold.MyBaseActivity;
import com.prisavan.module_interaction.ui.base.AlertDialogSingle;
import com.prisavan.module_interaction.ui.citylist.City;
import com.prisavan.module_interaction.ui.citylist.CityPickerActivity;
import com.prisavan.module_service.app.GlobalTaskManager;
import com.cydetro.android.scaffold.framework.BMAC;
import com.cydetro.android.scaffold.ui.util.ThrottledClickListener;

/**
 * 世界时钟+提醒+闹钟
 */
public class WatchListContainerActivity extends MyBaseActivity<BMAC<ActivityWatchListContainerBinding, WatchListContainerViewModel>> {

    /**
     * Ties the CityPickerActivity launch to the matching branch in onActivityResult.
     */
    private static final int REQUEST_CODE_TIME_ZONE = 119;

    /**
     * Written by newIntent and read back in newAC. The WatchListType travels as a Serializable
     * extra, so both sides must use this key.
     */
    private static final String BUNDLE_KEY_TYPE = "type";

    private WatchListContainerViewModel viewModel;

    /**
     * newAC casts this extra to WatchListType. If the activity is started without it, the view
     * model gets a null type and none of the add-button branches match.
     */
    public static Intent newIntent(Context context, WatchListType type) {
        Intent intent = new Intent(context, WatchListContainerActivity.class);
        intent.putExtra(BUNDLE_KEY_TYPE, type);
        return intent;
    }


    @Override
    protected BMAC<ActivityWatchListContainerBinding, WatchListContainerViewModel> newAC() {
        // The view model factory reads the type from the launching intent, so the list type stays
        // fixed for the activity's lifetime. BR.vm is the layout variable the view model is bound
        // to.
        return new BMAC<>(this, R.layout.activity_watch_list_container, null, this,
                () -> new WatchListContainerViewModel(getApplication(), (WatchListType) getIntent().getSerializableExtra(BUNDLE_KEY_TYPE)), BR.vm);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityWatchListContainerBinding binding = getAc().getBinding();
        // Cached for the listeners and observers below. onRestart and onActivityResult fetch the
        // view model again through getAc().
        viewModel = getAc().getViewModel();
        binding.appBar.setOnBackClickListener(view -> {
            finish();
        });

        // In the edit app bar, cancel calls switchDeletable on the view model instead of closing
        // the screen.
        binding.appBarEdit.setOnCancelClickListener(new ThrottledClickListener(view -> {
            viewModel.switchDeletable();
        }));

        binding.addButton.setOnClickListener(new ThrottledClickListener(view -> {
            // The add logic is handed as a runnable to DeviceInterceptor.interceptIfNotConnect
            // rather than run directly.
            DeviceInterceptor.interceptIfNotConnect(this, () -> {
                if (WatchListType.WORLD_CLOCK == viewModel.type) {
                    // The check is size() > 9, so a full list of ten refuses another entry. With 9
                    // items the check fails and the picker opens, so the list can reach 10.
                    if (viewModel.worldClockModel.worldClockItems.size() > 9) {
                        defaultTipDialog.resetMetadata().setIconResource(XConstants.TIPS_RESOURCE_WARNING).setMessageResource(R.string.device_ui_module_no_more_ten).show();
                    } else {
                        // Opened for a result so the chosen city returns to onActivityResult. The
                        // reminder and alarm editors use plain startActivity, and their changes
                        // show up through onRestart's reload.
                        startActivityForResult(CityPickerActivity.newIntent(this), REQUEST_CODE_TIME_ZONE);
                    }
                } else if (WatchListType.REMINDER == viewModel.type) {
                    if (viewModel.reminderModel.reminderItems.size() > 9) {
                        defaultTipDialog.resetMetadata().setIconResource(XConstants.TIPS_RESOURCE_WARNING).setMessageResource(R.string.device_ui_module_no_more_ten).show();
                    } else {
                        startActivity(new Intent(this, WatchReminderEditActivity.class));
                    }
                } else if (WatchListType.ALARM == viewModel.type) {
                    if (viewModel.alarmModel.alarmItems.size() > 9) {
                        defaultTipDialog.resetMetadata().setIconResource(XConstants.TIPS_RESOURCE_WARNING).setMessageResource(R.string.device_ui_module_no_more_ten).show();
                    } else {
                        startActivity(new Intent(this, WatchAlarmEditActivity.class));
                    }
                }
            });

        }));

        // Edit requests are one-shot events. The value is set back to null before the editor
        // opens, and that null comes straight back to this observer, where the guard ignores it.
        viewModel.reminderModel.editReminderItemLiveData.observe(this, item -> {
            if (item == null) {
                return;
            }
            viewModel.reminderModel.editReminderItemLiveData.setValue(null);
            startActivity(WatchReminderEditActivity.newIntent(this, item.reminder));
        });

        viewModel.alarmModel.editAlarmItemLiveData.observe(this, item -> {
            if (item == null) {
                return;
            }
            viewModel.alarmModel.editAlarmItemLiveData.setValue(null);
            startActivity(WatchAlarmEditActivity.newIntent(this, item.alarm));
        });


        // Delete requests use the same clear-then-act pattern. Only the positive button gets a
        // listener, and it alone performs the deletion.
        viewModel.worldClockModel.deleteWorldClockItemLiveData.observe(this, value -> {
            if (value == null) {
                return;
            }
            viewModel.worldClockModel.deleteWorldClockItemLiveData.setValue(null);
            DialogSupport.ConfirmDialog(WatchListContainerActivity.this, DialogSupport.AlertDialogType.DELETE)
                    .setContentResource(R.string.device_ui_module_list_container_dialog_delete_title)
                    .setPositiveButtonTextResource(R.string.device_ui_module_list_container_dialog_delete_yes, new AlertDialogSingle.OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            viewModel.worldClockModel.doDeleteWorldClockItem(value);
                        }
                    });
        });

        viewModel.reminderModel.deleteReminderItemLiveData.observe(this, value -> {
            if (value == null) {
                return;
            }
            viewModel.reminderModel.deleteReminderItemLiveData.setValue(null);
            DialogSupport.ConfirmDialog(WatchListContainerActivity.this, DialogSupport.AlertDialogType.DELETE)
                    .setContentResource(R.string.device_ui_module_list_container_dialog_delete_title)
                    .setPositiveButtonTextResource(R.string.device_ui_module_list_container_dialog_delete_yes, new AlertDialogSingle.OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            viewModel.reminderModel.doDeleteReminderItem(value);
                        }
                    });
        });

        viewModel.alarmModel.deleteAlarmItemLiveData.observe(this, value -> {
            if (value == null) {
                return;
            }
            viewModel.alarmModel.deleteAlarmItemLiveData.setValue(null);
            DialogSupport.ConfirmDialog(WatchListContainerActivity.this, DialogSupport.AlertDialogType.DELETE)
                    .setContentResource(R.string.device_ui_module_list_container_dialog_delete_title)
                    .setPositiveButtonTextResource(R.string.device_ui_module_list_container_dialog_delete_yes, new AlertDialogSingle.OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            viewModel.alarmModel.doDeleteAlarmItem(value);
                        }
                    });
        });

        // Drives the shared wait and tip dialogs for operations the view model runs.
        viewModel.processState.observe(this, state -> {
            if (state == null) {
                return;
            }
            switch (state.step) {
                case running:
                    // When the state reports isMayFast, no wait dialog is shown for the running
                    // step.
                    if (!state.isMayFast()) {
                        defaultWaitDialog.show();
                    }
                    break;
                case success:
                    defaultWaitDialog.dismiss();
                    // A null result or a true result shows the success tip. A false result ends
                    // without a message.
                    if ((state.result == null) || ((boolean) state.result)) {
                        defaultTipDialog.resetMetadata()
                                .setIconResource(XConstants.TIPS_RESOURCE_SUCCESS)
                                .setMessageResource(DialogSupport.defaultSuccessMessage())
                                .show();
                    }
                    // Clearing the state after a success or fail step means a re-delivered
                    // terminal state is not shown twice. The running step is not cleared, so the
                    // wait dialog stays up until a terminal step arrives.
                    viewModel.processState.setValue(null);
                    break;
                case fail:
                    defaultWaitDialog.dismiss();
                    defaultTipDialog.resetMetadata()
                            .setIconResource(XConstants.TIPS_RESOURCE_FAIL)
                            .setMessageResource(GlobalTaskManager.getErrorMessage(state.error))
                            .show();
                    viewModel.processState.setValue(null);
                    break;
            }
        });
        // The first load passes true, while onRestart reloads with false.
        viewModel.loadData(true);
    }


    /**
     * Uses the same ten-item limit as the alarm branch of the add button, but shows an
     * alarm-specific warning message.
     */
    private void checkAlarmSize() {
        if (viewModel.alarmModel.alarmItems.size() > 9) {
            defaultTipDialog.resetMetadata().setIconResource(XConstants.TIPS_RESOURCE_WARNING).setMessageResource(R.string.device_ui_module_no_more_alarm).show();
        } else {
            startActivity(new Intent(this, WatchAlarmEditActivity.class));
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reminder and alarm lists are reloaded whenever the activity restarts after being
        // stopped. Edits saved in their editor screens then appear on return. The world clock list
        // is not reloaded here.
        if (getAc().getViewModel().type != WatchListType.WORLD_CLOCK) {
            getAc().getViewModel().loadData(false);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (REQUEST_CODE_TIME_ZONE == requestCode) {
            // A cancelled pick or a null intent is ignored. Otherwise the city's name and
            // identifier are passed to addWorldClock.
            if (RESULT_OK == resultCode && data != null) {
                City city = CityPickerActivity.getCity(data);
                getAc().getViewModel().worldClockModel.addWorldClock(city.getName(), city.getIdentify());
            }

        }
    }
}
