/*
 * Holds one health result with its owner, device, time and an uploaded marker, with value equality
 * over all six fields.
 */
package com.prisavan.module_service.bean;

import java.io.Serializable;
import java.util.Objects;

public class AiHealth implements Serializable {
    public boolean uploaded = false;
    public long id;
    public Long userId;
    public String deviceId;
    public String result;
    public Long time;

    /**
     * Compares exact classes, so a subclass instance never equals an AiHealth; because uploaded
     * takes part in equals and hashCode, changing it on an instance held in a HashSet or used as a
     * HashMap key leaves it unfindable until re-inserted.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        AiHealth aiHealth = (AiHealth) o;
        return id == aiHealth.id && uploaded == aiHealth.uploaded && Objects.equals(userId, aiHealth.userId) && Objects.equals(deviceId, aiHealth.deviceId) && Objects.equals(result, aiHealth.result) && Objects.equals(time, aiHealth.time);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, userId, deviceId, result, time, uploaded);
    }

    @Override
    public String toString() {
        return "AiHealth{" +
                "id=" + id +
                ", userId=" + userId +
                ", deviceId='" + deviceId + '\'' +
                ", result='" + result + '\'' +
                ", time=" + time +
                ", uploaded=" + uploaded +
                '}';
    }
}
