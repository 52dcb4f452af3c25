/*
 * Listener for value changes; the value arrives as a long, not an int.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.callback;

public interface IntValueChangedCallback {
    void onUpdate(long value);
}
