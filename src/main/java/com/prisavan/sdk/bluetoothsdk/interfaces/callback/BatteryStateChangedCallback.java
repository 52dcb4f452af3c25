package com.prisavan.sdk.bluetoothsdk.interfaces.callback;

public interface BatteryStateChangedCallback {
    void onUpdate(int battery, boolean charging, boolean powerSavingModeOpen);
}
