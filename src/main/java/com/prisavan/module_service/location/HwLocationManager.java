package com.prisavan.module_service.location;

import com.cydetro.android.scaffold.app.Scaffold;
import com.prisavan.module_service.kalman.Interfaces.LocationServiceInterface;
import com.prisavan.module_service.kalman.Interfaces.LocationServiceStatusInterface;
import com.prisavan.module_service.kalman.Services.KalmanLocationService;

/**
 * The phone's one smoothed location source for workouts (a KalmanLocationService on the
 * application context).
 */
public class HwLocationManager {

    private static volatile HwLocationManager instance;

    private final KalmanLocationService service;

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
        service.addInterface(locationServiceInterface);
    }

    public void removeInterface(LocationServiceInterface locationServiceInterface) {
        service.removeInterface(locationServiceInterface);
    }

    public void addStatusInterface(LocationServiceStatusInterface statusInterface) {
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
