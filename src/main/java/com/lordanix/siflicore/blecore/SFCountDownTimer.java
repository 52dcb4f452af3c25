package com.lordanix.siflicore.blecore;

import android.os.Handler;
import android.os.Looper;

import com.lordanix.siflicore.log.SFLog;

/**
 * One-shot timer on the main looper that calls onTimeOut after the given seconds.
 */
public class SFCountDownTimer {
    public interface SFCountDownTimerCallback {
        void onTimeOut();
    }

    private final SFCountDownTimerCallback callback;
    private final String tag;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable fire = new Runnable() {
        @Override
        public void run() {
            SFLog.w(tag, "count down time out");
            callback.onTimeOut();
        }
    };

    public SFCountDownTimer(SFCountDownTimerCallback callback, String tag) {
        this.callback = callback;
        this.tag = tag;
    }

    public void startTimer(int seconds) {
        handler.removeCallbacks(fire);
        handler.postDelayed(fire, seconds * 1000L);
    }

    public void stopTimer() {
        handler.removeCallbacks(fire);
    }
}
