/*
 * Writes one Trackpoint element with its children in a fixed order: time, position, altitude,
 * distance, heart rate, cadence and extensions. Each part is skipped when null, the time included,
 * so a point may carry as little as a time.
 */
package com.prisavan.strava.tcx;

/**
 * One point of a track; every part but the time may be missing. A negative distance is
 * treated as unknown.
 */
public class Trackpoint implements TCXSerializable {

    private final TCXDate time;
    private final Position position;
    private final Double altitudeMeters;
    private final Double distanceMeters;
    private final HeartRate heartRate;
    private final Cadence cadence;
    private final TCXExtension extension;

    public Trackpoint(TCXDate time, Position position, Double altitudeMeters, Double distanceMeters,
                      HeartRate heartRate, Cadence cadence, TCXExtension extension) {
        this.time = time;
        this.position = position;
        this.altitudeMeters = altitudeMeters;
        this.distanceMeters = distanceMeters;
        this.heartRate = heartRate;
        this.cadence = cadence;
        this.extension = extension;
    }

    @Override
    public void serialize(Serializer serializer) {
        serializer.print("<Trackpoint>");
        // TCXDate's toString gives the element text, which passes through Xml.escape.
        Xml.element(serializer, "Time", time);
        if (position != null) position.serialize(serializer);
        Xml.element(serializer, "AltitudeMeters", altitudeMeters);
        // Distance needs a value that is also non-negative: -1.0 writes nothing, while 0.0 is
        // written.
        if (distanceMeters != null && distanceMeters >= 0) Xml.element(serializer, "DistanceMeters", distanceMeters);
        if (heartRate != null) heartRate.serialize(serializer, "HeartRateBpm");
        if (cadence != null) Xml.element(serializer, "Cadence", cadence.getValue());
        // The extension writes only its inner content; the Extensions wrapper around it is added
        // here.
        if (extension != null) {
            serializer.print("<Extensions>");
            extension.serialize(serializer);
            serializer.print("</Extensions>");
        }
        serializer.print("</Trackpoint>");
    }
}
