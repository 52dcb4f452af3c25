/* Stand-in for the AMap location SDK CoordinateConverter (not served): great-circle distance in metres. */
package com.amap.api.location;

/**
 * Haversine distance on a sphere of radius 6378137 m; a null point gives 0.
 */
public class CoordinateConverter {
    private static final double EARTH_RADIUS = 6378137.0;

    public static float calculateLineDistance(DPoint start, DPoint end) {
        if (start == null || end == null) return 0f;
        double lat1 = Math.toRadians(start.getLatitude()), lat2 = Math.toRadians(end.getLatitude());
        double dLat = lat2 - lat1, dLng = Math.toRadians(end.getLongitude() - start.getLongitude());
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return (float) (2 * EARTH_RADIUS * Math.asin(Math.min(1, Math.sqrt(a))));
    }
}
