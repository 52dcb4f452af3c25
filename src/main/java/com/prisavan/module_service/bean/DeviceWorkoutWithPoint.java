/*
 * Bundles one DeviceWorkout with its lists of data points, locations, pause sections and GPS
 * points so they can be serialized and passed together.
 */
package com.prisavan.module_service.bean;

import java.io.Serializable;
import java.util.List;

public class DeviceWorkoutWithPoint implements Serializable {


    public DeviceWorkout workout;
    public List<DeviceWorkoutPoint> workoutPoints;

    public List<DeviceWorkoutLocation> workoutLocations;
    public List<DeviceWorkoutSuspendedSection> suspendedSections;

    public List<DeviceWorkoutGpsPoint> workoutGpsPoints;

    /**
     * Prints the workout, points and pause sections in full, but only the sizes of the location
     * and GPS lists, or null when a list is missing.
     */
    @Override
    public String toString() {
        return "DeviceWorkoutWithPoint{" +
                "workout=" + workout +
                ", workoutPoints=" + workoutPoints +
                ", workoutLocations=" + (workoutLocations != null ? workoutLocations.size() : null) +
                ", suspendedSections=" + suspendedSections +
                ", workoutGpsPoints=" + (workoutGpsPoints != null ? workoutGpsPoints.size() : null) +
                '}';
    }
}
