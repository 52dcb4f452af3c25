/*
 * Carries one firmware update attempt to the server: the watch's identity, its old and new
 * firmware versions, the phone and app it ran from, and the outcome. The fields are private and
 * reached only through plain getters and setters, so a caller fills the record field by field
 * before sending it, and toString gives a short form for logs.
 */
package com.prisavan.module_service.bean;

import java.io.Serializable;

/**
 * One OTA attempt as reported to the server (api/v1/otalogs).
 */
public class OtaLogRequest implements Serializable {
    private String deviceId;
    private String deviceName;
    private String deviceType;
    private String deviceMacAdress;
    private String oldFirmwareVersion;
    private String newFirmwareVersion;
    private String phoneOs;
    private String phoneOsVersion;
    private String appName;
    private String appVersion;
    /**
     * An int, so it reads 0 until setSuccess is called.
     */
    private int success;
    private String failedReason;

    public String getDeviceId() { return deviceId; }
    public void setDeviceId(String deviceId) { this.deviceId = deviceId; }
    public String getDeviceName() { return deviceName; }
    public void setDeviceName(String deviceName) { this.deviceName = deviceName; }
    public String getDeviceType() { return deviceType; }
    public void setDeviceType(String deviceType) { this.deviceType = deviceType; }
    public String getDeviceMacAdress() { return deviceMacAdress; }
    public void setDeviceMacAdress(String deviceMacAdress) { this.deviceMacAdress = deviceMacAdress; }
    public String getOldFirmwareVersion() { return oldFirmwareVersion; }
    public void setOldFirmwareVersion(String oldFirmwareVersion) { this.oldFirmwareVersion = oldFirmwareVersion; }
    public String getNewFirmwareVersion() { return newFirmwareVersion; }
    public void setNewFirmwareVersion(String newFirmwareVersion) { this.newFirmwareVersion = newFirmwareVersion; }
    public String getPhoneOs() { return phoneOs; }
    public void setPhoneOs(String phoneOs) { this.phoneOs = phoneOs; }
    public String getPhoneOsVersion() { return phoneOsVersion; }
    public void setPhoneOsVersion(String phoneOsVersion) { this.phoneOsVersion = phoneOsVersion; }
    public String getAppName() { return appName; }
    public void setAppName(String appName) { this.appName = appName; }
    public String getAppVersion() { return appVersion; }
    public void setAppVersion(String appVersion) { this.appVersion = appVersion; }
    public int getSuccess() { return success; }
    public void setSuccess(int success) { this.success = success; }
    public String getFailedReason() { return failedReason; }
    public void setFailedReason(String failedReason) { this.failedReason = failedReason; }

    /**
     * Leaves out the device name and address and the phone and app fields, printing only the
     * device id and type, both firmware versions, the outcome and the failure reason.
     */
    @Override
    public String toString() {
        return "OtaLogRequest{deviceId='" + deviceId + "', deviceType='" + deviceType + "', old='" + oldFirmwareVersion
                + "', new='" + newFirmwareVersion + "', success=" + success + ", failedReason='" + failedReason + "'}";
    }
}
