/*
 * Holds the summary of one workout as public mutable fields and is serializable, so the whole
 * record can be passed between components. Callers that want distance in the user's unit call
 * getDistance, which converts only when UnitUtils reports a non-metric setting.
 * getSwimmingDistanceStr formats the raw field through NumberUtils. equals and hashCode work on
 * the stored field values, so the unit setting never affects comparison.
 */
package com.prisavan.module_service.bean;

import com.prisavan.module_service.util.NumberUtils;
import com.prisavan.module_service.util.ResourceUtils;
import com.prisavan.module_service.util.UnitUtils;

import java.io.Serializable;
import java.util.Objects;

public class DeviceWorkout implements Serializable {

    /**
     * 主键Id，uuid
     */
    public String id;

    /**
     * 用户id
     */
    public Long userId;

    /**
     * 设备id
     */
    public String deviceId;

    /**
     * 开始时间
     */
    public Long startTime;

    /**
     * 结束时间
     */
    public Long endTime;

    /**
     * 运动类型
     */
    public Integer type;

    /**
     * 步数
     */
    public Long step;

    /**
     * 卡路里
     */
    public Long calories;

    /**
     * 距离，总时长
     */
    public Long distance;
    /**
     * duration shares the distance comment above. Like every boxed field here it stays null until
     * a caller assigns it, and equals treats two nulls as equal.
     */
    public Long duration;

    /**
     * 速度配速
     */
    public Long pace;
    /**
     * speed is the only Double among the measurements, so equals compares it with Double.equals:
     * NaN matches NaN, but 0.0 does not match -0.0.
     */
    public Double speed;

    public Integer vo2max;

    public Long lapDuration;

    /**
     * 心率
     */
    public Integer bpm;

    /**
     * 热身训练时长
     */
    public Long warmupDuration;

    /**
     * 燃脂训练时长
     */
    public Long burningDuration;

    /**
     * 有氧训练时长
     */
    public Long aerobicDuration;

    /**
     * 无氧训练时长
     */
    public Long anaerobicDuration;

    /**
     * 极限训练时长
     */
    public Long limitDuration;

    /**
     * 是否上传
     */
    public boolean uploaded = true;

    /**
     * 是否同步谷歌
     */
    public boolean has_sync_google = true;

    /**
     * 休息时长
     */
    public Long restDuration;

    /**
     * 海拔
     */
    public Integer elevationGain;
    /**
     * elevationLoss and elevationNow share the elevation comment above and are compared and hashed
     * like elevationGain.
     */
    public Integer elevationLoss;
    public Integer elevationNow;

    /**
     * 泳姿
     */
    public Integer actionCount;
    /**
     * These swimming counters share the swim-posture comment above and take part in equals,
     * hashCode and toString like the general measurements.
     */
    public Integer swolf;
    public Integer actionPosture;
    public Integer laps;
    public Integer actionRate;
    public Integer maxConsecutiveActionCount;
    public Integer interruptActionCount;

    /**
     * 不同心率等级的时长
     */
    public Integer actualDuration1, actualDuration2, actualDuration3;

    /**
     * 有氧训练效果
     */
    public Integer aerobicTrainingEffect;

    /**
     * 无氧训练效果
     */
    public Integer anaerobicTrainingEffect;

    /**
     * 运动触地
     */
    public Integer strike;

    /**
     * 恢复时长
     */
    public Integer recoveryTime;

    /**
     * 步频
     */
    public Integer cadence;

    /**
     * 游泳 池长
     */
    public Integer poolLength;

    /**
     * has_sync_strava starts as true like the other sync flags, but equals, hashCode and toString
     * all leave it out. Two workouts that differ only in this flag are therefore equal and print
     * the same.
     */
    public boolean has_sync_strava = true;

    /**
     * 最大气压，最小气压，
     */
    public Integer maxPressure, minPressure;


    /**
     * Returns the stored distance unchanged under the metric setting. Otherwise it passes the
     * value to ResourceUtils.kilometersToMiles and truncates the result toward zero, so a
     * converted 6.9 comes back as 6. In the non-metric branch a null distance throws
     * NullPointerException from longValue(), while the metric branch simply returns null.
     */
    public Long getDistance(){
        if (!UnitUtils.isMetric()){
            // The final cast to long drops the fractional part rather than rounding it.
            return (long) (double) ResourceUtils.kilometersToMiles(distance.longValue());
        }else {
            return distance;
        }

    }

