/*
 * Collects what the about page shows: the app version from package info, a firmware version and
 * serial number from the first device source that has one, and LiveData flags derived from bind
 * and upgrade state. When a firmware string yields neither parsed part, it waits 2 s, refetches
 * the connected device with a 30 s timeout, stores it and runs loadData again. retryDisposable
 * holds that pending retry so only one exists at a time, and onCleared can cancel it. All steps
 * share one try block, so a failure is logged and the fields not yet reached keep their old
 * values.
 */
package com.prisavan.module_interaction.ui.page.about;

import android.app.Application;

import androidx.databinding.ObservableField;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import com.prisavan.module_interaction.core.AppUpgradeManager;
import com.prisavan.module_interaction.scaffold.MyBaseViewModel;
import com.prisavan.module_service.app.Environment;
import com.prisavan.module_service.bean.AppUpgradeInfo;
import com.prisavan.module_service.device_bean.BindDevice;
import com.prisavan.module_service.device_bean.ConnectDevice;
import com.prisavan.module_service.device_manager.DeviceBindManager;
import com.prisavan.module_service.device_manager.DeviceConnectManager;
import com.prisavan.module_service.device_manager.DeviceManager;
import com.prisavan.module_service.util.DeviceLogger;
import com.prisavan.module_service.util.FirmwareVersionUtils;
import com.cydetro.android.scaffold.helper.PackageHelper;
import com.cydetro.android.scaffold.support.logger.Logger;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.functions.Function1;

public class AboutInfoViewModel extends MyBaseViewModel {

    /**
     * True whenever a bound device exists; the map follows each change of the bind LiveData.
     */
    public final LiveData<Boolean> bound = Transformations.map(DeviceBindManager.getBindDeviceLiveData(), (Function1<BindDevice, Boolean>) input -> input != null);

    public final Boolean firmwareUpgradeable = false;

    /**
     * True while AppUpgradeManager holds upgrade info, the same null test the activity applies
     * after a manual check.
     */
    public final LiveData<Boolean> appUpgradeable = Transformations.map(AppUpgradeManager.getAppUpgradeInfoLiveData(), (Function1<AppUpgradeInfo, Boolean>) input -> input != null);

    public final ObservableField<String> appVersion = new ObservableField<>();

    public final ObservableField<String> firmwareVersion = new ObservableField<>();

    public final ObservableField<String> seriesNumber = new ObservableField<>();

    private Disposable retryDisposable;

    public AboutInfoViewModel(Application application) {
        super(application);
    }

    public void loadData() {
        try {
            // Example: versionName "1.2.0" with versionCode 45 gives "1.2.0(45)"; in a test
            // environment the next step overwrites it with "1.2.0(45)_test".
            appVersion.set(PackageHelper.INSTANCE.getMyPackageInfo().versionName + "(" + PackageHelper.INSTANCE.getMyPackageInfo().versionCode + ")");
            //判断是否为测试环境 如果是测试环境 在版本号后面加上_test
            String base_url = Environment.server().base_url;
            // This is a plain substring test, so a base URL containing "test" anywhere gets the
            // suffix.
            if (base_url.contains("test")){
                appVersion.set(PackageHelper.INSTANCE.getMyPackageInfo().versionName + "(" + PackageHelper.INSTANCE.getMyPackageInfo().versionCode + ")_test");
            }
            String firmwareVersionValue = fetchDeviceFirmwareVersion();
            if (firmwareVersionValue != null) {
                String v = FirmwareVersionUtils.extractV(firmwareVersionValue);
                Long b = FirmwareVersionUtils.extractB(firmwareVersionValue);
                // The string is treated as unusable only when both parts fail to parse; one parsed
                // part is enough to display.
                if (v == null && b == null) {
                    DeviceLogger.info("【OTA - 检查更新】version error=retry=AboutInfoViewModel");
                    // Disposing the previous timer first keeps a single retry in flight if
                    // loadData is called again before it fires.
                    if (retryDisposable != null) {
                        retryDisposable.dispose();
                    }
                    // Waits 2000 ms on the io scheduler, fetches the device with a 30 s timeout,
                    // then switches to the main thread to update the connect manager and re-enter
                    // loadData with fresh data. A timeout or fetch error ends the chain with only
                    // a log line, so no further retry follows.
                    retryDisposable = Observable.timer(2000, TimeUnit.MILLISECONDS)
                            .subscribeOn(Schedulers.io())
                            .flatMapSingle(x -> DeviceManager.getConnectDevice().timeout(30, TimeUnit.SECONDS, Schedulers.io()))
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(x -> {
                                DeviceLogger.info("【OTA - 检查更新】AboutInfoViewModel=reset=ConnectDevice ==" + x);
                                DeviceConnectManager.setConnectDevice(x);
                                // The cycle ends only when the refetched firmware string parses or
                                // is null; a device that still reports an unparsable string
                                // schedules another 2 s retry.
                                loadData();
                            }, error -> {
                                DeviceLogger.info("【OTA - 检查更新】reset ConnectDevice error");
                            });
                } else {
                    // The field is shown as v(b), leaving out a part that could not be parsed.
                    firmwareVersion.set(b == null ? v : (v == null ? "" : v) + "(" + b + ")");
                }
            }

            String deviceId = fetchDeviceId();
            // A null id leaves the previous serial number in place rather than clearing it.
            if (deviceId != null) {
                seriesNumber.set(deviceId);
            }
        } catch (Exception e) {
            Logger.Companion.error(null, e);
        }
    }

    @Override
    protected void onCleared() {
        // Cancels a pending retry so its callback cannot write to fields or call loadData after
        // the view model is cleared.
        if (retryDisposable != null) {
            retryDisposable.dispose();
        }
        super.onCleared();
    }

    /**
     * Lookup order is the live connected device, then the bound device, then the cached connected
     * device, and null when none exists. A connected device wins even when its firmwareVersion is
     * null, while a bound device with a null value is skipped.
     */
    private String fetchDeviceFirmwareVersion() throws Exception {
        ConnectDevice connectDevice = DeviceConnectManager.getConnectDevice();
        if (connectDevice != null) {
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

    /**
     * Uses the same lookup order and null rules as fetchDeviceFirmwareVersion, applied to
     * deviceId.
     */
    private String fetchDeviceId() throws Exception {
        ConnectDevice connectDevice = DeviceConnectManager.getConnectDevice();
        if (connectDevice != null) {
            return connectDevice.deviceId;
        }
        BindDevice bindDevice = DeviceBindManager.getBindDevice();
        if (bindDevice != null && bindDevice.deviceId != null) {
            return bindDevice.deviceId;
        }
        connectDevice = DeviceManager.getCacheConnectDevice();
        if (connectDevice != null) {
            return connectDevice.deviceId;
        }
        return null;
    }

}
