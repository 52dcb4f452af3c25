package com.prisavan.sdk.bluetoothsdk.core.callback;

import com.prisavan.sdk.bluetoothsdk.core.exception.BleException;

public interface MtuChangedCallback {
    void onSetMTUFailure(BleException exception);
    void onMtuChanged(int mtu);
}
