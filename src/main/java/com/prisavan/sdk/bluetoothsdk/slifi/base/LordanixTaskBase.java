package com.prisavan.sdk.bluetoothsdk.slifi.base;

import android.os.Handler;
import android.os.Looper;

/**
 * A step of a transfer waiting for the watch. startTimer arms a time-out (TIMEOUT_MS, or the
 * seconds given to setCountDown); when it
 * fires the task completes with failure code 120. resumeCountDown re-arms a running timer after
 * progress.
 */
public class LordanixTaskBase {
    public static final long TIMEOUT_MS = 30000;
    private long timeoutMs = TIMEOUT_MS;
    public static final int ERROR_TIMEOUT = 120;

    private final Handler timerHandler = new Handler(Looper.getMainLooper());
    private boolean timerOn;
    protected LordanixTaskCallback callback;
    private final Runnable timeout = new Runnable() {
        @Override
        public void run() {
            timerOn = false;
            if (callback != null) {
                callback.bleTaskOnTaskCompete(LordanixTaskBase.this, false, ERROR_TIMEOUT);
            }
        }
    };

    public void setCallback(LordanixTaskCallback callback) {
        this.callback = callback;
    }

    public void startTimer() {
        timerHandler.removeCallbacks(timeout);
        timerOn = true;
        timerHandler.postDelayed(timeout, timeoutMs);
    }

    public void setCountDown(int seconds) {
        timeoutMs = seconds * 1000L;
    }

    public void stopTimer() {
        timerOn = false;
        timerHandler.removeCallbacks(timeout);
    }

    public void resumeCountDown() {
        if (timerOn) startTimer();
    }
}
