/*
 * Receives satellite count and signal updates from a location provider.
 */
package com.prisavan.module_service.kalman.locationProviders;

public interface GPSCallback {
    void gpsStatusChanged(int satteliteCount, int signal);
}
