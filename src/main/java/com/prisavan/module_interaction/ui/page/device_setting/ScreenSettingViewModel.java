/*
 * View model for the screen settings page. refresh reads cached device properties into text fields
 * on the main thread, and it also sets the off-screen display feature flag and the unit text.
 * restart, reset and unbind each set processState to running, run a device operation, and then set
 * success or fail. Before setting success, they set needFinish, which the activity reads when the
 * success tip is dismissed. reset and unbind also post ClearDataEvent.SUCCESS when they succeed.
 */
package com.prisavan.module_interaction.ui.page.device_setting;

import android.app.Application;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.scaffold.MyBaseViewModel;
import com.prisavan.module_interaction.scaffold.ProcessUiState;
import com.prisavan.module_interaction.ui.page.system.ClearDataEvent;
import com.prisavan.module_service.device_manager.DeviceComplexWorkflow;
import com.prisavan.module_service.device_manager.DeviceConfigManager;
import com.prisavan.module_service.device_manager.DeviceDifferenceManager;
import com.prisavan.module_service.device_manager.DeviceManager;
import com.prisavan.module_service.util.ResourceUtils;
import com.prisavan.module_service.util.SM;
import com.prisavan.module_service.util.UnitUtils;
import com.cydetro.android.scaffold.app.Scaffold;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

public class ScreenSettingViewModel extends MyBaseViewModel {

    public final ObservableField<String> liftWristAwakenValue = new ObservableField<>();
    public final ObservableField<String> displayTimeoutValue = new ObservableField<>();
    public final ObservableField<String> alwaysDisplayValue = new ObservableField<>();
    public final ObservableField<String> deviceUnitValue = new ObservableField<>();

    /**
     * Set again on every refresh from DeviceDifferenceManager, so the layout can show or hide
     * features that depend on it.
     */
    public final ObservableBoolean hasOffScreenDisplayFeature = new ObservableBoolean();

    /**
     * Holds null when idle or already handled by the page, or else a running, success or fail
     * state.
     */
    public final MutableLiveData<ProcessUiState<?>> processState = new MutableLiveData<>();
    /**
     * Starts as true and is overwritten by each successful operation before success is posted.
     */
    public boolean needFinish = true;

    public ScreenSettingViewModel(Application application) {
        super(application);
    }

    /**
     * Each cached property subscription has three callbacks; the third runs when the source
     * completes without a value and clears the field to null, just as an error does.
     */
    public void refresh() {
        hasOffScreenDisplayFeature.set(DeviceDifferenceManager.hasOffScreenDisplayFeature());

        // 抬腕唤醒
        DeviceManager.getCachedDeviceBooleanProperty(DeviceManager.DeviceBooleanProperty.LIFT_WRIST_AWAKEN)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(enabled -> {
                    if (enabled) {
                        liftWristAwakenValue.set(getApplication().getString(R.string.app_main_device_menu_value_on));
                    } else {
                        liftWristAwakenValue.set(getApplication().getString(R.string.app_main_device_menu_value_off));
                    }
                }, (e) -> liftWristAwakenValue.set(null), () -> liftWristAwakenValue.set(null));

        // 息屏时间（65535 表示常亮）
        DeviceManager.getCachedDeviceIntegerProperty(DeviceManager.DeviceIntegerProperty.DISPLAY_TIMEOUT)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(index  -> {
                    // Any other value is shown as a number of seconds, so 15 becomes 15 followed
                    // by the seconds label.
                    if (index == 65535) {
                        displayTimeoutValue.set(ResourceUtils.getString(R.string.device_ui_module_always_on));
                    } else {
                        displayTimeoutValue.set(index + ResourceUtils.getString(R.string.device_ui_widget_display_timeout_sec));
                    }
                }, (e) -> displayTimeoutValue.set(null), () -> displayTimeoutValue.set(null));

        // 常显
        DeviceManager.getCachedDeviceBooleanProperty(DeviceManager.DeviceBooleanProperty.ALWAYS_ON_DISPLAY)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(enabled -> {
                    if (enabled) {
                        alwaysDisplayValue.set(getApplication().getString(R.string.app_main_device_menu_value_on));
                    } else {
                        alwaysDisplayValue.set(getApplication().getString(R.string.app_main_device_menu_value_off));
                    }
                }, (e) -> alwaysDisplayValue.set(null), () -> alwaysDisplayValue.set(null));

        // 设备单位
        deviceUnitValue.set(ResourceUtils.getString(UnitUtils.isMetric() ? R.string.base_date_format_metric : R.string.base_date_format_inches));

    }

    public void restart() {
        // Running is set first so the wait dialog appears before the device call starts.
        processState.setValue(ProcessUiState.running());
        DeviceManager.rebootDevice()
                .observeOn(AndroidSchedulers.mainThread()).subscribe(() -> {
                    // Set to false before success is posted, so the activity keeps the page open
                    // after a reboot.
                    needFinish = false;
                    processState.setValue(ProcessUiState.success());
                }, (e) -> processState.setValue(ProcessUiState.fail(e)));
    }

    public void reset() {
        processState.setValue(ProcessUiState.running());
        // The workflow runs on the IO scheduler, and its results come back on the main thread to
        // update LiveData.
        DeviceComplexWorkflow.reset()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                    needFinish = true;
                    // Posted before success so other subscribers learn that device data was
                    // cleared before the tip appears.
                    EventBus.getDefault().post(ClearDataEvent.SUCCESS);
                    processState.setValue(ProcessUiState.success());
                }, (e) -> processState.setValue(ProcessUiState.fail(e)));
    }

    public void unbind() {
        // Read before the workflow starts; after a successful unbind, the boolean preference under
        // this key is set to false.
        String key = DeviceConfigManager.passwordTag2();
        processState.setValue(ProcessUiState.running());
        DeviceComplexWorkflow.unbind()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retry(2)
                .subscribe(() -> {
                    needFinish = true;
                    EventBus.getDefault().post(ClearDataEvent.SUCCESS); // 解绑成功
                    SM.spSaveBoolean(Scaffold.getContext(), key, false);
                    processState.setValue(ProcessUiState.success());
                }, (e) -> {
                    processState.setValue(ProcessUiState.fail(e));
                });
    }
}
