/*
 * Vibrates the device once for 300 ms at the default amplitude, using the application context.
 */
package com.prisavan.module_service.util;

import android.content.Context;
import android.os.VibrationEffect;
import android.os.Vibrator;

import com.cydetro.android.scaffold.app.Scaffold;

/**
 * One short vibration (e.g. when a phone workout starts).
 */
public class VibratorUtil {

    public static void vibrateOnce() {
        Vibrator vibrator = (Vibrator) Scaffold.getContext().getSystemService(Context.VIBRATOR_SERVICE);
        // Without a vibrator service or hardware, the method returns silently.
        if (vibrator != null && vibrator.hasVibrator()) {
            vibrator.vibrate(VibrationEffect.createOneShot(300, VibrationEffect.DEFAULT_AMPLITUDE));
        }
    }
}
