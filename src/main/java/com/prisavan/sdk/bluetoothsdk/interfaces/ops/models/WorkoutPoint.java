/*
 * Holds one sample of a workout's time series, the element type of Workout's point list, with
 * plain getters and setters for each value. Metric fields start at -255 and state at -1, so a new
 * point passes neither marker test. isSuspended and isSuspendedEnd report a suspended point or the
 * end of a suspension when a metric holds -2 or -1, or state holds 2 or 3.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops.models;

public class WorkoutPoint {

    private long time;

    private long offsetTime;
    /**
     * A metric that is never set keeps -255, which differs from the -2 and -1 markers, so such a
     * point counts as neither suspended nor suspended-end.
     */
    private long step = -255;
    private long calories = -255;
    private long distance = -255;

    private long duration = -255;
    private int bpm = -255;
    private int pace = -255;
    private int speed = -255;

    private int actionPosture;
    private int currentSwolf;
    private int actionCount = 0;
    private int currentDuration = 0;
    private int avgActionRate = 0;
    private int maxActionRate = 0;
    private int currentAvgPace = 0;
    private int consecutiveActionCount = 0;
    /**
     * Starts at -1, which matches neither state 2 nor state 3 used by the marker tests.
     */
    private int state = -1;
    /**
     * True when any of step, calories, distance, duration or bpm equals -2, or state equals 2;
     * pace and speed are not checked. A point with step -2 and every other field normal counts as
     * suspended.
     */
    public boolean isSuspended() {
        if (step == -2 || calories == -2 || distance == -2 || duration == -2 || bpm == -2 || state ==2 ) {
            return true;
        }
        return false;
    }

    /**
     * Same test with -1 and state 3. A point can pass both tests at once if one field holds -2 and
     * another holds -1.
     */
    public boolean isSuspendedEnd() {
        if (step == -1 || calories == -1 || distance == -1 || duration == -1 || bpm == -1|| state ==3) {
            return true;
        }
        return false;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public long getOffsetTime() {
        return offsetTime;
    }

    public void setOffsetTime(long offsetTime) {
        this.offsetTime = offsetTime;
    }

    public long getStep() {
        return step;
    }

    public void setStep(long step) {
        this.step = step;
    }

    public long getCalories() {
        return calories;
    }

    public void setCalories(long calories) {
        this.calories = calories;
    }

    public long getDistance() {
        return distance;
    }

    public void setDistance(long distance) {
        this.distance = distance;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public int getBpm() {
        return bpm;
    }

    public void setBpm(int bpm) {
        this.bpm = bpm;
    }

    public int getPace() {
        return pace;
    }

    public void setPace(int pace) {
        this.pace = pace;
    }

    public int getSpeed() {
        return speed;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    public int getActionCount() {
        return actionCount;
    }

    public void setActionCount(int actionCount) {
        this.actionCount = actionCount;
    }

    public int getConsecutiveActionCount() {
        return consecutiveActionCount;
    }

    public void setConsecutiveActionCount(int consecutiveActionCount) {
        this.consecutiveActionCount = consecutiveActionCount;
    }

    public int getActionPosture() {
        return actionPosture;
    }

    public void setActionPosture(int actionPosture) {
        this.actionPosture = actionPosture;
    }

    public int getCurrentSwolf() {
        return currentSwolf;
    }

    public void setCurrentSwolf(int currentSwolf) {
        this.currentSwolf = currentSwolf;
    }

    public int getCurrentDuration() {
        return currentDuration;
    }

    public void setCurrentDuration(int currentDuration) {
        this.currentDuration = currentDuration;
    }

    public int getAvgActionRate() {
        return avgActionRate;
    }

    public void setAvgActionRate(int avgActionRate) {
        this.avgActionRate = avgActionRate;
    }

    public int getMaxActionRate() {
        return maxActionRate;
    }

    public void setMaxActionRate(int maxActionRate) {
        this.maxActionRate = maxActionRate;
    }

    public int getCurrentAvgPace() {
        return currentAvgPace;
    }

    public void setCurrentAvgPace(int currentAvgPace) {
        this.currentAvgPace = currentAvgPace;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    @Override
    public String toString() {
        // Prints every field as stored, so the -255, -2 and -1 markers appear unchanged rather
        // than as empty values.
        return "WorkoutPoint{" +
                "time=" + time +
                ", offsetTime=" + offsetTime +
                ", step=" + step +
                ", calories=" + calories +
                ", distance=" + distance +
                ", duration=" + duration +
                ", bpm=" + bpm +
                ", pace=" + pace +
                ", speed=" + speed +
                ", actionPosture=" + actionPosture +
                ", currentSwolf=" + currentSwolf +
                ", actionCount=" + actionCount +
                ", currentDuration=" + currentDuration +
                ", avgActionRate=" + avgActionRate +
                ", maxActionRate=" + maxActionRate +
                ", currentAvgPace=" + currentAvgPace +
                ", consecutiveActionCount=" + consecutiveActionCount +
                ", state=" + state +
                '}';
    }
}
