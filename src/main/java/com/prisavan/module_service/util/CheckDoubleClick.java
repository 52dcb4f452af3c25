package com.prisavan.module_service.util;

import android.os.SystemClock;

/**
 * Tells a second click within 500 ms of the last accepted one.
 */
public class CheckDoubleClick {
    private static final long INTERVAL = 500L;
    private static long lastClickTime = 0L;

    public static synchronized boolean isFastDoubleClick() {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime != 0L && now - lastClickTime < INTERVAL) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
