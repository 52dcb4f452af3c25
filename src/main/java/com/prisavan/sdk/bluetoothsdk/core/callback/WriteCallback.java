package com.prisavan.sdk.bluetoothsdk.core.callback;

import com.prisavan.sdk.bluetoothsdk.core.exception.BleException;

/**
 * Progress of one write: onWriteSuccess once per written packet (1-based current of total).
 */
public interface WriteCallback {
    void onWriteSuccess(int current, int total, byte[] justWrite);

    void onWriteFailure(BleException exception);
}
