package com.prisavan.sdk.bluetoothsdk.interfaces.callback;

public interface RealtimeHeartrateCallback extends BaseInterfaceCallback {
    void onSuccess(int value);
}
