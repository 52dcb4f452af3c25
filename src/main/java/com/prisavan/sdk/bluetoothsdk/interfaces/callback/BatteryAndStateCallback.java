package com.prisavan.sdk.bluetoothsdk.interfaces.callback;

public interface BatteryAndStateCallback extends BaseInterfaceCallback {
    void onSuccess(int value, boolean charging, boolean savingMode);
}
