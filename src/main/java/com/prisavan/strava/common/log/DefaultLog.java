package com.prisavan.strava.common.log;

import android.util.Log;

/** Logs to logcat under the tag "Strava". */
public class DefaultLog implements ILog {
    @Override
    public void info(String info) {
        Log.i("Strava", String.valueOf(info));
    }
}
