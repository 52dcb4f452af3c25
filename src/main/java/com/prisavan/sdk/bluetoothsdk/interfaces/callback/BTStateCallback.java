package com.prisavan.sdk.bluetoothsdk.interfaces.callback;

public interface BTStateCallback {
    void onUpdate(boolean on, byte value);
}
