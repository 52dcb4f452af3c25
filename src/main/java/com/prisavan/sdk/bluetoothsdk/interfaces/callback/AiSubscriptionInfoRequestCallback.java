package com.prisavan.sdk.bluetoothsdk.interfaces.callback;

public interface AiSubscriptionInfoRequestCallback {
    void onRequest(String mac);
}
