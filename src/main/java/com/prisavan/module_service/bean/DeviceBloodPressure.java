/*
 * Holds one blood pressure reading for a user's device at a given time and index, plus two boolean
 * flags; equals and hashCode cover every field, flags included.
 */
package com.prisavan.module_service.bean;

import java.io.Serializable;
import java.util.Objects;

/**
 * <p>Title: 健康数据-血压 </p>
 * <p>Description: DeviceBloodPressure </p>
 *
 */

public class DeviceBloodPressure implements Serializable {
    public String id;
    public Long userId;
    public String deviceId;
    public Long time;
    public Integer index;
    public Integer systolic; // 高压
    public Integer diastolic; // 低压

    /**
     * Both flags start as true on a new object. Because equals and hashCode include them, a copy
     * whose uploaded flag is set to false is no longer equal and may hash differently. Change them
     * only on objects not currently held in a hash-based collection.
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
        DeviceBloodPressure that = (DeviceBloodPressure) o;
        return uploaded == that.uploaded && has_sync_google == that.has_sync_google && Objects.equals(id, that.id) && Objects.equals(userId, that.userId) && Objects.equals(deviceId, that.deviceId) && Objects.equals(time, that.time) && Objects.equals(index, that.index) && Objects.equals(systolic, that.systolic) && Objects.equals(diastolic, that.diastolic);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, userId, deviceId, time, index, systolic, diastolic, uploaded, has_sync_google);
    }

    @Override
    public String toString() {
        return "DeviceBloodPressure{" +
                "id='" + id + '\'' +
                ", userId=" + userId +
                ", deviceId='" + deviceId + '\'' +
                ", time=" + time +
                ", index=" + index +
                ", systolic=" + systolic +
                ", diastolic=" + diastolic +
                ", uploaded=" + uploaded +
                ", has_sync_google=" + has_sync_google +
                '}';
    }
}
