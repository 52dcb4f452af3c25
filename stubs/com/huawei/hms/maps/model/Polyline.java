/* Stand-in for HMS Map Kit Polyline (not served). */
package com.huawei.hms.maps.model;

import java.util.ArrayList;
import java.util.List;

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
    public List<PatternItem> getPattern() { return options.pattern; }
}
