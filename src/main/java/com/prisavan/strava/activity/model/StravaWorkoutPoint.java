/*
 * Plain mutable holder with boxed fields, so any measure that was never set for a sample stays
 * null rather than zero.
 */
package com.prisavan.strava.activity.model;

/**
 * One per-second sample of a workout: time (epoch ms), heart rate, cumulative distance (m),
 * calories, speed, pace and average pace so far.
 */
public class StravaWorkoutPoint {

    private Long time;
    private Integer bpm;
    private Long distance;
    /**
     * Calories are held as a boxed Long; null means the value was never set.
     */
    private Long calories;
    private Integer speed;
    private Integer pace;
    private Integer currentAvgPace;

    /**
     * Getters return the boxed values, so unboxing a null into a primitive throws
     * NullPointerException.
     */
    public Long getTime() { return time; }
    public void setTime(Long time) { this.time = time; }
    public Integer getBpm() { return bpm; }
    public void setBpm(Integer bpm) { this.bpm = bpm; }
    public Long getDistance() { return distance; }
    public void setDistance(Long distance) { this.distance = distance; }
    public Long getCalories() { return calories; }
    public void setCalories(Long calories) { this.calories = calories; }
    public Integer getSpeed() { return speed; }
    public void setSpeed(Integer speed) { this.speed = speed; }
    public Integer getPace() { return pace; }
    public void setPace(Integer pace) { this.pace = pace; }
    public Integer getCurrentAvgPace() { return currentAvgPace; }
    public void setCurrentAvgPace(Integer currentAvgPace) { this.currentAvgPace = currentAvgPace; }
}
