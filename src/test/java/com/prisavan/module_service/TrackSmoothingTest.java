package com.prisavan.module_service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.location.Location;

import com.prisavan.module_service.kalman.Services.KalmanLocationService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** Raw fixes are checked (accuracy, speed) and smoothed by the Kalman filter. */
@RunWith(RobolectricTestRunner.class)
public class TrackSmoothingTest {

    private static Location fix(double lat, double lng, float accuracy, long time) {
        Location l = new Location("gps");
        l.setLatitude(lat);
        l.setLongitude(lng);
        l.setAccuracy(accuracy);
        l.setTime(time);
        return l;
    }

    @Test
    public void badFixesAreDroppedAndTheRestSmoothed() {
        try {
            com.prisavan.logger.Logger.init(RuntimeEnvironment.getApplication(), "service-test");
        } catch (RuntimeException alreadyInitialised) {
            // the logger of an earlier test in this JVM
        }
        KalmanLocationService service = new KalmanLocationService(RuntimeEnvironment.getApplication());
        List<Location> out = new ArrayList<>();
        service.addInterface(out::add);

        service.onLocationAvailable(fix(31.0, 121.0, 30f, 1000));   // too coarse to seed (> 28 m)
        service.onLocationAvailable(fix(31.0, 121.0, 40f, 2000));   // too coarse at all (> 35 m)
        assertEquals(0, out.size());
        service.onLocationAvailable(fix(31.0, 121.0, 5f, 3000));    // seed: published as it is
        assertEquals(1, out.size());
        assertEquals(31.0, out.get(0).getLatitude(), 0);
        service.onLocationAvailable(fix(31.01, 121.0, 5f, 4000));   // about 1.1 km in 1 s: dropped
        assertEquals(1, out.size());
        service.onLocationAvailable(fix(31.0001, 121.0, 10f, 13000)); // 11 m in 10 s: smoothed
        assertEquals(2, out.size());
        double lat = out.get(1).getLatitude();
        assertTrue("smoothed fix lies between the estimate and the measurement", lat > 31.0 && lat < 31.0001);
    }
}
