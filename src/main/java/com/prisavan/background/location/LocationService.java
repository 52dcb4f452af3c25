/*
 * A singleton that needs init with a Context before any request. Until then, one-off requests fail
 * with ERROR_NO_PROVIDER and streaming does not start. Each public request posts its work to the
 * main looper, so the callback list, the updating flag and every listener run on the main thread.
 * Each one-off request gets its own listener and timeout runnable, linked by a shared done flag.
 * The continuous stream uses one shared listener: the first registered callback starts it, and
 * removing the last one stops it.
 */
package com.prisavan.background.location;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.huawei.hms.location.FusedLocationProviderClient;
import com.prisavan.background.callback.LocationUpdateCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * The phone's own location fixes through the system LocationManager: one-off requests with a
 * timeout, and a continuous stream for registered update callbacks that runs while any is
 * registered. Every callback runs on the main thread.
 */
public class LocationService {

    public interface Callback {
        void success(Location location);

        void failed(int code, String msg);
    }

    /** The request failed for lack of the location permission. */
    public static final int ERROR_NO_PERMISSION = 40040;
    /** No location provider is switched on. */
    public static final int ERROR_NO_PROVIDER = 40041;
    /** No fix came within the timeout, and none was known before. */
    public static final int ERROR_TIMEOUT = 40042;

    /**
     * Minimum time between fixes in the continuous stream. One-off requests ask for 0 instead, so
     * their first fix comes as early as the provider allows.
     */
    private static final long UPDATE_INTERVAL_MILLIS = 1000;

    private static LocationService mInstance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<LocationUpdateCallback> updateCallbacks = new ArrayList<>();
    private Context context;
    private LocationManager locationManager;
    /** Only set where Huawei's location service is available; null in this build. */
    private FusedLocationProviderClient fusedClient;
    private String googleGeoApiKey;
    /**
     * True while updatesListener is registered with at least one provider. It prevents a second
     * registration and prevents removing a listener that was never added.
     */
    private boolean updating = false;

    public static synchronized LocationService getInstance() {
        if (mInstance == null) {
            mInstance = new LocationService();
        }
        return mInstance;
    }

    private LocationService() {
    }

    public void init(Context context) {
        // Keeping the application context means the singleton never holds on to an Activity.
        this.context = context.getApplicationContext();
        this.locationManager = (LocationManager) this.context.getSystemService(Context.LOCATION_SERVICE);
    }

    public void setGoogleGeoApiKey(String googleGeoApiKey) {
        this.googleGeoApiKey = googleGeoApiKey;
    }

    public String getGoogleGeoApiKey() {
        return googleGeoApiKey;
    }

    public FusedLocationProviderClient getFusedClient() {
        return fusedClient;
    }

    public LocationManager getLocationManager() {
        return locationManager;
    }

    /** One fix from GPS or the network, whichever answers first. */
    public void requestCurrentLocation(long timeout, Callback callback) {
        requestSingle(timeout, callback, LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER);
    }

    /** One fix from GPS only. */
    public void requestCurrentOnlyGpsLocation(long timeout, Callback callback) {
        requestSingle(timeout, callback, LocationManager.GPS_PROVIDER);
    }

