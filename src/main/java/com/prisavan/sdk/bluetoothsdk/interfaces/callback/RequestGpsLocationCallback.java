package com.prisavan.sdk.bluetoothsdk.interfaces.callback;

public interface RequestGpsLocationCallback {
    void request();
}
