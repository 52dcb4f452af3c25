/* Stand-in for the AMap 3D map SDK Polyline (not served). */
package com.amap.api.maps.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Copies the points it is given, so later edits to the source list are not seen.
 */
public class Polyline extends Overlay {
    private final PolylineOptions options;
    private List<LatLng> points;

    public Polyline(PolylineOptions options) {
        this.options = options;
        this.points = new ArrayList<>(options.points);
    }

    public List<LatLng> getPoints() { return points; }
    public void setPoints(List<LatLng> points) { this.points = new ArrayList<>(points); changed(); }
    public int getColor() { return options.color; }
    public float getWidth() { return options.width; }
    public boolean isDottedLine() { return options.dottedLine; }
}
