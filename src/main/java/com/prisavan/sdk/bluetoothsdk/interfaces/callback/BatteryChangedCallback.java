package com.prisavan.sdk.bluetoothsdk.interfaces.callback;

public interface BatteryChangedCallback {
    void onUpdate(int value);
}
