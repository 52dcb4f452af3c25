/*
 * Holds one activity summary for a user and device, with steps, calories, distance and duration,
 * plus uploaded and has_sync_google flags that are both true by default. getDistance converts the
 * stored distance for display when the unit setting is not metric. equals, hashCode and toString
 * work on the raw distance field, and equals and hashCode ignore the two flags.
 */
package com.prisavan.module_service.bean;

import com.prisavan.module_service.util.ResourceUtils;
import com.prisavan.module_service.util.UnitUtils;

import java.io.Serializable;
import java.util.Objects;

public class DeviceSport implements Serializable {
    public String id;
    public Long userId;
    public String deviceId;
    public Long time;
    public Long step;
    public Long calorie;
    public Long staticCalorie;
    public Long distance;
    public Long duration;
    public boolean uploaded = true;
    public boolean has_sync_google = true;

    /**
     * Returns the field as stored when UnitUtils.isMetric() is true, null included. Otherwise it
     * unboxes distance, so a null distance throws NullPointerException, then passes it to
     * ResourceUtils.kilometersToMiles and truncates the result toward zero; for example, a
     * converted 3.7 becomes 3.
     */
    public Long getDistance() {
        if (UnitUtils.isMetric()) return distance;
        else
            return (long) (double) ResourceUtils.kilometersToMiles(distance.longValue());
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        DeviceSport that = (DeviceSport) o;
        return Objects.equals(id, that.id)
                && Objects.equals(userId, that.userId)
                && Objects.equals(deviceId, that.deviceId)
                && Objects.equals(time, that.time)
                && Objects.equals(step, that.step)
                && Objects.equals(calorie, that.calorie)
                && Objects.equals(staticCalorie, that.staticCalorie)
                && Objects.equals(distance, that.distance)
                && Objects.equals(duration, that.duration);
    }

    @Override
    public int hashCode() {
        return Objects.hash(
                id,
                userId,
                deviceId,
                time,
                step,
                calorie,
                staticCalorie,
                distance,
                duration
        );
    }


    @Override
    public String toString() {
        return "DeviceSport{" +
                "id='" + id + '\'' +
                ", userId=" + userId +
                ", deviceId='" + deviceId + '\'' +
                ", time=" + time +
                ", step=" + step +
                ", calorie=" + calorie +
                ", staticCalorie=" + staticCalorie +
                ", distance=" + distance +
                ", duration=" + duration +
                ", uploaded=" + uploaded +
                ", has_sync_google=" + has_sync_google +
                '}';
    }
}
