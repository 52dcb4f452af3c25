package com.prisavan.sdk.bluetoothsdk.interfaces.callback;

public abstract class AGpsDataShouldUpdateCallback {
    public abstract void shouldUpdate(long startTime, long endTime);
}
