/*
 * Immutable bundle of thirteen options fixed at construction. GPSLocationProvider passes
 * gpsMinTime and gpsMinDistance straight to requestLocationUpdates as the minimum interval and
 * distance between fixes.
 */
package com.prisavan.module_service.kalman.Services;

import com.prisavan.module_service.kalman.Interfaces.ILogger;

/**
 * Settings of KalmanLocationService. gpsMinTime (ms) and gpsMinDistance (m) go to the location
 * providers; logger (may be null) receives trace lines; fixes from mock providers are dropped when
 * filterMockGpsCoordinates is set.
 */
public class Settings {
    public final double accelerationDeviation;
    /**
     * Widened to a float when handed to the location manager.
     */
    public final int gpsMinDistance;
    /**
     * Widened to a long when handed to requestLocationUpdates.
     */
    public final int gpsMinTime;
    public final int positionMinTime;
    public final int geoHashPrecision;
    public final int geoHashMinPointCount;
    public final double sensorFrequencyHz;
    public final ILogger logger;
    public final boolean filterMockGpsCoordinates;
    public final boolean useGpsSpeed;
    public final boolean useFusedProvider;
    public final double velFactor;
    public final double posFactor;

    /**
     * Arguments bind to fields by position; several int and double parameters sit side by side, so
     * a swapped pair compiles and runs with the wrong values.
     */
    public Settings(double accelerationDeviation, int gpsMinDistance, int gpsMinTime, int positionMinTime,
                    int geoHashPrecision, int geoHashMinPointCount, double sensorFrequencyHz, ILogger logger,
                    boolean filterMockGpsCoordinates, boolean useGpsSpeed, boolean useFusedProvider,
                    double velFactor, double posFactor) {
        this.accelerationDeviation = accelerationDeviation;
        this.gpsMinDistance = gpsMinDistance;
        this.gpsMinTime = gpsMinTime;
        this.positionMinTime = positionMinTime;
        this.geoHashPrecision = geoHashPrecision;
        this.geoHashMinPointCount = geoHashMinPointCount;
        this.sensorFrequencyHz = sensorFrequencyHz;
        this.logger = logger;
        this.filterMockGpsCoordinates = filterMockGpsCoordinates;
        this.useGpsSpeed = useGpsSpeed;
        this.useFusedProvider = useFusedProvider;
        this.velFactor = velFactor;
        this.posFactor = posFactor;
    }
}
