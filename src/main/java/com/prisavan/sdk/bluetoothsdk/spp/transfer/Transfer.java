/*
 * Gives subclasses a restartable one-shot timeout. Each start, refresh or startTimer call cancels
 * any pending timeout and schedules a new one on the main looper. If the timeout is not cancelled
 * or restarted first, the subclass's timeout() runs on the main thread; clear and cancelTimer drop
 * the pending timeout.
 */
package com.prisavan.sdk.bluetoothsdk.spp.transfer;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public abstract class Transfer {
    /**
     * Counted in seconds; TimeoutHandler.start multiplies by 1000, so the default 20 becomes 20000
     * ms. setTimeout only affects timers started after it.
     */
    private int mTimeout = 20;
    private final TimeoutHandler timeoutHandler = new TimeoutHandler(Looper.getMainLooper());
    abstract protected void timeout();

    protected void refresh() {
        timeoutHandler.start(mTimeout);
    }

    protected void start() {
        startTimer();
    }

    public void clear() {
        timeoutHandler.cancel();
    }

    protected void startTimer() {
        timeoutHandler.start(mTimeout);
    }

    protected void startTimer(int mTimeout) {
        timeoutHandler.start(mTimeout);
    }

    protected void cancelTimer() {
        timeoutHandler.cancel();
    }

    public int getTimeout() {
        return mTimeout;
    }

    public void setTimeout(int mTimeout) {
        this.mTimeout = mTimeout;
    }

    private final class TimeoutHandler extends Handler {
        TimeoutHandler(Looper lp) {
            super(lp);
        }

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 403) {
                timeout();
            } else {
                super.handleMessage(msg);
            }
        }

        /**
         * Cancelling first keeps at most one pending message, so each call restarts the countdown
         * instead of adding a second one.
         */
        public void start(int timeout) {
            cancel();
            Message msg = timeoutHandler.obtainMessage();
            msg.what = 403;
            timeoutHandler.sendMessageDelayed(msg, timeout * 1000L);
        }

        public void cancel() {
            removeMessages(403);
        }
    }
}
