package com.prisavan.sdk.bluetoothsdk.interfaces.callback;

public interface GenerateAiAnswerRequestCallback {
    void onRequest();
}