    /**
     * Listens on every enabled provider of [providers]. The first fix wins; at the timeout the
     * newest last known fix of those providers is given instead, if there is one.
     */
    @SuppressLint("MissingPermission")
    private void requestSingle(long timeout, Callback callback, String... providers) {
        mainHandler.post(() -> {
            if (locationManager == null) {
                callback.failed(ERROR_NO_PROVIDER, "LocationService is not initialised");
                return;
            }
            List<String> enabled = new ArrayList<>();
            for (String provider : providers) {
                // A provider is kept only if the device has it and it is switched on. For example,
                // with GPS off and network on, the list holds just the network provider.
                if (locationManager.getAllProviders().contains(provider) && locationManager.isProviderEnabled(provider)) {
                    enabled.add(provider);
                }
            }
            if (enabled.isEmpty()) {
                callback.failed(ERROR_NO_PROVIDER, "No location provider is enabled");
                return;
            }
            // One-element arrays let the lambda and the anonymous listener share a mutable flag.
            // They also let the timeout runnable refer to a listener created after it. Through
            // done, whichever of fix or timeout comes first wins, and the other returns at once.
            final boolean[] done = {false};
            final LocationListener[] listener = new LocationListener[1];
            final Runnable onTimeout = () -> {
                if (done[0]) return;
                done[0] = true;
                // One call unregisters the listener from every provider it was registered with.
                locationManager.removeUpdates(listener[0]);
                Location best = null;
                try {
                    for (String provider : enabled) {
                        Location last = locationManager.getLastKnownLocation(provider);
                        // Keeps the fix with the largest getTime, whatever its age. For example,
                        // GPS at 1000 and network at 1500 picks the network fix.
                        if (last != null && (best == null || last.getTime() > best.getTime())) {
                            best = last;
                        }
                    }
                } catch (SecurityException e) {
                    callback.failed(ERROR_NO_PERMISSION, e.getMessage());
                    return;
                }
                if (best != null) {
                    callback.success(best);
                } else {
                    callback.failed(ERROR_TIMEOUT, "No location within " + timeout + " ms");
                }
            };
            listener[0] = new SimpleListener() {
                @Override
                public void onLocationChanged(@NonNull Location location) {
                    if (done[0]) return;
                    done[0] = true;
                    // Cancels the pending timeout so it cannot also report after this success.
                    mainHandler.removeCallbacks(onTimeout);
                    locationManager.removeUpdates(this);
                    callback.success(location);
                }
            };
            try {
                for (String provider : enabled) {
                    // Zero time and zero distance ask for fixes as often as the provider gives
                    // them. The same listener object is registered once per enabled provider.
                    locationManager.requestLocationUpdates(provider, 0, 0, listener[0], Looper.getMainLooper());
                }
            } catch (SecurityException e) {
                // Marks the request as done and drops any provider registered before the
                // exception, then reports the missing permission. The timeout is never posted in
                // this case.
                done[0] = true;
                locationManager.removeUpdates(listener[0]);
                callback.failed(ERROR_NO_PERMISSION, e.getMessage());
                return;
            }
            // Posted last, so a timeout exists only for a request whose listener was registered.
            mainHandler.postDelayed(onTimeout, timeout);
        });
    }

    public void addLocationUpdateCallback(LocationUpdateCallback callback) {
        mainHandler.post(() -> {
            // A callback added twice is kept once, and startUpdates does nothing if the stream is
            // already running.
            if (!updateCallbacks.contains(callback)) {
                updateCallbacks.add(callback);
            }
            startUpdates();
        });
    }

    public void removeLocationUpdateCallback(LocationUpdateCallback callback) {
        mainHandler.post(() -> {
            updateCallbacks.remove(callback);
            if (updateCallbacks.isEmpty()) {
                stopUpdates();
            }
        });
    }

    public void clearLocationUpdateCallbacks() {
        mainHandler.post(() -> {
            updateCallbacks.clear();
            stopUpdates();
        });
    }

    private final LocationListener updatesListener = new SimpleListener() {
        @Override
        public void onLocationChanged(@NonNull Location location) {
            // Iterates over a copy of the list, so the callbacks notified for one fix are fixed
            // when that fix arrives.
            for (LocationUpdateCallback callback : new ArrayList<>(updateCallbacks)) {
                callback.update(location);
            }
        }
    };

    @SuppressLint("MissingPermission")
    private void startUpdates() {
        if (updating || locationManager == null) return;
        try {
            for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
                if (locationManager.getAllProviders().contains(provider) && locationManager.isProviderEnabled(provider)) {
                    locationManager.requestLocationUpdates(provider, UPDATE_INTERVAL_MILLIS, 0, updatesListener, Looper.getMainLooper());
                    // Set once any provider has registered. If neither GPS nor network is enabled,
                    // it stays false, and a later add tries again.
                    updating = true;
                }
            }
        } catch (SecurityException e) {
            // On a permission failure, removes any provider that had already registered, so the
            // stream ends up fully off rather than half running.
            locationManager.removeUpdates(updatesListener);
            updating = false;
        }
    }

    private void stopUpdates() {
        // Also covers the case where init never ran, since updating only becomes true once a
        // manager exists.
        if (!updating) return;
        locationManager.removeUpdates(updatesListener);
        updating = false;
    }

    /** Ignores the provider events older Android versions require listeners to handle. */
    private abstract static class SimpleListener implements LocationListener {
        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(@NonNull String provider) {
        }

        @Override
        public void onProviderDisabled(@NonNull String provider) {
        }
    }
}
