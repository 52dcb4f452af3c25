/*
 * Feeds two callbacks from the platform GPS provider: fixes and enable/disable go to
 * LocationProviderCallback, satellite count and a 0..100 signal to GPSCallback.
 * startLocationUpdates registers both on the given HandlerThread's looper, so every event arrives
 * on that thread; stop removes both but leaves the thread to its owner.
 */
package com.prisavan.module_service.kalman.locationProviders;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.GnssStatus;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.HandlerThread;
import android.os.Looper;

import com.prisavan.module_service.kalman.Services.Settings;

/**
 * Fixes from the platform GPS provider, and the satellite state (used satellites, mean signal
 * scaled to 0..100).
 */
public class GPSLocationProvider implements LocationListener {
    private final LocationManager locationManager;
    private final GPSCallback gpsCallback;
    private final LocationProviderCallback locationProviderCallback;
    private final GnssStatus.Callback gnssCallback = new GnssStatus.Callback() {
        @Override
        public void onSatelliteStatusChanged(GnssStatus status) {
            // Only satellites used in the fix count; cn0 sums their carrier-to-noise density in
            // dB-Hz.
            int used = 0;
            float cn0 = 0;
            for (int i = 0; i < status.getSatelliteCount(); i++) {
                if (status.usedInFix(i)) {
                    used++;
                    cn0 += status.getCn0DbHz(i);
                }
            }
            // carrier-to-noise density of about 45 dB-Hz and more is a strong signal
            int signal = used == 0 ? 0 : (int) Math.min(100, cn0 / used * 100 / 45);
            gpsCallback.gpsStatusChanged(used, signal);
        }
    };

    public GPSLocationProvider(Context context, GPSCallback gpsCallback, LocationProviderCallback locationProviderCallback) {
        this.locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        this.gpsCallback = gpsCallback;
        this.locationProviderCallback = locationProviderCallback;
    }

    @SuppressLint("MissingPermission")
    public void startLocationUpdates(Settings settings, HandlerThread thread) {
        // A running thread is reused; one that has already quit cannot be started again and throws
        // IllegalThreadStateException.
        if (!thread.isAlive()) {
            thread.start();
        }
        // getLooper waits until the started thread has its looper ready.
        Looper looper = thread.getLooper();
        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, settings.gpsMinTime, settings.gpsMinDistance, this, looper);
        locationManager.registerGnssStatusCallback(gnssCallback, new android.os.Handler(looper));
    }

    public boolean isProviderEnabled(String provider) {
        return locationManager.isProviderEnabled(provider);
    }

    public void stop() {
        locationManager.removeUpdates(this);
        locationManager.unregisterGnssStatusCallback(gnssCallback);
    }

    @Override
    public void onLocationChanged(Location location) {
        locationProviderCallback.onLocationAvailable(location);
    }

    @Override
    public void onProviderEnabled(String provider) {
        locationProviderCallback.locationAvailabilityChanged(true);
    }

    @Override
    public void onProviderDisabled(String provider) {
        locationProviderCallback.locationAvailabilityChanged(false);
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }
}