    /**
     * Matches only objects of exactly this class, since getClass is compared, so a subclass
     * instance never equals a DeviceWorkout. The boxed fields then go through Objects.equals, so a
     * null on both sides counts as a match.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        DeviceWorkout that = (DeviceWorkout) o;
        // The primitive flags are tested first with ==, which lets most mismatches end before the
        // long chain. The raw distance field is compared here, not getDistance.
        return uploaded == that.uploaded && has_sync_google == that.has_sync_google &&
                Objects.equals(id, that.id) && Objects.equals(userId, that.userId) &&
                Objects.equals(deviceId, that.deviceId) && Objects.equals(startTime, that.startTime) &&
                Objects.equals(endTime, that.endTime) && Objects.equals(type, that.type) &&
                Objects.equals(step, that.step) && Objects.equals(calories, that.calories) &&
                Objects.equals(distance, that.distance) && Objects.equals(duration, that.duration) &&
                Objects.equals(pace, that.pace) && Objects.equals(speed, that.speed) &&
                Objects.equals(lapDuration, that.lapDuration) && Objects.equals(bpm, that.bpm) &&
                Objects.equals(warmupDuration, that.warmupDuration) &&
                Objects.equals(burningDuration, that.burningDuration) &&
                Objects.equals(aerobicDuration, that.aerobicDuration) &&
                Objects.equals(anaerobicDuration, that.anaerobicDuration) &&
                Objects.equals(limitDuration, that.limitDuration) && Objects.equals(restDuration, that.restDuration) &&
                Objects.equals(elevationGain, that.elevationGain) && Objects.equals(elevationLoss, that.elevationLoss) &&
                Objects.equals(elevationNow, that.elevationNow) && Objects.equals(actionCount, that.actionCount) &&
                Objects.equals(swolf, that.swolf) && Objects.equals(actionPosture, that.actionPosture) &&
                Objects.equals(laps, that.laps) && Objects.equals(actionRate, that.actionRate) &&
                Objects.equals(maxConsecutiveActionCount, that.maxConsecutiveActionCount) &&
                Objects.equals(interruptActionCount, that.interruptActionCount) &&
                Objects.equals(actualDuration1, that.actualDuration1) &&
                Objects.equals(actualDuration2, that.actualDuration2) &&
                Objects.equals(actualDuration3, that.actualDuration3) &&
                Objects.equals(aerobicTrainingEffect, that.aerobicTrainingEffect) &&
                Objects.equals(anaerobicTrainingEffect, that.anaerobicTrainingEffect) &&
                Objects.equals(strike, that.strike) && Objects.equals(recoveryTime, that.recoveryTime) &&
                Objects.equals(cadence, that.cadence) && Objects.equals(poolLength, that.poolLength) &&
                Objects.equals(vo2max, that.vo2max) && Objects.equals(maxPressure, that.maxPressure) &&
                Objects.equals(minPressure, that.minPressure);
    }

    /**
     * Hashes exactly the fields that equals compares, which keeps equal objects on equal hash
     * codes; a field added to one method must be added to the other. Because the fields are public
     * and mutable, changing one after the object has gone into a HashSet or become a HashMap key
     * leaves it in the wrong bucket.
     */
    @Override
    public int hashCode() {
        return Objects.hash(
                id,
                userId,
                deviceId,
                startTime,
                endTime,
                type,
                step,
                calories,
                distance,
                duration,
                pace,
                speed,
                lapDuration,
                bpm,
                warmupDuration,
                burningDuration,
                aerobicDuration,
                anaerobicDuration,
                limitDuration,
                uploaded,
                has_sync_google,
                restDuration,
                elevationGain,
                elevationLoss,
                elevationNow,
                actionCount,
                swolf,
                actionPosture,
                laps,
                actionRate,
                maxConsecutiveActionCount,
                interruptActionCount,
                actualDuration1,
                actualDuration2,
                actualDuration3,
                aerobicTrainingEffect,
                anaerobicTrainingEffect,
                strike,
                recoveryTime,
                cadence,
                poolLength,
                vo2max,
                maxPressure,
                minPressure
        );
    }

    /**
     * Returns "0.00" when distance is null. Otherwise it passes the raw stored distance, not
     * getDistance, to NumberUtils.isMetricDistance_Swimming and turns that result into text by
     * string conversion, so the output format follows whatever that result prints as.
     */
    public String getSwimmingDistanceStr() {
        return distance == null ? "0.00" : (NumberUtils.isMetricDistance_Swimming(distance) + "");
    }

    /**
     * Single-quotes the String fields and prints any null field as the word null, so a missing id
     * shows as 'null'.
     */
    @Override
    public String toString() {
        return "DeviceWorkout{" +
                "id='" + id + '\'' +
                ", userId=" + userId +
                ", deviceId='" + deviceId + '\'' +
                ", startTime=" + startTime +
                ", endTime=" + endTime +
                ", type=" + type +
                ", step=" + step +
                ", calories=" + calories +
                ", distance=" + distance +
                ", duration=" + duration +
                ", pace=" + pace +
                ", speed=" + speed +
                ", lapDuration=" + lapDuration +
                ", bpm=" + bpm +
                ", warmupDuration=" + warmupDuration +
                ", burningDuration=" + burningDuration +
                ", aerobicDuration=" + aerobicDuration +
                ", anaerobicDuration=" + anaerobicDuration +
                ", limitDuration=" + limitDuration +
                ", uploaded=" + uploaded +
                ", has_sync_google=" + has_sync_google +
                ", restDuration=" + restDuration +
                ", elevationGain=" + elevationGain +
                ", elevationLoss=" + elevationLoss +
                ", elevationNow=" + elevationNow +
                ", actionCount=" + actionCount +
                ", swolf=" + swolf +
                ", actionPosture=" + actionPosture +
                ", laps=" + laps +
                ", actionRate=" + actionRate +
                ", maxConsecutiveActionCount=" + maxConsecutiveActionCount +
                ", interruptActionCount=" + interruptActionCount +
                ", actualDuration1=" + actualDuration1 +
                ", actualDuration2=" + actualDuration2 +
                ", actualDuration3=" + actualDuration3 +
                ", aerobicTrainingEffect=" + aerobicTrainingEffect +
                ", anaerobicTrainingEffect=" + anaerobicTrainingEffect +
                ", strike=" + strike +
                ", recoveryTime=" + recoveryTime +
                ", cadence=" + cadence +
                ", poolLength=" + poolLength +
                ", vo2max=" + vo2max +
                ", maxPressure=" + maxPressure +
                ", minPressure=" + minPressure +
                '}';
    }
}
