/* Stand-in for HMS Map Kit Projection (not served): screen pixels <-> coordinates in Web Mercator at the camera's zoom. */
package com.huawei.hms.maps;

import android.graphics.Point;

import com.huawei.hms.maps.model.LatLng;
import com.huawei.hms.maps.model.LatLngBounds;
import com.huawei.hms.maps.model.VisibleRegion;

public final class Projection {
    private final HuaweiMap map;

    Projection(HuaweiMap map) {
        this.map = map;
    }

    static double worldX(double lng, double zoom) {
        return (lng + 180) / 360 * 256 * Math.pow(2, zoom);
    }

    static double worldY(double lat, double zoom) {
        double s = Math.sin(Math.toRadians(Math.max(-85.0511, Math.min(85.0511, lat))));
        return (0.5 - Math.log((1 + s) / (1 - s)) / (4 * Math.PI)) * 256 * Math.pow(2, zoom);
    }

    static LatLng fromWorld(double x, double y, double zoom) {
        double size = 256 * Math.pow(2, zoom);
        return new LatLng(Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y / size)))), x / size * 360 - 180);
    }

    /**
     * This stub maps pixels through a flat Web Mercator plane at the camera zoom and ignores tilt
     * and bearing, which the Map Kit projection takes into account.
     */
    public Point toScreenLocation(LatLng latLng) {
        double z = map.zoom;
        return new Point((int) Math.round(map.centerX() + worldX(latLng.longitude, z) - worldX(map.target.longitude, z)),
                (int) Math.round(map.centerY() + worldY(latLng.latitude, z) - worldY(map.target.latitude, z)));
    }

    public LatLng fromScreenLocation(Point point) {
        double z = map.zoom;
        return fromWorld(worldX(map.target.longitude, z) + point.x - map.centerX(), worldY(map.target.latitude, z) + point.y - map.centerY(), z);
    }

    public VisibleRegion getVisibleRegion() {
        LatLng sw = fromScreenLocation(new Point(0, map.height()));
        LatLng ne = fromScreenLocation(new Point(map.width(), 0));
        return new VisibleRegion(new LatLngBounds(sw, ne));
    }
}
