/*
 * Runs a one-shot timeout on the main thread. startTimer posts a delayed message to a handler on
 * the main looper, and its arrival calls the overridable timeout() hook. cancelTimer removes the
 * pending message once the work is done.
 */
package com.prisavan.video.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class TimerService {

    public static final int timeout = 10; // second, timer duration

    private static final int TIMEOUT_MSG = 0x1150;
    protected final TimeoutHandler timeoutHandler = new TimeoutHandler(Looper.getMainLooper());
    private int mTimeout = 0;

    public TimerService() {
    }

    protected void startTimer() {
        timeoutHandler.start();
    }

    protected void startTimer(int timeout) {
        mTimeout = timeout;
        timeoutHandler.start();
    }

    protected void cancelTimer() {
        timeoutHandler.cancel();
    }

    public int getTimeout() {
        return mTimeout;
    }

    protected void timeout() {

    }

    protected final class TimeoutHandler extends Handler {

        TimeoutHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == TIMEOUT_MSG) {
                timeout();
            } else {
                super.handleMessage(msg);
            }
        }

        public void start() {
            // Drops any pending timeout first, so restarting replaces the old deadline instead of
            // adding a second one.
            cancel();
            Message msg = timeoutHandler.obtainMessage();
            msg.what = TIMEOUT_MSG;
            // A stored duration of zero or less, as before any startTimer(int) call, falls back to
            // 10 seconds.
            if (mTimeout > 0) {
                timeoutHandler.sendMessageDelayed(msg, mTimeout * 1000L);
            } else {
                timeoutHandler.sendMessageDelayed(msg, 10 * 1000L);
            }
        }

        public void cancel() {
            removeMessages(TIMEOUT_MSG);
        }
    }
}
