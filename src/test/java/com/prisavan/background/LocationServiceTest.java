/*
 * Exercises LocationService on Robolectric's shadow LocationManager along three paths. A one-off
 * request is answered by a simulated GPS fix. An update callback gets the next fix and is then
 * cleared. A GPS-only request that sees no new fix is handed the newest known GPS fix at its
 * timeout. Only GPS is enabled and fine location is granted, and each simulated fix is followed by
 * idling the main looper.
 */
package com.prisavan.background;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.prisavan.background.location.LocationService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/** The location helper that track smoothing rests on: one-off fixes with a timeout, and the update stream for callbacks. */
@RunWith(RobolectricTestRunner.class)
public class LocationServiceTest {

    @Test
    public void deliversFirstFixThenStreamsUpdatesAndTimesOutWithoutFix() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // GPS on and network off, so fixes can come only from the GPS provider that fix() stamps
        // on every location.
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        LocationService service = LocationService.getInstance();
        service.init(app);

        // Holds a Location on success or the Integer code on failure, so the cast in the assertion
        // below fails if failed() ran instead.
        AtomicReference<Object> result = new AtomicReference<>();
        service.requestCurrentLocation(5000, new LocationService.Callback() {
            @Override public void success(Location location) { result.set(location); }
            @Override public void failed(int code, String msg) { result.set(code); }
        });
        // Lets whatever the request posted to the main looper run before the fix is simulated.
        shadowOf(Looper.getMainLooper()).idle();
        Location fix = fix(52.5, 13.4);
        shadowOf(lm).simulateLocation(fix);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(52.5, ((Location) result.get()).getLatitude(), 1e-9);

        List<Location> updates = new ArrayList<>();
        service.addLocationUpdateCallback(updates::add);
        shadowOf(Looper.getMainLooper()).idle();
        Location next = fix(52.6, 13.5);
        shadowOf(lm).simulateLocation(next);
        shadowOf(Looper.getMainLooper()).idle();
        // Exactly one update: the 52.5 fix came before this callback was added and is not handed
        // to it, so only next (longitude 13.5) arrives.
        assertEquals(1, updates.size());
        assertEquals(13.5, updates.get(0).getLongitude(), 1e-9);
        // Cleared so the GPS-only request below is the only consumer of location updates.
        service.clearLocationUpdateCallbacks();
        shadowOf(Looper.getMainLooper()).idle();

        AtomicReference<Object> gpsOnly = new AtomicReference<>();
        // Timeout 1000 ms; idling 1500 ms below moves the looper clock past it with no fix
        // simulated.
        service.requestCurrentOnlyGpsLocation(1000, new LocationService.Callback() {
            @Override public void success(Location location) { gpsOnly.set(location); }
            @Override public void failed(int code, String msg) { gpsOnly.set(code); }
        });
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1500));
        // No new fix came: the newest known GPS fix is given at the timeout.
        assertSame(Location.class, gpsOnly.get().getClass());
        // 52.6 is next's latitude, the last fix the manager saw, not the 52.5 one, which shows the
        // newest known fix is chosen.
        assertEquals(52.6, ((Location) gpsOnly.get()).getLatitude(), 1e-9);
    }

    /**
     * A GPS fix stamped with the current time and 5 m accuracy, so each one reads as a fresh,
     * precise position.
     */
    private static Location fix(double lat, double lon) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lon);
        location.setTime(System.currentTimeMillis());
        location.setAccuracy(5f);
        return location;
    }
}
