package com.prisavan.sdk.bluetoothsdk.interfaces.callback;

public abstract class AGpsDataShouldUpdateCallback {
    public abstract void shouldUpdate(long value, long value2);
}
