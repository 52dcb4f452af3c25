/*
 * Abstract listener for an end-recording request, given an int type code.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.callback;

public abstract class EndRecordingRequestCallback {
    public abstract void onRequest(int type);
}
