/*
 * Represents one GPS fix recorded during a workout and tied to it by workoutId, with position,
 * speed, altitude, accuracy and signal strength as public mutable fields. New points start as
 * valid, not suspended, not turned back and not WGS84. equals and hashCode cover every field
 * except WGS84, which only toString shows. clone gives a field-by-field copy.
 */
package com.prisavan.module_service.bean;

import java.io.Serializable;
import java.util.Objects;

public class DeviceWorkoutGpsPoint implements Serializable, Cloneable {
    public String id;

    public Long userId;

    public String workoutId;

    public String deviceId;

    public Long time;

    /**
     * 偏移时间，单位秒
     */
    public Long offsetTime;

    /**
     * 是否有效点，如果无效就只保存，但是不显示在界面上
     */
    public boolean valid = true;

    /**
     * 经度, -180~180
     */
    public Double longitude;

    /**
     * 纬度， -90~90
     */
    public Double latitude;

    /**
     * 速度，单位m/s，负数表示无效
     */
    public Double speed;

    /**
     * 海拔，单位m
     */
    public Double altitude;

    /**
     * 精度，单位m
     */
    public Float accuracy;

    /**
     * 在某次运动中是否暂停的
     */
    public boolean suspended = false;

    /**
     * 信号强度,-99~0
     */
    public Integer rssi;

    /**
     * 调头
     */
    public boolean turnBack = false;

    /**
     * 坐标系统是否是WGS84，如果是WGS84就需要转GCJ02才能在地图显示
     */
    public boolean WGS84 = false;

    /**
     * Because WGS84 is not compared, two points that differ only in that flag are equal even
     * though their toString output differs.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        DeviceWorkoutGpsPoint that = (DeviceWorkoutGpsPoint) o;
        return valid == that.valid && suspended == that.suspended && turnBack == that.turnBack &&
                Objects.equals(id, that.id) && Objects.equals(userId, that.userId) && Objects.equals(workoutId, that.workoutId) &&
                Objects.equals(deviceId, that.deviceId) && Objects.equals(time, that.time) &&
                Objects.equals(offsetTime, that.offsetTime) && Objects.equals(longitude, that.longitude) &&
                Objects.equals(latitude, that.latitude) && Objects.equals(speed, that.speed) &&
                Objects.equals(altitude, that.altitude) && Objects.equals(accuracy, that.accuracy) &&
                Objects.equals(rssi, that.rssi);
    }

    /**
     * Hashes the same fields equals compares, so equal points share a hash. The Double coordinates
     * and Float accuracy are matched through their wrappers' equals, which compares exact bit
     * patterns.
     */
    @Override
    public int hashCode() {
        return Objects.hash(id, userId, workoutId, deviceId, time, offsetTime, valid, longitude, latitude, speed, altitude, accuracy, suspended, rssi, turnBack);
    }

    @Override
    public String toString() {
        return "DeviceWorkoutGpsPoint{" +
                "id='" + id + '\'' +
                ", userId=" + userId +
                ", workoutId='" + workoutId + '\'' +
                ", deviceId='" + deviceId + '\'' +
                ", time=" + time +
                ", offsetTime=" + offsetTime +
                ", valid=" + valid +
                ", longitude=" + longitude +
                ", latitude=" + latitude +
                ", speed=" + speed +
                ", altitude=" + altitude +
                ", accuracy=" + accuracy +
                ", suspended=" + suspended +
                ", rssi=" + rssi +
                ", turnBack=" + turnBack +
                ", WGS84=" + WGS84 +
                '}';
    }

    /**
     * super.clone copies each field. Every field is a primitive, a String or an immutable wrapper,
     * so the copy holds no mutable state shared with the original. The AssertionError branch
     * cannot run, because the class implements Cloneable.
     */
    @Override
    public DeviceWorkoutGpsPoint clone() {
        try {
            return (DeviceWorkoutGpsPoint) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError();
        }
    }
}
