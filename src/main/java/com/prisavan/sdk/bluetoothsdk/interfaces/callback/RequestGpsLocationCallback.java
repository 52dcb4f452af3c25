package com.prisavan.sdk.bluetoothsdk.interfaces.callback;

public interface RequestGpsLocationCallback extends BaseInterfaceCallback {
    void request();
}
