package com.prisavan.sdk.bluetoothsdk.interfaces.callback;

public interface AGpsDataShouldUpdateCallback {
    void shouldUpdate(long value, long value2);
}
