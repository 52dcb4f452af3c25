/*
 * Listener for an AI translate request; the call carries no arguments.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.callback;

public interface GenerateAiTranslateRequestCallback {
    void onRequest();
}
