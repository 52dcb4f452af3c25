package com.prisavan.module_service.kalman.Commons;

import android.location.Location;

import com.prisavan.module_service.bean.DeviceWorkoutGpsPoint;
import com.prisavan.module_service.map.GeoPoint;

/**
 * Fits GPS (WGS-84) positions to the map: maps show GCJ-02 inside mainland China.
 */
public class MapUtils {
    public static final double ACCELEROMETER_DEFAULT_DEVIATION = 0.1;
    /** MapController.MAP_TYPE_NONE */
    private static final int MAP_TYPE_NONE = 0;

    /** A copy of the location in map coordinates; null for null. mapType NONE leaves it as is. */
    public static Location autoFitLocation(Location location, int mapType) {
        if (location == null) {
            return null;
        }
        GeoPoint p = autoFitLocation2(new GeoPoint(location.getLatitude(), location.getLongitude()), mapType);
        Location out = new Location(location);
        out.setLatitude(p.getLatitude());
        out.setLongitude(p.getLongitude());
        return out;
    }

    /** The point in map coordinates; null for null. mapType NONE leaves it as is. */
    public static GeoPoint autoFitLocation2(GeoPoint point, int mapType) {
        if (point == null || mapType == MAP_TYPE_NONE) {
            return point;
        }
        return GPSCoordinateUtils.wgs84ToGcj02(point);
    }

    /** Moves the point itself into map coordinates and returns it; null for null. */
    public static DeviceWorkoutGpsPoint autoFitLocation2(DeviceWorkoutGpsPoint point, int mapType) {
        if (point == null || mapType == MAP_TYPE_NONE) {
            return point;
        }
        GeoPoint p = GPSCoordinateUtils.wgs84ToGcj02(new GeoPoint(point.latitude, point.longitude));
        point.latitude = p.getLatitude();
        point.longitude = p.getLongitude();
        return point;
    }
}
