/*
 * Holds a single sleep sample for a user and device, carrying a sleepId, a time, an index and a
 * state. It is Serializable, and equals, hashCode and toString all cover the same seven fields, id
 * included.
 */
package com.prisavan.module_service.bean;

import java.io.Serializable;
import java.util.Objects;

public class DeviceSleepPoint implements Serializable {
    public String id;
    public Long userId;
    public String sleepId;
    public String deviceId;
    public Long time;
    public Integer index;
    public Integer state;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        DeviceSleepPoint that = (DeviceSleepPoint) o;
        // Every field must match, so two samples with identical time and state but a different id
        // or index are not equal.
        return Objects.equals(id, that.id)
                && Objects.equals(userId, that.userId)
                && Objects.equals(sleepId, that.sleepId)
                && Objects.equals(deviceId, that.deviceId)
                && Objects.equals(time, that.time)
                && Objects.equals(index, that.index)
                 && Objects.equals(state, that.state);
    }

    @Override
    public int hashCode() {
        // Uses the same seven fields as equals; any field added to one must go into the other.
        return Objects.hash(
                id,
                userId,
                sleepId,
                deviceId,
                time,
                index,
                state
        );
    }

    @Override
    public String toString() {
        return "DeviceSleepPoint{" +
                "id='" + id + '\'' +
                ", userId=" + userId +
                ", sleepId='" + sleepId + '\'' +
                ", deviceId='" + deviceId + '\'' +
                ", time=" + time +
                ", index=" + index +
                ", state=" + state +
                '}';
    }
}
