package com.prisavan.sdk.bluetoothsdk.interfaces.callback;

public interface LookingForPhoneCallback extends BaseInterfaceCallback {
    void onLookingFor();
    void onStopLookingFor();
}
