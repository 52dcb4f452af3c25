package com.prisavan.sdk.bluetoothsdk.interfaces.callback;

public interface GenerateAiWatchfacePreviewRequestCallback {
    void onRequest(int type);
}
