/*
 * Records one pause interval of a workout as a start and end time, linked to the workout by
 * workoutId. equals, hashCode and toString all cover the same six fields, and comparison goes
 * through Objects.equals, so null fields match each other.
 */
package com.prisavan.module_service.bean;

import java.io.Serializable;
import java.util.Objects;

public class DeviceWorkoutSuspendedSection implements Serializable {
    public String id;

    public Long userId;

    public String workoutId;

    public String deviceId;

    /**
     * Both times are boxed and may be null, and nothing here checks that startTime comes before
     * endTime.
     */
    public Long startTime;
    public Long endTime;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        DeviceWorkoutSuspendedSection that = (DeviceWorkoutSuspendedSection) o;
        return Objects.equals(id, that.id) &&
                Objects.equals(userId, that.userId) &&
                Objects.equals(workoutId, that.workoutId) &&
                Objects.equals(deviceId, that.deviceId) &&
                Objects.equals(startTime, that.startTime) &&
                Objects.equals(endTime, that.endTime);
    }

    /**
     * Hashes the six fields equals compares, so equal sections hash alike.
     */
    @Override
    public int hashCode() {
        return Objects.hash(
                id,
                userId,
                workoutId,
                deviceId,
                startTime,
                endTime
        );
    }

    @Override
    public String toString() {
        return "DeviceWorkoutSuspendedSection{" +
                "id='" + id + '\'' +
                ", userId=" + userId +
                ", workoutId='" + workoutId + '\'' +
                ", deviceId='" + deviceId + '\'' +
                ", startTime=" + startTime +
                ", endTime=" + endTime +
                '}';
    }
}
