/*
 * Writes a Track element that holds each trackpoint in list order; instances are made only through
 * trackWith.
 */
package com.prisavan.strava.tcx;

import java.util.List;

/** The points of one lap, in time order. */
public class Track implements TCXSerializable {

    private final List<Trackpoint> trackpoints;

    private Track(List<Trackpoint> trackpoints) {
        this.trackpoints = trackpoints;
    }

    public static Track trackWith(List<Trackpoint> trackpoints) {
        return new Track(trackpoints);
    }

    @Override
    public void serialize(Serializer serializer) {
        serializer.print("<Track>");
        // The list must be non-null here, unlike Lap's optional lists. An empty list writes an
        // empty Track element.
        for (Trackpoint trackpoint : trackpoints) {
            trackpoint.serialize(serializer);
        }
        serializer.print("</Track>");
    }
}
