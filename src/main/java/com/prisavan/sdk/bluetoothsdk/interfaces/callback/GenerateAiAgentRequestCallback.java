/*
 * Listener for an AI agent request; the call carries no arguments.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.callback;

public interface GenerateAiAgentRequestCallback {
    void onRequest();
}
