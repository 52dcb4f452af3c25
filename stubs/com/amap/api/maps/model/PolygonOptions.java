/* Stand-in for the AMap 3D map SDK PolygonOptions (not served). */
package com.amap.api.maps.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Polygon settings: no fill and a black 10-pixel outline by default; addAll appends.
 */
public final class PolygonOptions {
    final List<LatLng> points = new ArrayList<>();
    int fillColor, strokeColor = 0xFF000000;
    float strokeWidth = 10f;

    public PolygonOptions addAll(Iterable<LatLng> points) { for (LatLng p : points) this.points.add(p); return this; }
    public PolygonOptions fillColor(int color) { fillColor = color; return this; }
    public PolygonOptions strokeColor(int color) { strokeColor = color; return this; }
    public PolygonOptions strokeWidth(float width) { strokeWidth = width; return this; }
}
