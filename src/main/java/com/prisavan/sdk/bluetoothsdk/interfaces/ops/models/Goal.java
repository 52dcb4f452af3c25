/*
 * Holds a device's goal values as plain int fields, each with a getter and setter. Nothing is
 * checked or converted, so whatever is set, including zero or a negative number, is read back
 * unchanged. Fields start at 0 until a setter is called, and toString prints every field in
 * declaration order for logging.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops.models;

// 设备目标实体类
public class Goal {
    // 设置的步数目标
    private int step;
    // 设置的卡路里目标
    private int calorie;
    // 设置的距离目标
    private int distance;
    // 设置的睡眠目标
    private int sleep;
    // 设置的运动目标
    private int duration;
    /**
     * Like the other goal fields, these two carry no unit conversion here, and no method ties one
     * to the other, so keeping them consistent is left to the caller.
     */
    private int otDistance;
    private int otDistanceMile;


    public int getStep() {
        return step;
    }

    public void setStep(int step) {
        this.step = step;
    }

    public int getCalorie() {
        return calorie;
    }

    public void setCalorie(int calorie) {
        this.calorie = calorie;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public int getSleep() {
        return sleep;
    }

    public void setSleep(int sleep) {
        this.sleep = sleep;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getOtDistance() {
        return otDistance;
    }

    public void setOtDistance(int otDistance) {
        this.otDistance = otDistance;
    }

    public int getOtDistanceMile() {
        return otDistanceMile;
    }

    public void setOtDistanceMile(int otDistanceMile) {
        this.otDistanceMile = otDistanceMile;
    }

    @Override
    public String toString() {
        return "Goal{" +
                "step=" + step +
                ", calorie=" + calorie +
                ", distance=" + distance +
                ", sleep=" + sleep +
                ", duration=" + duration +
                ", otDistance=" + otDistance +
                ", otDistanceMile=" + otDistanceMile +
                '}';
    }
}
