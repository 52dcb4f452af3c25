/*
 * Listener with a single onSuccess method for a finished disconnect.
 */
package com.prisavan.sdk.bluetoothsdk.callback;

public interface DisconnectCallback {
    void onSuccess();
}
