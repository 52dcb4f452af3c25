package com.prisavan.sdk.bluetoothsdk.interfaces.callback;

public interface EndRecordingRequestCallback {
    void onRequest(int type);
}
