package com.prisavan.module_service.kalman.Interfaces;

/**
 * Receives the GPS state: satellites and signal (0..100), enabled, last accuracy.
 */
public interface LocationServiceStatusInterface {
    void GPSStatusChanged(int satteliteCount, int signal);

    void GPSEnabledChanged(boolean enabled);

    void lastLocationAccuracyChanged(float accuracy);
}
