package com.prisavan.module_service.util;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;

import com.cydetro.android.scaffold.app.Scaffold;
import com.prisavan.module_service.map.GeoPoint;

import io.reactivex.Single;

/**
 * The phone's position: a cached last position (preferences "location_cache"), fresh fixes and
 * speed/pace between two points.
 */
public class LocationUtils {

    private static final String NAME = "location_cache";
    private static final String KEY_LAT = "latitude";
    private static final String KEY_LNG = "longitude";
    private static final String KEY_TIME = "time";

    private static SharedPreferences sp() {
        return Scaffold.getContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static void updateLastLocation(double latitude, double longitude) {
        sp().edit()
                .putString(KEY_LAT, String.valueOf(latitude))
                .putString(KEY_LNG, String.valueOf(longitude))
                .putLong(KEY_TIME, System.currentTimeMillis())
                .apply();
    }

    public static boolean hasCacheLocation() {
        return sp().contains(KEY_LAT) && sp().contains(KEY_LNG);
    }

    /** The cached position (provider "cache"), null when none is cached. */
    public static Location getLastCacheLocation() {
        if (!hasCacheLocation()) {
            return null;
        }
        Location location = new Location("cache");
        location.setLatitude(Double.parseDouble(sp().getString(KEY_LAT, "0")));
        location.setLongitude(Double.parseDouble(sp().getString(KEY_LNG, "0")));
        location.setTime(sp().getLong(KEY_TIME, 0L));
        return location;
    }

    public static boolean isValidLocation(Location location) {
        return FallbackLocatorTool.isValidLocation(location);
    }

    /** A fresh position from the fallback chain of sources; a valid one is also cached. */
    public static Single<GeoPoint> requestCurrentLocation() {
        return FallbackLocatorTool.getInstance().requestCurrentLocation()
                .doOnSuccess(p -> updateLastLocation(p.getLatitude(), p.getLongitude()));
    }

    /** The last fix of the GPS provider only (the watch asks for phone GPS). */
    @SuppressLint("MissingPermission")
    public static Single<GeoPoint> requestCurrentOnlyGPSLocation() {
        return Single.fromCallable(() -> {
            Context context = Scaffold.getContext();
            if (context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                throw new IllegalStateException("No location permissions");
            }
            LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            Location location = lm.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (!isValidLocation(location)) {
                throw new IllegalStateException("No GPS location");
            }
            updateLastLocation(location.getLatitude(), location.getLongitude());
            return new GeoPoint(location.getLatitude(), location.getLongitude());
        });
    }

    /** For the weather: a fresh position, else the cached one. */
    public static Single<GeoPoint> requestWeatherLastLocation() {
        return requestCurrentLocation().onErrorResumeNext(error -> {
            Location cache = getLastCacheLocation();
            return isValidLocation(cache)
                    ? Single.just(new GeoPoint(cache.getLatitude(), cache.getLongitude()))
                    : Single.error(error);
        });
    }

    /** Speed in km/h over the distance between the points covered in seconds. */
    public static double calculateSpeed(double lat1, double lng1, double lat2, double lng2, long seconds) {
        return distanceMetres(lat1, lng1, lat2, lng2) / 1000.0 / (seconds / 3600.0);
    }

    /** Pace in seconds per kilometre (infinite when the points are the same). */
    public static double calculateSecondsPerKilometer(double lat1, double lng1, double lat2, double lng2, long seconds) {
        return seconds / (distanceMetres(lat1, lng1, lat2, lng2) / 1000.0);
    }

    private static double distanceMetres(double lat1, double lng1, double lat2, double lng2) {
        float[] results = new float[1];
        Location.distanceBetween(lat1, lng1, lat2, lng2, results);
        return results[0];
    }
}
