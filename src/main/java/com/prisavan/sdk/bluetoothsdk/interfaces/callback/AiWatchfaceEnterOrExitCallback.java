package com.prisavan.sdk.bluetoothsdk.interfaces.callback;

public interface AiWatchfaceEnterOrExitCallback {
    void onEnter();
    void onExit();
}
