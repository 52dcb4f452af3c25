/*
 * Writes a Position element with the latitude and then the longitude as child elements.
 */
package com.prisavan.strava.tcx;

/** A position in degrees. */
public class Position implements TCXSerializable {

    private final double latitude;
    private final double longitude;

    public Position(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public void serialize(Serializer serializer) {
        // Each double goes through Java's string conversion, so Position(51.5, -0.12) gives 51.5
        // and -0.12 as the element texts.
        serializer.print("<Position><LatitudeDegrees>" + latitude + "</LatitudeDegrees><LongitudeDegrees>"
                + longitude + "</LongitudeDegrees></Position>");
    }
}
