/*
 * Holds one position sample linked to a workout by workoutId. Latitude, longitude, altitude and
 * time are primitives, so they can never be null. equals and hashCode use only the identifiers,
 * coordinates and time and ignore WGS84 and suspended. copyOne and clone both produce
 * field-by-field copies.
 */
package com.prisavan.module_service.bean;

import java.io.Serializable;
import java.util.Objects;

public class DeviceWorkoutLocation implements Serializable, Cloneable {
    public String id;

    public Long userId;

    public String workoutId;

    public String deviceId;

    public double latitude;
    public double longitude;
    public double altitude;

    public long time;
    public boolean WGS84 = false;
    public boolean suspended = false;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        DeviceWorkoutLocation that = (DeviceWorkoutLocation) o;
        // Double.compare treats NaN as equal to itself and 0.0 as different from -0.0. id is
        // dereferenced directly, so when coordinates and time match but this instance's id is
        // null, the call throws NullPointerException.
        return Double.compare(that.latitude, latitude) == 0 &&
                Double.compare(that.longitude, longitude) == 0 &&
                Double.compare(that.altitude, altitude) == 0 &&
                time == that.time &&
                id.equals(that.id) &&
                Objects.equals(userId, that.userId) &&
                Objects.equals(deviceId, that.deviceId) &&
                Objects.equals(workoutId, that.workoutId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(
                id,
                userId,
                deviceId,
                workoutId,
                latitude,
                longitude,
                altitude,
                time
        );
    }

    /**
     * Copies all ten fields by hand, including WGS84 and suspended, so the result equals the
     * source whenever id is non-null. A field added to the class must also be added here, whereas
     * clone picks up new fields automatically.
     */
    public DeviceWorkoutLocation copyOne() {
        DeviceWorkoutLocation copy = new DeviceWorkoutLocation();
        copy.id = this.id;
        copy.userId = this.userId;
        copy.deviceId = this.deviceId;
        copy.workoutId = this.workoutId;
        copy.latitude = this.latitude;
        copy.longitude = this.longitude;
        copy.time = this.time;
        copy.altitude = this.altitude;
        copy.WGS84 = this.WGS84;
        copy.suspended = this.suspended;

        return copy;
    }

    @Override
    public String toString() {
        return "DeviceWorkoutLocation{" +
                "id='" + id + '\'' +
                ", userId=" + userId +
                ", deviceId='" + deviceId + '\'' +
                ", workoutId='" + workoutId + '\'' +
                ", latitude=" + latitude +
                ", longitude=" + longitude +
                ", altitude=" + altitude +
                ", time=" + time +
                ", WGS84=" + WGS84 +
                ", suspended=" + suspended +
                '}';
    }

    @Override
    public DeviceWorkoutLocation clone() {
        try {
            return (DeviceWorkoutLocation) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError();
        }
    }
}
