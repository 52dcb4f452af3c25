/*
 * Process-wide singleton around one KalmanLocationService built on the application context.
 * Location listeners are wrapped so each fix is posted to the main thread, and onMain keeps each
 * wrapper so the same object can be unregistered; status listeners reach the service unwrapped.
 * Starting is skipped while the service already runs.
 */
package com.prisavan.module_service.location;

import android.os.Handler;
import android.os.Looper;

import com.cydetro.android.scaffold.app.Scaffold;
import com.prisavan.module_service.kalman.Interfaces.LocationServiceInterface;
import com.prisavan.module_service.kalman.Interfaces.LocationServiceStatusInterface;
import com.prisavan.module_service.kalman.Services.KalmanLocationService;

import java.util.HashMap;
import java.util.Map;

/**
 * The phone's one smoothed location source for workouts (a KalmanLocationService on the
 * application context).
 */
public class HwLocationManager {

    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance.
     */
    private static volatile HwLocationManager instance;

    private final KalmanLocationService service;

    /** The service reports fixes on its own thread; subscribers (workout state, LiveData) get them on the main thread. */
    private final Handler main = new Handler(Looper.getMainLooper());
    /**
     * Keys are callers' listeners, values the posting wrappers actually registered with the
     * service.
     */
    private final Map<LocationServiceInterface, LocationServiceInterface> onMain = new HashMap<>();

    private HwLocationManager() {
        service = new KalmanLocationService(Scaffold.getContext());
    }

    public static HwLocationManager getInstance() {
        if (instance == null) {
            synchronized (HwLocationManager.class) {
                if (instance == null) {
                    instance = new HwLocationManager();
                }
            }
        }
        return instance;
    }

    public void addInterface(LocationServiceInterface locationServiceInterface) {
        // Each fix is delivered later in its own main-thread message, after the service's call has
        // returned.
        LocationServiceInterface posting = location -> main.post(() -> locationServiceInterface.locationChanged(location));
        onMain.put(locationServiceInterface, posting);
        service.addInterface(posting);
    }

    public void removeInterface(LocationServiceInterface locationServiceInterface) {
        service.removeInterface(onMain.remove(locationServiceInterface));
    }

    public void addStatusInterface(LocationServiceStatusInterface statusInterface) {
        // Not wrapped, so these run on whatever thread the service calls them from.
        service.addStatusInterface(statusInterface);
    }

    public void removeStatusInterface(LocationServiceStatusInterface statusInterface) {
        service.removeStatusInterface(statusInterface);
    }

    public void startUpdatingLocation() {
        if (!service.IsRunning()) {
            service.start();
        }
    }

    public void stopUpdatingLocation() {
        service.stop();
    }
}
