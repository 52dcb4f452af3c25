/*
 * Backs the watch firmware upgrade screen with bindable fields for the current and offered
 * firmware versions, release notes, device name and battery, plus LiveData for the screen phase
 * and OTA progress. loadData fills the display fields from whichever device record is available
 * and from the cached upgrade info. canUpgrade checks a fresh battery reading on an IO thread.
 * start moves state to DOING and subscribes to the device upgrade stream, which posts running,
 * fail and success values to upgradeState from background threads. The constructor puts state at
 * CONFIRM through reset, and start returns early while state is already DOING.
 */
package com.prisavan.module_interaction.ui.page.upgrade;

import android.app.Application;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.MutableInt;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.prisavan.module_interaction.scaffold.MyBaseViewModel;
import com.prisavan.module_interaction.scaffold.ProcessOTAUiState;
import com.prisavan.module_interaction.util.BatteryDrawableUtil;
import com.prisavan.module_interaction.util.DeviceSportDrawableUtil;
import com.prisavan.module_service.bean.DeviceUpgradeInfo;
import com.prisavan.module_service.device_bean.BindDevice;
import com.prisavan.module_service.device_bean.ConnectDevice;
import com.prisavan.module_service.device_manager.DeviceBindManager;
import com.prisavan.module_service.device_manager.DeviceConfigManager;
import com.prisavan.module_service.device_manager.DeviceConnectManager;
import com.prisavan.module_service.device_manager.DeviceDifferenceManager;
import com.prisavan.module_service.device_manager.DeviceManager;
import com.prisavan.module_service.device_manager.DeviceUpgradeManager;
import com.prisavan.module_service.util.DeviceLogger;
import com.prisavan.module_service.util.FirmwareVersionUtils;
import com.cydetro.android.scaffold.support.logger.Logger;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class WatchUpgradeNewViewModel extends MyBaseViewModel {
    /**
     * Within this class only CONFIRM (in reset) and DOING (in start) are ever assigned.
     */
    public enum ViewModelState {
        CONFIRM, DOING, SUCCESS, FAILED
    }

    public final ObservableField<String> firmwareVersion = new ObservableField<>("--");
    public final ObservableField<String> newFirmwareVersion = new ObservableField<>("--");
    public final ObservableField<String> updateContent = new ObservableField<>();
    public final MutableLiveData<ViewModelState> state = new MutableLiveData<>();

    public ObservableField<Boolean> isShowUpdateContent = new ObservableField<>(true);
    public ObservableField<Boolean> isConnect = new ObservableField<>(true);
    public ObservableField<String> batteryString=new ObservableField<>("--%");
    public ObservableField<Integer> batteryInt=new ObservableField<>(0);
    public ObservableField<String> deviceName=new ObservableField<>("--");
    /**
     * Updated with postValue inside the upgrade subscription, so values may be emitted from a
     * non-main thread and are delivered to observers on the main thread.
     */
    public final MutableLiveData<ProcessOTAUiState<?>> upgradeState = new MutableLiveData<>();
    public WatchUpgradeNewViewModel(Application application) {
        super(application);
        reset();
    }

    /**
     * When true, start returns before launching the upgrade, although by then state has already
     * been set to DOING.
     */
    public boolean isActFinish = false;

    public void setActFinish(boolean v) {
        isActFinish = v;
    }

    /**
     * Called from the constructor, so state is never null once the view model exists; uses
     * setValue, so it must run on the main thread.
     */
    public void reset() {
        state.setValue(ViewModelState.CONFIRM);
    }

    /**
     * Blocks on the cached battery Single inside a Single subscribed on the IO scheduler, so
     * callers never block, and any exception reaches the subscriber's error callback.
     */
    public Single<Integer> getBattery() {
        return Single.<Integer>create(emitter -> {
            try {
                emitter.onSuccess(DeviceManager.getBatteryCache().blockingGet());
            } catch (Exception e) {
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Takes a fresh reading through getBattery(true) rather than the cache; a reading of 29 yields
     * false and 30 yields true.
     */
    public Single<Boolean> canUpgrade() {
        return Single.<Boolean>create(emitter -> {
            try {
                int battery = DeviceManager.getBattery(true).blockingGet();
                // At least 30% battery is required to upgrade
                if (DeviceDifferenceManager.hasQJSFeature()) {
                    emitter.onSuccess(battery >= 30);
                } else {
                    emitter.onSuccess(battery >= 30);
                }
            } catch (Exception e) {
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }


    /**
     * Each source is optional: a missing device or upgrade info leaves the "--" defaults, and an
     * exception is logged and skips the remaining steps. The battery fields are filled
     * asynchronously after this method returns.
     */
    public void loadData() {
        try {
            String firmwareVersionStr = fetchDeviceFirmwareVersion();
            if (firmwareVersionStr != null) {
                // Displayed as the extracted version followed by the build in parentheses, which
                // is left out when the build could not be parsed. The field stays "--" when no
                // firmware version is found.
                Long b = FirmwareVersionUtils.extractB(firmwareVersionStr);
                firmwareVersion.set(FirmwareVersionUtils.extractV(firmwareVersionStr) + (b == null ? "" : "(" + b + ")"));
            }
            // deviceName may already have been set by fetchDeviceFirmwareVersion; this sets it
            // again from the live connection.
            ConnectDevice connectDevice = DeviceConnectManager.getConnectDevice();
            if (connectDevice != null) {
                deviceName.set(connectDevice.deviceName);
            }
            // On failure the error is only logged, so the fields keep "--%" and 0.
            getBattery().observeOn(AndroidSchedulers.mainThread()).subscribe(battery -> {
                batteryString.set(String.valueOf(battery) + "%");
                batteryInt.set(battery);
            }, e -> Logger.Companion.error(null, e));
            DeviceUpgradeInfo deviceUpgradeInfo = DeviceUpgradeManager.getAvailableCacheDeviceUpgradeInfo();
            DeviceLogger.info("====deviceUpgradeInfo===" + deviceUpgradeInfo);
            if (deviceUpgradeInfo != null) {
                String updateContentStr = deviceUpgradeInfo.updateContent;
                // The literal text "null" is treated like an empty string, which hides the
                // release-notes section instead of showing that word.
                if ("null".equals(updateContentStr) || TextUtils.isEmpty(updateContentStr)) {
                    isShowUpdateContent.set(false);
                } else {
                    isShowUpdateContent.set(true);
                    updateContent.set(deviceUpgradeInfo.updateContent);
                }
                // For example, version "2.1.0" with build 57 displays as "2.1.0(57)".
                newFirmwareVersion.set(deviceUpgradeInfo.version + "(" + deviceUpgradeInfo.build + ")");
            }

        } catch (Exception e) {
            Logger.Companion.error(null, e);
        }
    }

    /**
     * Tries three sources in order: the live connected device (also refreshing deviceName), the
     * bound device when it has a non-null version, then the cached connected device. A live
     * connection returns its version even if that is null, and the method returns null only when
     * no record applies.
     */
    private String fetchDeviceFirmwareVersion() throws Exception {
        ConnectDevice connectDevice = DeviceConnectManager.getConnectDevice();
        if (connectDevice != null) {
            deviceName.set(connectDevice.deviceName);
            return connectDevice.firmwareVersion;
        }
        BindDevice bindDevice = DeviceBindManager.getBindDevice();

        if (bindDevice != null && bindDevice.firmwareVersion != null) {
            return bindDevice.firmwareVersion;
        }

        connectDevice = DeviceManager.getCacheConnectDevice();
        if (connectDevice != null) {
            return connectDevice.firmwareVersion;
        }

        return null;
    }


    public void start() {

        // Prevents a second tap from starting another upgrade subscription while one is in
        // progress.
        if (WatchUpgradeNewViewModel.ViewModelState.DOING==state.getValue()){
            DeviceLogger.info("【OTA - 更新】WatchUpgradeViewModel===start()==starting==return");
            return;
        }
        // Set before the isActFinish check, so the guard above blocks repeat calls in both cases.
        state.setValue(WatchUpgradeNewViewModel.ViewModelState.DOING);

        if (isActFinish) {
            DeviceLogger.info("【OTA - 更新】===start()===activity has finish", null);
            return;
        } else {
            DeviceLogger.info("【OTA - 更新】===start()===else==", null);
        }


        // The callable runs on an IO thread, subscribes to the upgrade stream and returns at once,
        // so the outer Completable completes immediately. Progress, failure and completion arrive
        // only through the inner callbacks.
        Completable.fromCallable(() -> {

                    // Last posted percentage, so each percent is reported only once
                    MutableInt step = new MutableInt(-1);
                    DeviceUpgradeManager.upgrade().subscribe(progress -> {
                        // Progress and success are posted only when hasQJSFeature is false;
                        // failures are posted in every case.
                        if (!DeviceDifferenceManager.hasQJSFeature()) {
                            // progress is a fraction; 0.456 becomes 45, so later values up to
                            // 0.459 are skipped until 0.46 yields 46.
                            int percent = (int) (progress * 100);
                            if (step.value != percent) {
                                step.value = percent;
                                upgradeState.postValue(ProcessOTAUiState.running(progress));
                            }
                        }

                    }, (Throwable e) -> {
                        Logger.Companion.error(null, e);
                        upgradeState.postValue(ProcessOTAUiState.<Void>fail(e));
                    }, () -> {
                        if (!DeviceDifferenceManager.hasQJSFeature()) {
                            upgradeState.postValue(ProcessOTAUiState.<Void>success());
                        }
                    });
                    return null;
                }
        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe();
    }

    /**
     * Delegates the mapping from battery level to icon to BatteryDrawableUtil.
     */
    public Drawable getBatteryResource(ObservableField<Integer> battery) {
        return BatteryDrawableUtil.INSTANCE.getBatteryResource(battery);
    }

    /**
     * Picks the large watch background from the current product configuration.
     */
    public Drawable getWatchResource() {
        return DeviceSportDrawableUtil.getBigWatchBgDrawable(DeviceConfigManager.getProductConfigs());
    }
}
