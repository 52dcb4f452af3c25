/*
 * Plain holder for GPS status values read back from a device: the AGPS validity window as two long
 * values, a chip type string, and the GPS firmware version and build number. Each field has a
 * matching getter and setter with no checks, so the two strings stay null until set.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops.models;

public class GpsStatus {
      //Agps 开始时间
    private long  agpsValidStartTime;
      //Agps 结束时间
    private long  agpsValidEndTime;
    private String gpsClipType;
      //获取GPS固件版本号
    private String gpsFirmwareVersion;
      //获取GPS固件的Build版本号
    private int gpsFirmwareBuild;

    public long getAgpsValidStartTime() {
        return agpsValidStartTime;
    }

    public void setAgpsValidStartTime(long agpsValidStartTime) {
        this.agpsValidStartTime = agpsValidStartTime;
    }

    public long getAgpsValidEndTime() {
        return agpsValidEndTime;
    }

    public void setAgpsValidEndTime(long agpsValidEndTime) {
        this.agpsValidEndTime = agpsValidEndTime;
    }

    public String getGpsClipType() {
        return gpsClipType;
    }

    public void setGpsClipType(String gpsClipType) {
        this.gpsClipType = gpsClipType;
    }

    public String getGpsFirmwareVersion() {
        return gpsFirmwareVersion;
    }

    public void setGpsFirmwareVersion(String gpsFirmwareVersion) {
        this.gpsFirmwareVersion = gpsFirmwareVersion;
    }

    public int getGpsFirmwareBuild() {
        return gpsFirmwareBuild;
    }

    public void setGpsFirmwareBuild(int gpsFirmwareBuild) {
        this.gpsFirmwareBuild = gpsFirmwareBuild;
    }

    @Override
    public String toString() {
        // The two string fields are wrapped in single quotes, and Java string concatenation turns
        // a null into the text null, so an unset value prints as 'null'.
        return "GpsStatus{" +
                "agpsValidStartTime=" + agpsValidStartTime +
                ", agpsValidEndTime=" + agpsValidEndTime +
                ", gpsClipType='" + gpsClipType + '\'' +
                ", gpsFirmwareVersion='" + gpsFirmwareVersion + '\'' +
                ", gpsFirmwareBuild=" + gpsFirmwareBuild +
                '}';
    }
}
