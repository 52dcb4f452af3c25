/*
 * Describes the currently connected device: the SDK Device handle, identity fields fixed at
 * construction, and version, map, refresh and storage values that stay mutable. The six-argument
 * constructor leaves watchfaceVersion and protocolVersion at 0 and needRefreshInfo false. The
 * nine-argument one sets all three directly. The string constants spell the matching field names,
 * but no method here reads them.
 */
package com.prisavan.module_service.device_bean;

import com.prisavan.sdk.bluetoothsdk.core.model.Device;

/**
 * 当前已连接的设备
 */
public class ConnectDevice {
    /**
     * Each key's text equals the name of the field it labels. Renaming a field leaves these
     * strings unchanged, so they must be kept in step by hand.
     */
    public static final String DEVICE_NAME = "deviceName"; // 设备名称
    public static final String DEVICE_TYPE = "deviceType";  // 设备类型
    public static final String DEVICE_ID = "deviceId"; // 设备ID
    public static final String DEVICE_FIRMWARE_VERSION = "firmwareVersion"; //设备固件版本
    public static final String DEVICE_WATCHFACE_VERSION = "watchfaceVersion"; //表盘版本
    public static final String DEVICE_PROTOCOL_VERSION = "protocolVersion"; //通讯协议版本号
    public static final String DEVICE_NEED_REFRESH = "needRefreshInfo"; //标识是否需要刷新

    /**
     * Unlike the identity fields it is not final, so the handle can be swapped without building a
     * new object.
     */
    public Device device;
    public final String deviceId;              //设备唯一编号
    public final String deviceType;                 //设备类型
    public final String deviceName;                  //设备名称
    public final String firmwareVersion;            //固件版本号
    /**
     * These 0 and false defaults are what the shorter constructor leaves in place.
     */
    public int watchfaceVersion = 0;           // 表盘版本号，默认0
    public int protocolVersion = 0;            // 协议版本号，默认0
    public boolean mapAuthorized = false;            // 地图是否授权
    public boolean needRefreshInfo = false;      // 标识是否需要刷新设备信息
    /**
     * -1 marks a space value that has not been set. Nothing in this class assigns these, so they
     * stay -1 until a caller writes the public field.
     */
    public long musicAvailableSpace = -1; // 音乐可用空间
    public long musicTotalSpace = -1; // 音乐总共空间
    public String mapUUID;

    /**
     * Taken from the caller and stored unchanged; the class never reads a clock itself.
     */
    public final long timeLong; //当前时间戳

    public ConnectDevice(Device device, String deviceId, String deviceType, String deviceName, String firmwareVersion, long timeLong) {
        this.device = device;
        this.deviceId = deviceId;
        this.deviceType = deviceType;
        this.deviceName = deviceName;
        this.firmwareVersion = firmwareVersion;
        this.timeLong = timeLong;
    }

    /**
     * Apart from the three extra values, it stores exactly what the shorter constructor stores.
     */
    public ConnectDevice(Device device, String deviceId, String deviceType, String deviceName, String firmwareVersion, int watchfaceVersion, int protocolVersion, boolean needRefreshInfo, long timeLong) {
        this.device = device;
        this.deviceId = deviceId;
        this.deviceType = deviceType;
        this.deviceName = deviceName;
        this.firmwareVersion = firmwareVersion;
        this.watchfaceVersion = watchfaceVersion;
        this.protocolVersion = protocolVersion;
        this.needRefreshInfo = needRefreshInfo;
        this.timeLong = timeLong;
    }

    public boolean isNeedRefreshInfo() {
        return needRefreshInfo;
    }

    public void setNeedRefreshInfo(boolean needRefreshInfo) {
        this.needRefreshInfo = needRefreshInfo;
    }

    public int getWatchfaceVersion() {
        return watchfaceVersion;
    }

    public void setWatchfaceVersion(int watchfaceVersion) {
        this.watchfaceVersion = watchfaceVersion;
    }

    public int getProtocolVersion() {
        return protocolVersion;
    }

    public void setProtocolVersion(int protocolVersion) {
        this.protocolVersion = protocolVersion;
    }

    public String getMapUUID() {
        return mapUUID;
    }

    public void setMapUUID(String mapUUID) {
        this.mapUUID = mapUUID;
    }

    public boolean isMapAuthorized() {
        return mapAuthorized;
    }

    public void setMapAuthorized(boolean mapAuthorized) {
        this.mapAuthorized = mapAuthorized;
    }

    @Override
    public String toString() {
        // Leaves out mapAuthorized, mapUUID, needRefreshInfo and both music space values.
        return "ConnectDevice{" +
                "device=" + device +
                ", deviceId='" + deviceId + '\'' +
                ", deviceType='" + deviceType + '\'' +
                ", deviceName='" + deviceName + '\'' +
                ", firmwareVersion='" + firmwareVersion + '\'' +
                ", watchfaceVersion=" + watchfaceVersion +
                ", protocolVersion=" + protocolVersion +
                ", timeLong=" + timeLong +
                '}';
    }
}
