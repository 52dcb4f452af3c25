package com.prisavan.sdk.bluetoothsdk.interfaces.callback;

public interface BatteryChangedCallback extends BaseInterfaceCallback {
    void onUpdate(int value);
}
