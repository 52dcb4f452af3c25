package com.prisavan.sdk.bluetoothsdk.interfaces.callback;

public interface RingOffCallback extends BaseInterfaceCallback {
    void onSuccess();
}
