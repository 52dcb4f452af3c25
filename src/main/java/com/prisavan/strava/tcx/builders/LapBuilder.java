/*
 * Fluent builder for Lap. aLap fixes the start time, the with methods fill in the rest, and build
 * passes everything to the Lap constructor in its parameter order.
 */
package com.prisavan.strava.tcx.builders;

import com.prisavan.strava.tcx.Cadence;
import com.prisavan.strava.tcx.HeartRate;
import com.prisavan.strava.tcx.Intensity;
import com.prisavan.strava.tcx.Lap;
import com.prisavan.strava.tcx.Notes;
import com.prisavan.strava.tcx.TCXDate;
import com.prisavan.strava.tcx.Track;
import com.prisavan.strava.tcx.TriggerMethod;

import java.util.List;

public class LapBuilder {

    private final TCXDate startTime;
    /**
     * The totals and calories default to 0 and are still written, since Lap always writes its
     * primitive fields.
     */
    private double totalTime;
    private double distance;
    /**
     * Stays null, with no MaximumSpeed element written, until withMaximumSpeed is called.
     */
    private Double maximumSpeed;
    private int calories;
    private HeartRate averageHeartRate;
    private HeartRate maximumHeartRate;
    /**
     * Intensity and trigger method default to Active and Manual, so both elements are written
     * unless they are set to null.
     */
    private Intensity intensity = Intensity.ACTIVE;
    private Cadence cadence;
    private TriggerMethod triggerMethod = TriggerMethod.MANUAL;
    /**
     * Left null, so a lap built without withTracks writes no Track element.
     */
    private List<Track> tracks;
    private Notes notes;

    private LapBuilder(TCXDate startTime) {
        this.startTime = startTime;
    }

    public static LapBuilder aLap(TCXDate startTime) {
        return new LapBuilder(startTime);
    }

    /**
     * Takes seconds, so a 25 minute lap is 1500.0.
     */
    public LapBuilder withTotalTime(double seconds) {
        this.totalTime = seconds;
        return this;
    }

    public LapBuilder withDistance(double meters) {
        this.distance = meters;
        return this;
    }

    /**
     * The double is boxed into the Double field, so once this is called the speed is always
     * written, 0.0 included.
     */
    public LapBuilder withMaximumSpeed(double speed) {
        this.maximumSpeed = speed;
        return this;
    }

    public LapBuilder withCalories(int calories) {
        this.calories = calories;
        return this;
    }

    public LapBuilder withAverageHeartRate(HeartRate heartRate) {
        this.averageHeartRate = heartRate;
        return this;
    }

    public LapBuilder withMaximumHeartRate(HeartRate heartRate) {
        this.maximumHeartRate = heartRate;
        return this;
    }

    public LapBuilder withIntensity(Intensity intensity) {
        this.intensity = intensity;
        return this;
    }

    public LapBuilder withCadence(Cadence cadence) {
        this.cadence = cadence;
        return this;
    }

    public LapBuilder withTriggerMethod(TriggerMethod triggerMethod) {
        this.triggerMethod = triggerMethod;
        return this;
    }

    public LapBuilder withTracks(List<Track> tracks) {
        this.tracks = tracks;
        return this;
    }

    public LapBuilder withNotes(Notes notes) {
        this.notes = notes;
        return this;
    }

    /**
     * Each call builds a new Lap from the current values; the tracks list is passed on as it is.
     */
    public Lap build() {
        return new Lap(startTime, totalTime, distance, maximumSpeed, calories, averageHeartRate, maximumHeartRate,
                intensity, cadence, triggerMethod, tracks, notes);
    }
}
