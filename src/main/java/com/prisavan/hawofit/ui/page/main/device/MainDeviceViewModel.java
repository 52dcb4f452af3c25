/*
 * Holds the observable state of the device page and fills it from the device managers. refresh
 * starts an upgrade check and a battery read without waiting on them and reads the product
 * configs. It then fills either the connected or the disconnected fields; when no device is bound,
 * only the round-screen flag changes. loadFirmwareVersion picks a version string from the
 * connected, bound or cached device. When that string cannot be parsed, it fetches the connected
 * device again and retries, and these retries are held in retryDisposables and cancelled in
 * onCleared.
 */
package com.prisavan.hawofit.ui.page.main.device;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import com.prisavan.hawofit.R;
import com.prisavan.module_interaction.scaffold.MyBaseViewModel;
import com.prisavan.module_service.bean.DeviceUpgradeInfo;
import com.prisavan.module_service.bean.ProductConfigs;
import com.prisavan.module_service.device_bean.BindDevice;
import com.prisavan.module_service.device_bean.ConnectDevice;
import com.prisavan.module_service.device_manager.DeviceBindManager;
import com.prisavan.module_service.device_manager.DeviceConfigManager;
import com.prisavan.module_service.device_manager.DeviceConnectManager;
import com.prisavan.module_service.device_manager.DeviceManager;
import com.prisavan.module_service.device_manager.DeviceUpgradeManager;
import com.prisavan.module_service.util.DeviceLogger;
import com.prisavan.module_service.util.FirmwareVersionUtils;
import com.prisavan.module_service.util.ResourceUtils;
import com.cydetro.android.scaffold.support.logger.Logger;

import io.reactivex.Observable;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.functions.Function1;

public class MainDeviceViewModel extends MyBaseViewModel {

    //设备更新是否可用
    public final LiveData<Boolean> firmwareUpgradeable = Transformations.map(DeviceUpgradeManager.getDeviceUpgradeInfoLiveData(), new Function1<DeviceUpgradeInfo, Boolean>() {
        @Override
        public Boolean invoke(DeviceUpgradeInfo deviceUpgradeInfo) {
            // Any non-null upgrade info counts as available, recomputed on each change of the
            // upgrade-info LiveData.
            return deviceUpgradeInfo != null;
        }
    });

    public final ObservableField<String> gpsVersionValue = new ObservableField<>("--");
    public final ObservableBoolean gpsCanUpdates = new ObservableBoolean();
    /**
     * Field initializers run after the super constructor, so getApplication is already set here;
     * the text is the localized label followed by " --".
     */
    public final ObservableField<String> agpsVersionTimeValue = new ObservableField<>(getApplication().getString(R.string.device_ui_module_gps_value_4) + " --");

    //设备是否绑定
    public final LiveData<Boolean> bound = Transformations.map(DeviceBindManager.getBindDeviceLiveData(), new Function1<BindDevice, Boolean>() {
        @Override
        public Boolean invoke(BindDevice bindDevice) {
            return bindDevice != null;
        }
    });

    public ObservableField<Boolean> isRound = new ObservableField<>(true);      //true圆屏 false方屏

    private ProductConfigs productConfigs;

    /**
     * Holds the pending firmware-version retries so onCleared can cancel them.
     */
    private final CompositeDisposable retryDisposables = new CompositeDisposable();

    /**
     * These initial values stand until the first refresh; isConnect starts true while
     * connectStatus starts with the disconnected text.
     */
    public ObservableField<Boolean> isConnect = new ObservableField<>(true);
    public ObservableField<String> deviceName = new ObservableField<>("--");
    public ObservableField<String> connectStatus = new ObservableField<>(ResourceUtils.getString(R.string.device_ui_widget_connectionstatuswidget_disconnected));
    public ObservableField<String> battery = new ObservableField<>("--");
    public ObservableField<String> firmwareVersion = new ObservableField<>("--");
    public final ObservableBoolean hasGpsFeature = new ObservableBoolean();
    public ObservableInt systemWatchfaceId = new ObservableInt(-1);
    //表盘GIF
    public ObservableField<String> watchfaceIdGif = new ObservableField<>();
    public ObservableField<String> watchfaceId = new ObservableField<>();

    public MainDeviceViewModel(@NonNull Application application) {
        super(application);
    }

