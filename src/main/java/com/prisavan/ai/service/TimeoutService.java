/*
 * Runs per-code timers on the main looper. startTimer schedules a Message whose what field is the
 * given code, and when it fires the handler calls timeout with that code, which subclasses
 * override. Starting a timer for a code again replaces its pending timer, and removeTimer drops
 * it.
 */
package com.prisavan.ai.service;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public abstract class TimeoutService {

    private static final int TIMEOUT_MESSAGE = 201;

    private final TimeoutHandler timeoutHandler = new TimeoutHandler(Looper.getMainLooper());


    protected void startTimer(long delayMs, int timeoutMessage) {
        timeoutHandler.startTimer(delayMs, timeoutMessage);
    }

    protected void removeTimer(int timeoutMessage) {
        timeoutHandler.cancelTimer(timeoutMessage);
    }

    protected void timeout(int timeoutMessage) {}

    private final class TimeoutHandler extends Handler {

        TimeoutHandler(final Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(final Message msg) {
            // Runs on the main thread; the default timeout does nothing.
            timeout(msg.what);
        }

        protected void startTimer(final long delayMs, final int timeoutMessage) {
            // Clearing pending messages with the same code first leaves at most one timer per
            // code, so restarting a timer pushes its deadline back.
            cancelTimer(timeoutMessage);

            final Message msg = timeoutHandler.obtainMessage();
            msg.what = timeoutMessage;
            timeoutHandler.sendMessageDelayed(msg, delayMs);
        }

        public void cancelTimer(final int timeoutMessage) {
            removeMessages(timeoutMessage);
        }
    }

}
