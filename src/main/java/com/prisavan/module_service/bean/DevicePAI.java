/*
 * Holds one PAI record for a user's device at a given time. It has a total value, a value and a
 * duration for each of the low, medial and high bands, and two boolean flags. Equality and hashing
 * cover every field.
 */
package com.prisavan.module_service.bean;

import java.io.Serializable;
import java.util.Objects;

/**
 * <p>Title: PAI健康数据 </p>
 * <p>Description: DevicePAI </p>
 *
 */

public class DevicePAI implements Serializable {
    public String id;
    public Long userId;
    public String deviceId;
    public Long time;
    /**
     * The counters are boxed Integers left null until assigned. Nothing here computes totalValue
     * from the band values or checks it against them, and equals treats two nulls in the same
     * field as equal.
     */
    public Integer totalValue;
    public Integer lowValue;
    public Integer medialValue;
    public Integer highValue;
    public Integer lowDuration;
    public Integer medialDuration;
    public Integer highDuration;

    /**
     * Both flags default to true and, as in DeviceBloodPressure but not DeviceHRV or
     * DeviceHeartRate, take part in equals and hashCode. Flipping one on an object stored in a
     * hash-based collection changes its hash.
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
        DevicePAI devicePAI = (DevicePAI) o;
        return uploaded == devicePAI.uploaded && has_sync_google == devicePAI.has_sync_google && Objects.equals(id, devicePAI.id) && Objects.equals(userId, devicePAI.userId) && Objects.equals(deviceId, devicePAI.deviceId) && Objects.equals(time, devicePAI.time) && Objects.equals(totalValue, devicePAI.totalValue) && Objects.equals(lowValue, devicePAI.lowValue) && Objects.equals(medialValue, devicePAI.medialValue) && Objects.equals(highValue, devicePAI.highValue) && Objects.equals(lowDuration, devicePAI.lowDuration) && Objects.equals(medialDuration, devicePAI.medialDuration) && Objects.equals(highDuration, devicePAI.highDuration);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, userId, deviceId, time, totalValue, lowValue, medialValue, highValue, lowDuration, medialDuration, highDuration, uploaded, has_sync_google);
    }

    @Override
    public String toString() {
        return "DevicePAI{" +
                "id='" + id + '\'' +
                ", userId=" + userId +
                ", deviceId='" + deviceId + '\'' +
                ", time=" + time +
                ", totalValue=" + totalValue +
                ", lowValue=" + lowValue +
                ", medialValue=" + medialValue +
                ", highValue=" + highValue +
                ", lowDuration=" + lowDuration +
                ", medialDuration=" + medialDuration +
                ", highDuration=" + highDuration +
                ", uploaded=" + uploaded +
                ", has_sync_google=" + has_sync_google +
                '}';
    }
}
