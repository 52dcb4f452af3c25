/*
 * Fills six text fields for the reminder settings page; data binding reads them. The notification
 * field is set straight away from whether notification access is granted. The other five fields
 * read their value only when DeviceManager reports a cache entry for their key, and the value is
 * mapped to text on the main thread. A missing cache entry or a stream error sets the field to
 * null. Each block has its own try, so an exception in one block is logged and the rest still run.
 */
package com.prisavan.module_interaction.ui.page.device_setting;

import android.app.Application;

import androidx.databinding.ObservableField;

import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.scaffold.MyBaseViewModel;
import com.prisavan.module_interaction.ui.page.notification.NotificationUtils;
import com.prisavan.module_service.device_manager.DeviceManager;
import com.prisavan.module_service.util.DeviceCacheUtils;
import com.prisavan.module_service.util.DeviceLogger;
import com.prisavan.module_service.util.ResourceUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class ReminderSettingViewModel extends MyBaseViewModel {

    /**
     * Each field holds the text shown for one setting; null means there is no cached value or
     * reading it failed.
     */
    public final ObservableField<String> notificationValue = new ObservableField<>();
    public final ObservableField<String> reminderValue = new ObservableField<>();
    public final ObservableField<String> alarmValue = new ObservableField<>();
    public final ObservableField<String> drinkValue = new ObservableField<>();
    public final ObservableField<String> washValue = new ObservableField<>();
    public final ObservableField<String> inactivityAlertValue = new ObservableField<>();

    public ReminderSettingViewModel(Application application) {
        super(application);
    }

    /**
     * Each call starts new one-shot subscriptions, one per cached setting, so calling it again
     * re-reads all values.
     */
    public void refresh() {

        // 通知栏
        boolean enabled = NotificationUtils.isNotificationAccessGranted(getApplication());
        notificationValue.set(getApplication().getString(enabled ? R.string.app_main_device_menu_value_on : R.string.app_main_device_menu_value_off));

        // 提醒
        try {
            // Without a cache entry for this key, nothing is subscribed and the field is cleared
            // to null.
            if (DeviceCacheUtils.hasCache(DeviceManager.CK_REMINDER)) {
                DeviceManager.getCachedReminders()
                        .observeOn(AndroidSchedulers.mainThread()).subscribe(list -> {
                            String[] arr = getApplication().getResources().getStringArray(R.array.app_main_device_menu_value_new);
                            // The reminder count indexes the string array, clamped to its last
                            // entry; with a 4-entry array, 2 reminders pick arr[2] and 7 reminders
                            // pick arr[3], so the last entry covers every larger count.
                            String result = arr[Math.min(list.size(), arr.length - 1)];
                            DeviceLogger.info("arr=="+arr);
                            DeviceLogger.info("result=="+result);
                            reminderValue.set(result);
                        }, (e) -> reminderValue.set(null));
            } else {
                reminderValue.set(null);
            }
        } catch (Exception e) {
            DeviceLogger.error("提醒刷新报错：", e);
        }


        // 闹钟
        try {
            if (DeviceCacheUtils.hasCache(DeviceManager.CK_ALARM)) {
                DeviceManager.getCachedAlarms()
                        .observeOn(AndroidSchedulers.mainThread()).subscribe(list -> {
                            String[] arr = getApplication().getResources().getStringArray(R.array.app_main_device_menu_value_new);
                            // Uses the same clamped count-to-text mapping as reminders, so any
                            // alarm count at or past the last index shows the last entry.
                            String result = arr[Math.min(list.size(), arr.length - 1)];
                            alarmValue.set(result);
                        }, (e) -> alarmValue.set(null));
            } else {
                alarmValue.set(null);
            }
        } catch (Exception e) {
            DeviceLogger.error("闹钟刷新报错：", e);
        }

        // 喝水
        try {
            if (DeviceCacheUtils.hasCache(DeviceManager.CK_DRINK)) {
                DeviceManager.getCachedDrink()
                        .observeOn(AndroidSchedulers.mainThread()).subscribe(v -> {
                            // When enabled, the interval is divided by 60 and followed by the
                            // minute label, so an interval of 1800 shows as 30 and that label;
                            // when disabled, the interval is ignored and the off text is shown.
                            if (v.on) {
                                drinkValue.set((v.interval / 60) + ResourceUtils.getString(R.string.device_ui_module_thing_min));
                            } else {
                                drinkValue.set(getApplication().getString(R.string.app_main_device_menu_value_off));
                            }
                        }, (e) -> drinkValue.set(null));
            } else {
                drinkValue.set(null);
            }

        } catch (Exception e) {
            DeviceLogger.error("喝水刷新报错：", e);
        }

        // 洗手
        try {
            if (DeviceCacheUtils.hasCache(DeviceManager.CK_WASH_HAND)) {
                DeviceManager.getCachedWashHand()
                        .observeOn(AndroidSchedulers.mainThread()).subscribe(v -> {
                            // Formats the same way as the drink reminder: interval divided by 60
                            // plus the minute label, or the off text.
                            if (v.on) {
                                washValue.set((v.interval / 60) + ResourceUtils.getString(R.string.device_ui_module_thing_min));
                            } else {
                                washValue.set(getApplication().getString(R.string.app_main_device_menu_value_off));
                            }
                        }, (e) -> washValue.set(null));
            } else {
                washValue.set(null);
            }
        } catch (Exception e) {
            DeviceLogger.error("洗手刷新报错：", e);
        }


        // 久坐提醒
        try {
            if (DeviceCacheUtils.hasCache(DeviceManager.CK_SEDENTARY)) {
                DeviceManager.getCachedSedentary()
                        .observeOn(AndroidSchedulers.mainThread()).subscribe(v -> {
                            // Formats the same way as the drink and wash reminders.
                            if (v.on) {
                                inactivityAlertValue.set((v.interval / 60) + ResourceUtils.getString(R.string.device_ui_module_thing_min));
                            } else {
                                inactivityAlertValue.set(getApplication().getString(R.string.app_main_device_menu_value_off));
                            }
                        }, (e) -> inactivityAlertValue.set(null));
            } else {
                inactivityAlertValue.set(null);
            }
        } catch (Exception e) {
            DeviceLogger.error("久坐提醒刷新报错：", e);
        }

    }

}
