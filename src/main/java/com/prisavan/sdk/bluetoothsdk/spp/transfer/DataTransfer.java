/*
 * Base for request/reply exchanges with the device: a subclass builds the request in sendData and
 * parses replies in dataUpdatedFromDevice, while this class holds the callback and a cancel flag.
 * Write and receive errors stop the timer and post onFail to the main thread; timeout() calls
 * onFail directly without posting.
 */
package com.prisavan.sdk.bluetoothsdk.spp.transfer;

import android.os.Handler;
import android.os.Looper;

import com.prisavan.sdk.bluetoothsdk.spp.callback.TransferCallback;
import com.prisavan.sdk.bluetoothsdk.error.ErrorCode;

/**
 * 负责和设备的交互
 */
public abstract class DataTransfer extends Transfer {

    /**
     * Set by cancel(); EndedDataTransfer ignores replies once it is true, while
     * CancelledDataTransfer and InitDataTransfer do not read it.
     */
    protected boolean canceled = false;
    protected Handler mainHandler = new Handler(Looper.getMainLooper());
    protected TransferCallback callback;

    public DataTransfer(TransferCallback callback) {
        this.callback = callback;
    }

    public abstract int dataUpdatedFromDevice(byte[] data);

    public abstract byte[] sendData();

    /**
     * Called when sending the request fails; the timer is stopped before the failure is posted.
     */
    public void writeDataFailed() {
        cancelTimer();
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onFail(ErrorCode.SPP_WRITE_DATA_FAILED);
                }
            }
        });
    }

    public void recvDataError(final int code) {
        cancelTimer();
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onFail(code);
                }
            }
        });
    }

    public void cancel() {
        this.canceled = true;
    }

    @Override
    protected void timeout() {
        if (callback != null) {
            callback.onFail(ErrorCode.TASK_TIME_OUT);
        }
    }

    public TransferCallback getCallback() {
        return callback;
    }

    public void setCallback(TransferCallback callback) {
        this.callback = callback;
    }
}
