/*
 * Forwards fixes and enable/disable events of the platform's fused provider to a
 * LocationProviderCallback. startLocationUpdates registers and stop unregisters; all events arrive
 * on the main thread.
 */
package com.prisavan.module_service.kalman.locationProviders;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

/**
 * Fixes from the platform's fused provider (network and GPS combined), where the phone has one.
 */
public class FusedLocationProvider implements LocationListener {
    private final LocationManager locationManager;
    private final LocationProviderCallback callback;

    public FusedLocationProvider(Context context, LocationProviderCallback callback) {
        this.locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        this.callback = callback;
    }

    /**
     * The caller must hold a location permission; without it requestLocationUpdates throws
     * SecurityException.
     */
    @SuppressLint("MissingPermission")
    public void startLocationUpdates(long minTimeMs, float minDistanceM) {
        // Where the provider is absent nothing registers and no callback ever fires, so the caller
        // sees neither fixes nor an availability change.
        if (locationManager.getAllProviders().contains(LocationManager.FUSED_PROVIDER)) {
            locationManager.requestLocationUpdates(LocationManager.FUSED_PROVIDER, minTimeMs, minDistanceM, this, Looper.getMainLooper());
        }
    }

    public void stop() {
        locationManager.removeUpdates(this);
    }

    @Override
    public void onLocationChanged(Location location) {
        callback.onLocationAvailable(location);
    }

    @Override
    public void onProviderEnabled(String provider) {
        // Only the fused provider is registered, so the provider name is not passed on.
        callback.locationAvailabilityChanged(true);
    }

    @Override
    public void onProviderDisabled(String provider) {
        callback.locationAvailabilityChanged(false);
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }
}
