/*
 * Holds the connected device in a static field, publishes each change through a LiveData and a
 * one-shot event, and stores its firmware version and build in preferences via SM. The firmware
 * string comes from the connected device, else the bound device, else a cached connected device.
 * FirmwareVersionUtils then splits it into a version and a build.
 */
package com.prisavan.module_service.device_manager;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.prisavan.module_service.device_bean.BindDevice;
import com.prisavan.module_service.device_bean.ConnectDevice;
import com.prisavan.module_service.util.DeviceLogger;
import com.prisavan.module_service.util.FirmwareVersionUtils;
import com.prisavan.module_service.util.SM;
import com.prisavan.module_service.util.SingleLiveEvent;
import com.cydetro.android.scaffold.app.Scaffold;

public class DeviceConnectManager {

    private static ConnectDevice connectDevice;
    private static MutableLiveData<ConnectDevice> connectDeviceMutableLiveData = new MutableLiveData<>();
    private static SingleLiveEvent<ConnectDevice> connectDeviceOTALiveData = new SingleLiveEvent<>();

    public static ConnectDevice getConnectDevice() {
        return connectDevice;
    }

    public static SingleLiveEvent<ConnectDevice> getConnectDeviceOTALiveData() {
        return connectDeviceOTALiveData;
    }

    public static LiveData<ConnectDevice> getConnectDeviceLiveData() {
        return connectDeviceMutableLiveData;
    }


    /**
     * Synchronized, so the field, both posts and the stored firmware values are updated for one
     * caller at a time. postValue hands the value to the main thread later, so observers can miss
     * all but the latest of quick changes. Any error is logged and rethrown.
     */
    public synchronized static void setConnectDevice(ConnectDevice state) {
        try {
            DeviceLogger.info("【DeviceConnectManager】设置连接状态：" + state);
            connectDevice = state;
            connectDeviceMutableLiveData.postValue(state);
            connectDeviceOTALiveData.postValue(state);
            if (connectDevice != null) {
                // Only a non-null device resets the sync limit time in DeviceSyncManager.
                DeviceSyncManager.cleanSyncLimitTime();
            }
            // With a null device this does nothing, so the stored version and build keep their
            // last values.
            setVersionAndBuild();
            DeviceLogger.info("【DeviceConnectManager】设置连接状态 -> 成功");
        }catch (Exception e){
            DeviceLogger.error("【DeviceConnectManager】设置连接状态 -> 失败",e);
            throw e;
        }
    }

    /**
     * Errors are only logged, so a bad firmware string never fails setConnectDevice.
     */
    private static void setVersionAndBuild(){
        try {
            if (connectDevice != null) {
                String version = fetchDeviceFirmwareVersion();
                if (version != null) {
                    // The build is written first. If extraction fails here, neither value is
                    // stored and the error is only logged. A missing build is stored as 0, as
                    // getDeviceBuild returns.
                    Long build = FirmwareVersionUtils.extractB(version);
                    // intValue keeps the low 32 bits of a build too large for int, whereas
                    // getDeviceBuild fails on such a value.
                    SM.spSaveInt(Scaffold.getContext(), "FIRMWARE_BUILD", build != null ? build.intValue() : 0);
                    SM.spSaveString(Scaffold.getContext(), "FIRMWARE_VERSION", FirmwareVersionUtils.extractV(version));
                }
            }
        }catch (Exception e){
            DeviceLogger.error("【DeviceConnectManager】setVersionAndBuild -> 失败",e);
        }
    }

    /**
     * If a device is connected, its firmwareVersion is returned even when it is null, with no
     * fallback. The bound device is used only when its version is non-null.
     */
    public static String fetchDeviceFirmwareVersion() throws Exception {
        String version = null;
        ConnectDevice device = getConnectDevice();
        if (device != null) {
            version = device.firmwareVersion;
        } else {
            BindDevice boundDevice = DeviceBindManager.getBindDevice();
            if (boundDevice != null && boundDevice.firmwareVersion != null) {
                version = boundDevice.firmwareVersion;
            } else {
                ConnectDevice cacheConnectDevice = DeviceManager.getCacheConnectDevice();
                if (cacheConnectDevice != null) {
                    version = cacheConnectDevice.firmwareVersion;
                }
            }
        }
        return version;
    }

    /**
     * Returns null when no firmware string is found. Checked exceptions are wrapped in
     * RuntimeException.
     */
    public static String getDeviceVersion() {
        try {
            String version = fetchDeviceFirmwareVersion();
            if (version != null) {
                return FirmwareVersionUtils.extractV(version);
            }
            return null;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Returns 0 when there is no firmware string or no build in it. Math.toIntExact throws
     * ArithmeticException past int range, which the catch wraps in RuntimeException.
     */
    public static int getDeviceBuild() {
        try {
            String version = fetchDeviceFirmwareVersion();
            if (version != null) {
                Long build = FirmwareVersionUtils.extractB(version);
                if (build != null) {
                    return Math.toIntExact(build);
                }
            }
            return 0;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
