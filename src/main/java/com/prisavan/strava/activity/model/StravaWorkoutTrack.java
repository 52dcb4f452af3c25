/*
 * Mutable holder whose fields are all boxed, so a point can carry a position, a heart rate or a
 * distance and leave the rest null.
 */
package com.prisavan.strava.activity.model;

/** One TCX track point built from the samples and fixes: time, position, heart rate or distance. */
public class StravaWorkoutTrack {

    private Long time;
    private Double latitude;
    private Double longitude;
    /**
     * Integer heart rate and Long distance use the same types as StravaWorkoutPoint, so values
     * copy across without conversion.
     */
    private Integer bpm;
    private Long distance;

    public Long getTime() { return time; }
    public void setTime(Long time) { this.time = time; }
    public Double getLatitude() { return latitude; }
    public void setLatitude(Double latitude) { this.latitude = latitude; }
    public Double getLongitude() { return longitude; }
    public void setLongitude(Double longitude) { this.longitude = longitude; }
    public Integer getBpm() { return bpm; }
    public void setBpm(Integer bpm) { this.bpm = bpm; }
    public Long getDistance() { return distance; }
    public void setDistance(Long distance) { this.distance = distance; }
}