    public void refresh() {
        // Both calls are fire-and-forget: errors become completion, and their results are not read
        // here.
        DeviceUpgradeManager.checkUpgradeInfo(false).onErrorComplete().subscribe();
        DeviceManager.getBattery(false).ignoreElement().onErrorComplete().subscribe();

        productConfigs = DeviceConfigManager.getProductConfigs();
        // Set before the bind check, so the screen shape follows the product configs even with no
        // bound device; getProductConfigs must return non-null here.
        isRound.set(productConfigs.isRound());

        BindDevice bindDevice = DeviceBindManager.getBindDevice();
        ConnectDevice connectDevice = DeviceConnectManager.getConnectDevice();

        // With no bound device, every other field keeps what it showed before.
        if (bindDevice == null) {
            return;
        }
        if (connectDevice != null) {

            // Reads the configs again into a local that shadows the field of the same name.
            ProductConfigs productConfigs = DeviceConfigManager.getProductConfigs();

            //GPS
            hasGpsFeature.set(productConfigs.isSupportGPS());
            deviceName.set(connectDevice.deviceName);
            isConnect.set(true);
            connectStatus.set(ResourceUtils.getString(R.string.device_ui_widget_connectionstatuswidget_connected));
            loadFirmwareVersion();
            loadWatchface();
        } else {
            // The disconnected state resets name, version and battery to "--" but leaves
            // hasGpsFeature as last set.
            deviceName.set("--");
            isConnect.set(false);
            connectStatus.set(ResourceUtils.getString(R.string.device_ui_widget_connectionstatuswidget_disconnected));
            firmwareVersion.set("--");
            battery.set("--");
        }
    }


    //版本号

    public void loadFirmwareVersion() {
        try {
            String firmwareVersionValue = fetchDeviceFirmwareVersion();
            if (firmwareVersionValue != null) {
                // The string counts as unparsable only when neither part can be extracted; if
                // either part parses, the version is shown.
                if (FirmwareVersionUtils.extractV(firmwareVersionValue) == null && FirmwareVersionUtils.extractB(firmwareVersionValue) == null) {
                    DeviceLogger.info("【OTA - 检查更新】version error=retry=AboutInfoViewModel");

                    // Waits 2 s, fetches the connected device again with a 30 s timeout, then on
                    // the main thread stores it and reruns this method. While the version stays
                    // unparsable, this repeats each round; a fetch error or timeout only logs and
                    // ends the retries.
                    retryDisposables.add(Observable.timer(2 * 1000, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).flatMapSingle(new Function<Long, SingleSource<ConnectDevice>>() {
                        @Override
                        public SingleSource<ConnectDevice> apply(Long aLong) throws Exception {
                            return DeviceManager.getConnectDevice().timeout(30, TimeUnit.SECONDS, Schedulers.io());
                        }
                    }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<ConnectDevice>() {
                        @Override
                        public void accept(ConnectDevice connectDevice) throws Exception {
                            DeviceLogger.info("【OTA - 检查更新】AboutInfoViewModel=reset=ConnectDevice ==" + connectDevice);
                            DeviceConnectManager.setConnectDevice(connectDevice);

                            loadFirmwareVersion();
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {

                            DeviceLogger.info("【OTA - 检查更新】reset ConnectDevice error");
                        }
                    }));
                } else {
                    // A build that could not be parsed is left out: "1.2" alone shows as "1.2".
                    Long b = FirmwareVersionUtils.extractB(firmwareVersionValue);
                    // With V "1.2" and B 345, the text becomes "1.2(345)".
                    firmwareVersion.set(FirmwareVersionUtils.extractV(firmwareVersionValue) + (b == null ? "" : "(" + b + ")"));
                }
                // A null version leaves firmwareVersion as it was.
                return;
            }
        } catch (Exception e) {
            Logger.Companion.error(null, e);
        }
    }

    
    /**
     * Precedence is the connected device, then the bound device, then the cached connect device. A
     * connected device ends the search even if its version is null, whereas a bound device with a
     * null version is skipped.
     */
    private String fetchDeviceFirmwareVersion() throws Exception {

        ConnectDevice connectDevice = DeviceConnectManager.getConnectDevice();

        if (connectDevice != null) {

            return connectDevice.firmwareVersion;
        }

        BindDevice bindDevice = DeviceBindManager.getBindDevice();

        if (bindDevice != null) {

            if (bindDevice.firmwareVersion != null) {

                return bindDevice.firmwareVersion;
            }

        }

        ConnectDevice cache = DeviceManager.getCacheConnectDevice();

        if (cache != null) {

            return cache.firmwareVersion;
        }

        return null;
    }


    private void loadWatchface() {
    }

    @Override
    protected void onCleared() {
        // Clearing disposes pending retry timers, so none calls back into this view model after it
        // is cleared.
        retryDisposables.clear();
        super.onCleared();
    }
}
