package com.prisavan.sdk.bluetoothsdk.interfaces.callback;

public interface BoolCallback extends BaseInterfaceCallback {
    void onSuccess();
}
