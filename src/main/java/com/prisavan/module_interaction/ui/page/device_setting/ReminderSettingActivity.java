/*
 * Shows the reminder settings screen, whose rows open the notification, reminder, alarm, drink,
 * wash and inactivity alert screens through the device check in startMenuActivity, and reloads the
 * view model on every resume.
 */
package com.prisavan.module_interaction.ui.page.device_setting;

import android.content.Intent;
import android.os.Bundle;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.databinding.ActivityReminderSettingBinding;
import com.prisavan.module_interaction.device.DeviceInterceptor;
import com.prisavan.module_interaction.scaffold.MyBaseActivity;
import com.prisavan.module_interaction.ui.page.list_container.WatchListContainerActivity;
import com.prisavan.module_interaction.ui.page.list_container.WatchListType;
import com.prisavan.module_interaction.ui.page.notification.WatchNotificationActivity;
import com.prisavan.module_interaction.ui.page.thing.ThingType;
import com.prisavan.module_interaction.ui.page.thing.WatchThingActivity;
import com.prisavan.module_service.util.DeviceLogger;
import com.cydetro.android.scaffold.framework.BMAC;
import com.cydetro.android.scaffold.ui.util.ThrottledClickListener;

/**
 * 提醒设置Activity
 */
public class ReminderSettingActivity extends MyBaseActivity<BMAC<ActivityReminderSettingBinding, ReminderSettingViewModel>> {

    private ActivityReminderSettingBinding binding;
    private ReminderSettingViewModel viewModel;

    @Override
    protected BMAC<ActivityReminderSettingBinding, ReminderSettingViewModel> newAC() {
        // Builds the container from the layout, a lambda creating ReminderSettingViewModel and the
        // BR.vm variable; onCreate reads the binding and view model back through getAc().
        return new BMAC<>(this, R.layout.activity_reminder_setting, null,
                this, () -> new ReminderSettingViewModel(getApplication()), BR.vm);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = getAc().getBinding();
        viewModel = getAc().getViewModel();

        // Back closes the screen directly; only the row clicks pass through the device check.
        binding.appBar.setOnBackClickListener(view -> finish());
        binding.onNotification.setOnClickListener(new ThrottledClickListener(view ->
                startMenuActivity(new Intent(this, WatchNotificationActivity.class))));
        // Reminder and alarm share WatchListContainerActivity; the WatchListType passed to
        // newIntent selects which list it shows.
        binding.onReminder.setOnClickListener(new ThrottledClickListener(view ->
                startMenuActivity(WatchListContainerActivity.newIntent(this, WatchListType.REMINDER))));
        binding.onAlarm.setOnClickListener(new ThrottledClickListener(view ->
                startMenuActivity(WatchListContainerActivity.newIntent(this, WatchListType.ALARM))));
        // Drink, wash and inactivity alert share WatchThingActivity, told apart by the ThingType
        // given to newIntent.
        binding.onDrink.setOnClickListener(new ThrottledClickListener(view ->
                startMenuActivity(WatchThingActivity.newIntent(this, ThingType.DRINK))));
        binding.onWash.setOnClickListener(new ThrottledClickListener(view ->
                startMenuActivity(WatchThingActivity.newIntent(this, ThingType.WASH))));
        binding.onInactivityAlert.setOnClickListener(new ThrottledClickListener(view ->
                startMenuActivity(WatchThingActivity.newIntent(this, ThingType.INACTIVITY_ALERT))));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 刷新失败时只记录错误，不中断界面
        try {
            viewModel.refresh();
        } catch (Exception e) {
            // The exception is printed to standard error and also written through DeviceLogger
            // with a fixed message, after which onResume returns normally.
            e.printStackTrace();
            DeviceLogger.error("提醒刷新报错：", e);
        }
    }

    private void startMenuActivity(Intent intent) {
        // startActivity runs only if interceptIfNotConnect invokes the callback, so a screen does
        // not open when that check withholds it.
        DeviceInterceptor.interceptIfNotConnect(this, () -> startActivity(intent));
    }
}
