package com.prisavan.sdk.bluetoothsdk.interfaces.callback;

public interface BaseInterfaceCallback {
    void onFail(int errCode);
}
