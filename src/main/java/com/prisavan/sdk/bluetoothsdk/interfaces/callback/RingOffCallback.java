/*
 * Listener for a ring-off event, carrying no value.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.callback;

public interface RingOffCallback {
    void onSuccess();
}
