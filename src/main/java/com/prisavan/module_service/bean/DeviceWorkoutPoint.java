/*
 * Represents one sample of in-progress workout values, linked to its workout by workoutId. It
 * carries steps, calories, distance, heart rate, pace and speed plus swimming-specific counters.
 * getDistance converts the stored distance the same way DeviceWorkout.getDistance does. equals and
 * hashCode cover only the identifiers and the general measurements, so points that differ only in
 * swimming fields compare equal, while toString prints every field.
 */
package com.prisavan.module_service.bean;

import com.prisavan.module_service.util.ResourceUtils;
import com.prisavan.module_service.util.UnitUtils;

import java.io.Serializable;
import java.util.Objects;

/**
 * 运动数据点
 */
public class DeviceWorkoutPoint implements Serializable {
    public String id;

    public Long userId;

    /**
     * workoutId is compared and hashed, so points from different workouts never compare equal,
     * even when their readings match.
     */
    public String workoutId;

    public String deviceId;

    /**
     * 当前运动时间
     */
    public Long time;

    /**
     * 步数
     */
    public Long step;

    /**
     * 卡路里、消耗
     */
    public Long calories;

    /**
     * 距离
     */
    public Long distance;

    /**
     * 运动时长
     */
    public Long duration;

    /**
     * 心率
     */
    public Integer bpm;

    /**
     * 游泳姿势
     */
    public Integer actionPosture;

    /**
     * 当前 swolf
     */
    public Integer currentSwolf;

    /**
     * 已完成动作次数(次)
     */
    public Integer actionCount;

    /**
     * 当前趟用时
     */
    public Integer currentDuration;

    /**
     * 平均泳频
     */
    public Integer avgActionRate;

    /**
     * 最大泳频
     */
    public Integer maxActionRate;

    /**
     * 当前趟平均配速 秒*1000/距离 s/km
     */
    public Integer currentAvgPace;

    /**
     * 连续泳姿  均为泳池模式
     */
    public Integer consecutiveActionCount;

    /**
     * 配速
     */
    public Integer pace;

    /**
     * 速度 km/h
     */
    public Integer speed;


    /**
     * Returns the stored distance unchanged under the metric setting. Otherwise it converts
     * through ResourceUtils.kilometersToMiles and truncates toward zero, so a converted 3.7
     * becomes 3. A null distance throws NullPointerException in the non-metric branch only.
     */
    public Long getDistance(){
        if (!UnitUtils.isMetric()){
            return (long) (double) ResourceUtils.kilometersToMiles(distance.longValue());
        }else {
            return distance;
        }

    }
    /**
     * Compares exactly twelve fields through Objects.equals, which is null-tolerant.
     * actionPosture, currentSwolf, actionCount, currentDuration, avgActionRate, maxActionRate,
     * currentAvgPace and consecutiveActionCount are skipped.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        DeviceWorkoutPoint point = (DeviceWorkoutPoint) o;
        return Objects.equals(id, point.id) &&
                Objects.equals(userId, point.userId) &&
                Objects.equals(workoutId, point.workoutId) &&
                Objects.equals(deviceId, point.deviceId) &&
                Objects.equals(time, point.time) &&
                Objects.equals(step, point.step) &&
                Objects.equals(calories, point.calories) &&
                Objects.equals(distance, point.distance) &&
                Objects.equals(duration, point.duration) &&
                Objects.equals(bpm, point.bpm) &&
                Objects.equals(pace, point.pace) &&
                Objects.equals(speed, point.speed);
    }

    /**
     * Hashes the same twelve fields equals uses, keeping equal points on equal hashes. Mutating
     * any of them while the point sits in a hash-based collection leaves it unreachable by lookup.
     */
    @Override
    public int hashCode() {
        return Objects.hash(
                id,
                userId,
                workoutId,
                deviceId,
                time,
                step,
                calories,
                distance,
                duration,
                bpm,
                pace,
                speed
        );
    }

    /**
     * Unlike equals, this prints the swimming fields too, so two equal points can still print
     * differently.
     */
    @Override
    public String toString() {
        return "DeviceWorkoutPoint{" +
                "id='" + id + '\'' +
                ", userId=" + userId +
                ", workoutId='" + workoutId + '\'' +
                ", deviceId='" + deviceId + '\'' +
                ", time=" + time +
                ", step=" + step +
                ", calories=" + calories +
                ", distance=" + distance +
                ", duration=" + duration +
                ", bpm=" + bpm +
                ", actionPosture=" + actionPosture +
                ", currentSwolf=" + currentSwolf +
                ", actionCount=" + actionCount +
                ", currentDuration=" + currentDuration +
                ", avgActionRate=" + avgActionRate +
                ", maxActionRate=" + maxActionRate +
                ", currentAvgPace=" + currentAvgPace +
                ", consecutiveActionCount=" + consecutiveActionCount +
                ", pace=" + pace +
                ", speed=" + speed +
                '}';
    }
}
