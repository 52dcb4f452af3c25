/*
 * Listener receiving a changed watchface name as text.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.callback;

public interface WatchfaceNameChangedCallback {
    void onUpdate(String text);
}
