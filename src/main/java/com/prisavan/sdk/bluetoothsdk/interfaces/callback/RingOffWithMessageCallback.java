/*
 * Listener for a ring-off that carries a contact and a message text.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.callback;

public interface RingOffWithMessageCallback {
    void onSuccess(String contact, String message);
}
