package com.prisavan.sdk.bluetoothsdk.interfaces.callback;

public interface AppStatusRequestCallback {
    void onRequest();
}
