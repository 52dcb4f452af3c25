/*
 * Holds one sleep session for a user and device: start and end timestamps, the time spent in each
 * sleep stage, a total, an awake count and two sync flags. It is Serializable, so it can be passed
 * or stored whole. equals and hashCode compare all eleven data fields but leave out uploaded and
 * has_sync_google, so two records that differ only in those flags are equal and hash alike.
 */
package com.prisavan.module_service.bean;

import com.prisavan.module_service.util.DateUtils;

import java.io.Serializable;
import java.util.Objects;

public class DeviceSleep implements Serializable {
    public String id;
    public Long userId;
    public String deviceId;
    public Long startTime;
    public Long endTime;
    public Long awakeDuration;
    public Long lightDuration;
    public Long deepDuration;
    public Long remDuration;
    public Long totalDuration;
    public Integer awakeCount;
    /**
     * Both flags start true, so an instance made with the default constructor reads as already
     * uploaded and synced until a caller sets them false.
     */
    public boolean uploaded = true;
    public boolean has_sync_google = true;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        DeviceSleep that = (DeviceSleep) o;
        return Objects.equals(id, that.id)
                && Objects.equals(userId, that.userId)
                && Objects.equals(deviceId, that.deviceId)
                && Objects.equals(startTime, that.startTime)
                && Objects.equals(endTime, that.endTime)
                && Objects.equals(awakeDuration, that.awakeDuration)
                && Objects.equals(lightDuration, that.lightDuration)
                && Objects.equals(deepDuration, that.deepDuration)
                && Objects.equals(remDuration, that.remDuration)
                && Objects.equals(totalDuration, that.totalDuration)
                && Objects.equals(awakeCount, that.awakeCount)
                ;
    }

    @Override
    public int hashCode() {
        // Hashes exactly the fields equals compares, which keeps equal records with equal hashes;
        // a field added to one list must be added to the other.
        return Objects.hash(
                id,
                userId,
                deviceId,
                startTime,
                endTime,
                awakeDuration,
                lightDuration,
                deepDuration,
                remDuration,
                totalDuration,
                awakeCount
        );
    }

    @Override
    public String toString() {
        // Start and end times go through DateUtils.formatMillSeconds for readability, while the
        // durations and the count print as raw numbers.
        return "DeviceSleep{" +
                "id='" + id + '\'' +
                ", userId=" + userId +
                ", deviceId='" + deviceId + '\'' +
                ", startTime=" + DateUtils.formatMillSeconds(startTime) +
                ", endTime=" + DateUtils.formatMillSeconds(endTime) +
                ", awakeDuration=" + awakeDuration +
                ", lightDuration=" + lightDuration +
                ", deepDuration=" + deepDuration +
                ", remDuration=" + remDuration +
                ", totalDuration=" + totalDuration +
                ", awakeCount=" + awakeCount +
                ", uploaded=" + uploaded +
                ", has_sync_google=" + has_sync_google +
                '}';
    }
}
