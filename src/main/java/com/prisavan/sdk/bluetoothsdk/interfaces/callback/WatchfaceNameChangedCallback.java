package com.prisavan.sdk.bluetoothsdk.interfaces.callback;

public interface WatchfaceNameChangedCallback extends BaseInterfaceCallback {
    void onUpdate(String text);
}
