package com.prisavan.sdk.bluetoothsdk.interfaces.callback;

public interface AiAnswerHandlerCallback {
    void onPlay();
    void onStop();
}
