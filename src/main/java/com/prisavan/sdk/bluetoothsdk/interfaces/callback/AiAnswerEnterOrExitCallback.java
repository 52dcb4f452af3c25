package com.prisavan.sdk.bluetoothsdk.interfaces.callback;

public interface AiAnswerEnterOrExitCallback {
    void onEnter();
    void onExit();
}
