/*
 * Listener receiving a changed watchface id as a long.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.callback;

public interface WatchfaceIdChangedCallback {
    void onUpdate(long value);
}
