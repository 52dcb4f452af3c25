package com.prisavan.strava.activity.model;

/** One GPS fix of a workout: time (epoch ms) and position. */
public class StravaWorkoutGpsPoint {

    private Long time;
    private Double latitude;
    private Double longitude;

    public Long getTime() { return time; }
    public void setTime(Long time) { this.time = time; }
    public Double getLatitude() { return latitude; }
    public void setLatitude(Double latitude) { this.latitude = latitude; }
    public Double getLongitude() { return longitude; }
    public void setLongitude(Double longitude) { this.longitude = longitude; }
}
