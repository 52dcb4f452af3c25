package com.prisavan.sdk.bluetoothsdk.interfaces.callback;

public interface WatchfaceIdChangedCallback extends BaseInterfaceCallback {
    void onUpdate(long value);
}
