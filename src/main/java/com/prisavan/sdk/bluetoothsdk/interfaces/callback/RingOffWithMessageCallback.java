package com.prisavan.sdk.bluetoothsdk.interfaces.callback;

public interface RingOffWithMessageCallback extends BaseInterfaceCallback {
    void onSuccess(String text, String text2);
}
