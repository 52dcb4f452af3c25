/* Stand-in for HMS Map Kit Polygon (not served). */
package com.huawei.hms.maps.model;

import java.util.List;

public class Polygon extends Overlay {
    private final PolygonOptions options;

    public Polygon(PolygonOptions options) {
        this.options = options;
    }

    public List<LatLng> getPoints() { return options.points; }
    public int getFillColor() { return options.fillColor; }
    public int getStrokeColor() { return options.strokeColor; }
    public float getStrokeWidth() { return options.strokeWidth; }
}
