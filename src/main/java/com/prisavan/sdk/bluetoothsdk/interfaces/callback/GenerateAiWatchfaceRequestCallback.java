/*
 * Abstract listener for an AI watchface request, given an int type code.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.callback;

public abstract class GenerateAiWatchfaceRequestCallback {
    public abstract void onRequest(int type);
}
