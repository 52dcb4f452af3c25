package com.prisavan.sdk.bluetoothsdk.interfaces.callback;

public interface GenerateAiWatchfaceRequestCallback {
    void onRequest(int type);
}
