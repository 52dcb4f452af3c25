/*
 * Holds one lap and writes it as a TCX Lap element, with StartTime as an attribute and the
 * children in a fixed order: the totals, heart rates, intensity, cadence, trigger method, tracks
 * and notes. Reordering the print calls reorders the elements in the file. Reference-typed parts
 * are skipped when null, while the primitive time, distance and calories are always written.
 */
package com.prisavan.strava.tcx;

import java.util.List;

/** One lap with its totals and tracks, written in the schema's element order. */
public class Lap implements TCXSerializable {

    private final TCXDate startTime;
    private final double totalTimeSeconds;
    private final double distanceMeters;
    private final Double maximumSpeed;
    private final int calories;
    private final HeartRate averageHeartRate;
    private final HeartRate maximumHeartRate;
    private final Intensity intensity;
    private final Cadence cadence;
    private final TriggerMethod triggerMethod;
    private final List<Track> tracks;
    private final Notes notes;

    public Lap(TCXDate startTime, double totalTimeSeconds, double distanceMeters, Double maximumSpeed, int calories,
               HeartRate averageHeartRate, HeartRate maximumHeartRate, Intensity intensity, Cadence cadence,
               TriggerMethod triggerMethod, List<Track> tracks, Notes notes) {
        this.startTime = startTime;
        this.totalTimeSeconds = totalTimeSeconds;
        this.distanceMeters = distanceMeters;
        this.maximumSpeed = maximumSpeed;
        this.calories = calories;
        this.averageHeartRate = averageHeartRate;
        this.maximumHeartRate = maximumHeartRate;
        this.intensity = intensity;
        this.cadence = cadence;
        this.triggerMethod = triggerMethod;
        this.tracks = tracks;
        this.notes = notes;
    }

    @Override
    public void serialize(Serializer serializer) {
        // TCXDate's toString gives the attribute text in UTC.
        serializer.print("<Lap StartTime=\"" + startTime + "\">");
        // The doubles are written through String.valueOf, so a 90 second lap appears as 90.0.
        Xml.element(serializer, "TotalTimeSeconds", totalTimeSeconds);
        Xml.element(serializer, "DistanceMeters", distanceMeters);
        // maximumSpeed is a boxed Double, so an unset speed is null and writes no element, while a
        // 0 in a primitive field is still written.
        Xml.element(serializer, "MaximumSpeed", maximumSpeed);
        Xml.element(serializer, "Calories", calories);
        // HeartRate adds the inner Value element itself and writes nothing when its bpm is null.
        if (averageHeartRate != null) averageHeartRate.serialize(serializer, "AverageHeartRateBpm");
        if (maximumHeartRate != null) maximumHeartRate.serialize(serializer, "MaximumHeartRateBpm");
        Xml.element(serializer, "Intensity", intensity);
        // Cadence is unwrapped to its int and written as plain element text.
        if (cadence != null) Xml.element(serializer, "Cadence", cadence.getValue());
        Xml.element(serializer, "TriggerMethod", triggerMethod);
        // Each track becomes its own Track element, in list order; a null list writes none.
        if (tracks != null) {
            for (Track track : tracks) track.serialize(serializer);
        }
        if (notes != null) notes.serialize(serializer);
        serializer.print("</Lap>");
    }
}
