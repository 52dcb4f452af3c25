/*
 * Abstract listener for an AI watchface preview request, given an int type.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.callback;

public abstract class GenerateAiWatchfacePreviewRequestCallback {
    public abstract void onRequest(int type);
}
