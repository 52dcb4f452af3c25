/*
 * Tests whether a point falls in latitude/longitude boxes for Taiwan, mainland China and Vietnam.
 * The China test subtracts the other two boxes where they overlap it.
 */
package com.prisavan.module_service.util;

import android.content.Context;

/**
 * Rough country tests by bounding boxes, to pick the map provider and coordinate system.
 * Mainland China excludes the Taiwan box.
 */
public class GeoUtils {

    private static final GeoUtils INSTANCE = new GeoUtils();

    public static GeoUtils getInstance() {
        return INSTANCE;
    }

    public boolean isInTaiwan(Context context, double latitude, double longitude) {
        // The bounds are inclusive on all four sides.
        return latitude >= 21.8 && latitude <= 25.4 && longitude >= 119.3 && longitude <= 122.1;
    }

    public boolean isInChina(Context context, double latitude, double longitude) {
        return latitude >= 18.1 && latitude <= 53.6 && longitude >= 73.5 && longitude <= 134.8
                && !isInTaiwan(context, latitude, longitude)
                && !isInVietnam(context, latitude, longitude);
    }

    public boolean isInVietnam(Context context, double latitude, double longitude) {
        // The corner at latitude ≥ 21.5 and longitude ≥ 106.7 is cut out. So (22.0, 107.0) is not
        // Vietnam, falls in the China box and counts as China.
        return latitude >= 8.5 && latitude <= 22.4 && longitude >= 102.1 && longitude <= 109.5
                && !(latitude >= 21.5 && longitude >= 106.7);
    }
}
