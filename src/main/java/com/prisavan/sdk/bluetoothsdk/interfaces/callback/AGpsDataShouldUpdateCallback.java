package com.prisavan.sdk.bluetoothsdk.interfaces.callback;

public interface AGpsDataShouldUpdateCallback extends BaseInterfaceCallback {
    void shouldUpdate(long value, long value2);
}
