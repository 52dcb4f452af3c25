package com.prisavan.sdk.bluetoothsdk.interfaces.callback;

public interface IntValueChangedCallback extends BaseInterfaceCallback {
    void onUpdate(long value);
}
