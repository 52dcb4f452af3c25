package com.prisavan.sdk.bluetoothsdk.core.callback;

import com.prisavan.sdk.bluetoothsdk.core.exception.BleException;

public interface NotifyCallback {
    void onNotifySuccess();
    void onNotifyFailure(BleException exception);
    void onCharacteristicChanged(byte[] data);
}
