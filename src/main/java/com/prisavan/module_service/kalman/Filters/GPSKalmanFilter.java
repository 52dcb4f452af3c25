package com.prisavan.module_service.kalman.Filters;

import android.location.Location;

/**
 * A one-state Kalman filter per axis on latitude/longitude. The measurement noise is the fix's
 * accuracy; the process noise grows with elapsed time at Q_METRES_PER_SECOND.
 */
public class GPSKalmanFilter {
    private static final double Q_METRES_PER_SECOND = 3.0;
    private static final float MIN_ACCURACY = 1f;

    private double lat;
    private double lng;
    private long timeMillis;
    /** Variance of the estimate in square metres. */
    private double variance;

    public GPSKalmanFilter(Location seed) {
        lat = seed.getLatitude();
        lng = seed.getLongitude();
        timeMillis = seed.getTime();
        float accuracy = Math.max(seed.getAccuracy(), MIN_ACCURACY);
        variance = accuracy * accuracy;
    }

    /** Folds a new fix into the estimate and returns a copy of the fix at the estimated position. */
    public Location processState(Location loc) {
        float accuracy = Math.max(loc.getAccuracy(), MIN_ACCURACY);
        long dt = loc.getTime() - timeMillis;
        if (dt > 0) {
            variance += dt * Q_METRES_PER_SECOND * Q_METRES_PER_SECOND / 1000.0;
            timeMillis = loc.getTime();
        }
        double k = variance / (variance + accuracy * accuracy);
        lat += k * (loc.getLatitude() - lat);
        lng += k * (loc.getLongitude() - lng);
        variance = (1 - k) * variance;

        Location out = new Location(loc);
        out.setLatitude(lat);
        out.setLongitude(lng);
        out.setAccuracy((float) Math.sqrt(variance));
        return out;
    }
}
