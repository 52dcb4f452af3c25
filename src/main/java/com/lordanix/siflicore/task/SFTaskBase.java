package com.lordanix.siflicore.task;

import android.os.Handler;
import android.os.Looper;

import com.lordanix.siflicore.error.SFError;

/**
 * A step waiting for the watch. startTimer arms a time-out (30 s, or the seconds given to
 * setCountDown); when it fires the task completes with error 120.
 */
public class SFTaskBase {
    private final Handler timerHandler = new Handler(Looper.getMainLooper());
    private long timeoutMs = 30000;
    private boolean timerOn;
    protected SFTaskCallback callback;
    private final Runnable timeout = new Runnable() {
        @Override
        public void run() {
            timerOn = false;
            if (callback != null) callback.bleTaskOnTaskCompete(SFTaskBase.this, false, new SFError(120, "task time out"));
        }
    };

    public void setCallback(SFTaskCallback callback) {
        this.callback = callback;
    }

    public void setCountDown(int seconds) {
        timeoutMs = seconds * 1000L;
    }

    public void startTimer() {
        timerHandler.removeCallbacks(timeout);
        timerOn = true;
        timerHandler.postDelayed(timeout, timeoutMs);
    }

    public void stopTimer() {
        timerOn = false;
        timerHandler.removeCallbacks(timeout);
    }

    public void resumeCountDown() {
        if (timerOn) startTimer();
    }
}
