/*
 * Implementations added through HwLocationManager get locationChanged on the main thread.
 */
package com.prisavan.module_service.kalman.Interfaces;

import android.location.Location;

/**
 * Receives each smoothed location.
 */
public interface LocationServiceInterface {
    void locationChanged(Location location);
}
