/* Stand-in for the AMap 3D map SDK PolylineOptions (not served). */
package com.amap.api.maps.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Line settings, black and 10 wide by default; add and addAll append points.
 */
public final class PolylineOptions {
    final List<LatLng> points = new ArrayList<>();
    int color = 0xFF000000;
    float width = 10f;
    boolean gradient, dottedLine;
    List<Integer> colorValues;

    public PolylineOptions add(LatLng... points) { Collections.addAll(this.points, points); return this; }
    public PolylineOptions addAll(Iterable<LatLng> points) { for (LatLng p : points) this.points.add(p); return this; }
    public PolylineOptions color(int color) { this.color = color; return this; }
    public PolylineOptions width(float width) { this.width = width; return this; }
    public PolylineOptions useGradient(boolean gradient) { this.gradient = gradient; return this; }
    public PolylineOptions colorValues(List<Integer> colorValues) { this.colorValues = colorValues; return this; }
    public void setDottedLine(boolean dottedLine) { this.dottedLine = dottedLine; }
    public boolean isDottedLine() { return dottedLine; }
}
