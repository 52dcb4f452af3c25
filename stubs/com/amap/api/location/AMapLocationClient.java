/*
 * Plain stand-in for the AMap location SDK AMapLocationClient (not served, no network location).
 * startLocation reports the freshest last-known fix of the platform LocationManager on the main
 * looper (error 12 without location permission, 4 without any fix), repeating every 2 s unless
 * the option asks for one fix. Like the real SDK it refuses to start before privacy consent.
 */
package com.amap.api.location;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    private static boolean privacyShown, privacyAgreed;
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private boolean started;

    public AMapLocationClient(Context context) throws Exception {
        if (!privacyShown || !privacyAgreed) throw new Exception("Please ensure the privacy policy was shown and agreed (updatePrivacyShow/updatePrivacyAgree)");
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
        privacyShown = isContains && isShow;
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
        privacyAgreed = isAgree;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        started = true;
        handler.post(this::locate);
    }

    public void stopLocation() {
        started = false;
        handler.removeCallbacksAndMessages(null);
    }

    public boolean isStarted() {
        return started;
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    @SuppressLint("MissingPermission")
    private void locate() {
        if (!started || listener == null) return;
        AMapLocation result;
        try {
            LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            Location best = null;
            if (manager != null) {
                for (String provider : manager.getAllProviders()) {
                    Location location = manager.getLastKnownLocation(provider);
                    if (location != null && (best == null || location.getTime() > best.getTime())) best = location;
                }
            }
            if (best != null) {
                result = new AMapLocation(best);
            } else {
                result = new AMapLocation("lbs");
                result.setErrorCode(AMapLocation.ERROR_CODE_FAILURE_LOCATION);
                result.setErrorInfo("no location available");
            }
        } catch (SecurityException e) {
            result = new AMapLocation("lbs");
            result.setErrorCode(AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION);
            result.setErrorInfo("missing location permission");
        }
        listener.onLocationChanged(result);
        // Only the once-location flag of the option is read; mode, timeouts, address and cache
        // settings change nothing, and the repeat period stays fixed.
        if (option.isOnceLocation()) started = false;
        else handler.postDelayed(this::locate, 2000);
    }
}
