/*
 * Holds one heart-rate sample, a bpm value for a user's device at a given time and index, plus two
 * boolean flags.
 */
package com.prisavan.module_service.bean;

import java.io.Serializable;
import java.util.Objects;

/**
 * <p>Title: 健康数据-心率 </p>
 * <p>Description: DeviceHeartRate </p>
 *
 */

public class DeviceHeartRate implements Serializable {
    public String id;
    public Long userId;
    public String deviceId;
    public Long time;
    public Integer index;
    public Integer bpm;

    /**
     * Both flags start as true and are left out of equals and hashCode. Two samples that differ
     * only in these flags compare equal and hash alike, so a set or map keeps just one of them.
     */
    public boolean uploaded = true;

    /**
     * 标记该数据是否有同步至GoogleFit
     */
    public boolean has_sync_google = true;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        DeviceHeartRate that = (DeviceHeartRate) o;
        return Objects.equals(id, that.id) && Objects.equals(userId, that.userId) && Objects.equals(deviceId, that.deviceId) && Objects.equals(time, that.time) && Objects.equals(index, that.index) && Objects.equals(bpm, that.bpm);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, userId, deviceId, time, index, bpm);
    }

    @Override
    public String toString() {
        return "DeviceHeartRate{" +
                "id='" + id + '\'' +
                ", userId=" + userId +
                ", deviceId='" + deviceId + '\'' +
                ", time=" + time +
                ", index=" + index +
                ", bpm=" + bpm +
                ", uploaded=" + uploaded +
                ", has_sync_google=" + has_sync_google +
                '}';
    }
}
