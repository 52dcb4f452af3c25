package com.prisavan.sdk.bluetoothsdk.interfaces.callback;

public interface BindStateCallback {
    void onBindStateChange(boolean bind);
}
