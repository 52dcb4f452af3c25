package com.prisavan.sdk.bluetoothsdk.interfaces.callback;

public abstract class AppStatusRequestCallback {
    public abstract void onRequest();
}
