/*
 * Abstract listener for an AI answer request, carrying no arguments.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.callback;

public abstract class GenerateAiAnswerRequestCallback {
    public abstract void onRequest();
}
