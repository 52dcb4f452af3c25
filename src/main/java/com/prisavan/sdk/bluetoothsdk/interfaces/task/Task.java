/*
 * Base class for a request task with a timeout on the main thread. Subclasses build the bytes to
 * send, parse replies and report failures, while this class arms and cancels the timer. start,
 * startTimer and refresh all re-arm the timer from zero, and done and clear disarm it and drop the
 * callback. When the timer fires, an attached TaskHandler is told the task finished with
 * TASK_TIME_OUT. Without a handler, the task fails and cleans up by itself.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.task;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.prisavan.sdk.bluetoothsdk.error.ErrorCode;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.BaseInterfaceCallback;

public abstract class Task {
    /**
     * Tags the timeout message so cancel removes only that message from the handler.
     */
    private static final int TIMEOUT_HANDLER_ID = 403;
    private final TimeoutHandler timeoutHandler = new TimeoutHandler(Looper.getMainLooper());
    private BaseInterfaceCallback callback;
    private TaskHandler handler;
    private int id;
    private Priority priority = Priority.Normal;
    /**
     * Default wait in seconds, used when mTimeout is not positive.
     */
    public static final int timeout = 10;
    /**
     * Per-task wait in seconds; 0 or less falls back to the default of 10.
     */
    private int mTimeout = 0;

    public Task() {

    }

    public Task(BaseInterfaceCallback callback) {
        this.callback = callback;
    }

    protected void start() {
        startTimer();
    }

    /**
     * Restarts the countdown from the full wait; any pending timeout message is removed first.
     */
    protected void refresh() {
        timeoutHandler.start();
    }

    protected void done() {
        clear();
    }

    protected void clear() {
        timeoutHandler.cancel();
        callback = null;
    }

    protected void startTimer() {
        timeoutHandler.start();
    }

    protected void cancelTimer() {
        timeoutHandler.cancel();
    }

    /**
     * Runs on the main looper. With a handler attached, the handler decides what happens to the
     * task. Otherwise the subclass gets failed(TASK_TIME_OUT), then the timer and callback are
     * cleared.
     */
    private void timeout() {
        if (handler != null) {
            handler.taskDone(this, ErrorCode.TASK_TIME_OUT);
        } else {
            failed(ErrorCode.TASK_TIME_OUT);
            done();
        }
    }

    public abstract DataParseState parse(byte[] data);

    public abstract void failed(int code);

    public abstract byte[] sendBytes();

    public void addHandler(TaskHandler handler) {
        this.handler = handler;
    }

    public BaseInterfaceCallback getCallback() {
        return callback;
    }

    public void setCallback(BaseInterfaceCallback callback) {
        this.callback = callback;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public Priority getPriority() {
        return priority;
    }

    public void setPriority(Priority priority) {
        this.priority = priority;
    }

    public void setTimeout(int timeout){
        mTimeout = timeout;
    }

    public int getTimeout(){
        return mTimeout;
    }

    private final class TimeoutHandler extends Handler {
        TimeoutHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == TIMEOUT_HANDLER_ID) {
                timeout();
            } else {
                super.handleMessage(msg);
            }
        }

        /**
         * Cancels first so at most one timeout message is pending. For example, setTimeout(3)
         * gives a 3000 ms delay, while 0 gives 10 * 1000 = 10000 ms.
         */
        public void start() {
            cancel();
            Message message = timeoutHandler.obtainMessage();
            message.what = TIMEOUT_HANDLER_ID;
            if (getTimeout() > 0) {
                timeoutHandler.sendMessageDelayed(message, getTimeout() * 1000L);
            } else {
                timeoutHandler.sendMessageDelayed(message, timeout * 1000L);
            }
        }

        public void cancel() {
            removeMessages(TIMEOUT_HANDLER_ID);
        }
    }

    public enum Priority {
        Normal(0),
        Top(1),
        High(2),
        Urgent(3);

        private int value = 0;

        Priority(int value) {
            this.value = value;
        }

        /**
         * Maps a numeric value back to its constant; any value outside 0 to 3 falls back to
         * Normal.
         */
        public static Priority valueOf(int value) {
            if (value == 0) {
                return Normal;
            } else if (value == 1) {
                return Top;
            } else if (value == 2) {
                return High;
            } else if (value == 3) {
                return Urgent;
            } else {
                return Normal;
            }
        }

        public int getValue() {
            return value;
        }
    }
}
