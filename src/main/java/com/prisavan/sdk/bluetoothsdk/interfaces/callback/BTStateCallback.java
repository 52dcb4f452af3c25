package com.prisavan.sdk.bluetoothsdk.interfaces.callback;

public interface BTStateCallback extends BaseInterfaceCallback {
    void onUpdate(boolean on, byte value);
}
