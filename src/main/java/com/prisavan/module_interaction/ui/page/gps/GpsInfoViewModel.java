/*
 * Shows the bound device's GPS and AGPS state on one page. The three boolean LiveData values are
 * derived from manager LiveData: a value is true whenever the source holds a non-null object.
 * loadDataGpsStatus fills the two display strings from the manager's cached info first. It then
 * asks the manager for a fresh check and refills them from the callback. updateInfo formats both
 * strings, so every path to the display text goes through it.
 */
package com.prisavan.module_interaction.ui.page.gps;

import android.app.Application;

import androidx.databinding.ObservableField;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.scaffold.MyBaseViewModel;
import com.prisavan.module_service.bean.DeviceGpsInfo;
import com.prisavan.module_service.device_bean.BindDevice;
import com.prisavan.module_service.device_manager.DeviceBindManager;
import com.prisavan.module_service.device_manager.DeviceGpsUpgradeManager;
import com.prisavan.module_service.util.DateUtils;
import com.prisavan.module_service.util.DeviceLogger;
import com.prisavan.module_service.util.ResourceUtils;
import com.prisavan.module_service.util.StringUtils;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.GpsStatus;

import kotlin.jvm.functions.Function1;

public class GpsInfoViewModel extends MyBaseViewModel {
    /**
     * Transformations.map recomputes only while the result is observed. Each emission of the
     * bind-device LiveData becomes true for a device and false for null.
     */
    public final LiveData<Boolean> bound = Transformations.map(
            DeviceBindManager.getBindDeviceLiveData(),
            (Function1<BindDevice, Boolean>) input -> input != null
    );

    /**
     * True when the manager currently holds server AGPS info, false when that LiveData holds null.
     */
    public final LiveData<Boolean> agpsUpgradeable = Transformations.map(
            DeviceGpsUpgradeManager.getInstance().getAGpsInfoLiveData(),
            (Function1<DeviceGpsInfo.ServerAGpsInfo, Boolean>) input -> input != null
    );

    /**
     * The same null test as above, applied to the manager's GPS firmware info LiveData.
     */
    public final LiveData<Boolean> gpsUpgradeable = Transformations.map(
            DeviceGpsUpgradeManager.getInstance().getGpsInfoLiveData(),
            (Function1<DeviceGpsInfo.ServerGpsInfo, Boolean>) input -> input != null
    );

    /**
     * These two fields are set only by updateInfo, so they stay null until a cached or freshly
     * checked status arrives.
     */
    public final ObservableField<String> gpsVersion = new ObservableField<>();
    public final ObservableField<String> endTime = new ObservableField<>();

    public GpsInfoViewModel(Application application) {
        super(application);
    }

    public void loadDataGpsStatus() {
        DeviceGpsInfo gpsInfo = DeviceGpsUpgradeManager.getInstance().getCacheDeviceGpsInfo();
        // With no cached info, nothing is shown until the check below succeeds.
        if (gpsInfo != null) {
            DeviceLogger.info("【GpsInfoViewModel】 cache DeviceGpsInfo  ==" + gpsInfo);
            GpsStatus gpsStatus = gpsInfo.getGpsStatus();
            updateInfo(gpsStatus);
        }
        // Runs after the cached pass, so a successful result overwrites the cached text. On error
        // the failure is only logged and the fields keep whatever the cache gave them.
        DeviceGpsUpgradeManager.getInstance().checkGpsUpdate(true, 7, false,false, new DeviceGpsUpgradeManager.Callback() {
            @Override
            public void onSuccess(DeviceGpsInfo deviceInfo, boolean useA, boolean usePromo) {
                DeviceLogger.info("【GpsInfoViewModel】 checkGpsUpdate onSuccess  ==" + deviceInfo);
                if (null != deviceInfo) {
                    GpsStatus gpsStatus = deviceInfo.getGpsStatus();
                    updateInfo(gpsStatus);
                }
            }

            @Override
            public void onError(int code) {
                DeviceLogger.error("【GpsInfoViewModel】 checkGpsUpdate onError: " + code);
            }
        });
    }

    private void updateInfo(GpsStatus gpsStatus) {
        // A null status leaves the previous text in place rather than clearing it.
        if (gpsStatus == null) return;
        if (!StringUtils.isNullOrBank(gpsStatus.getGpsFirmwareVersion())) {
            // Example: firmware version "1.2" with build 3 gives "V1.2B3". An empty or null
            // version gives "--" whatever the build is.
            gpsVersion.set("V" + gpsStatus.getGpsFirmwareVersion() + "B" + gpsStatus.getGpsFirmwareBuild());
        } else {
            gpsVersion.set("--");
        }

        long validEndTime = gpsStatus.getAgpsValidEndTime();
        // A zero end time is shown as "--". Any other value gets the localized validity label plus
        // ":" and the date from DateUtils.formatDate_yyyy_MM_HH_mm.
        if (validEndTime != 0) {
            String hw_validity = ResourceUtils.getString(R.string.hw_validity) + ":";
            endTime.set( hw_validity + DateUtils.formatDate_yyyy_MM_HH_mm(validEndTime));
        } else {
            endTime.set("--");
        }
     }

}
