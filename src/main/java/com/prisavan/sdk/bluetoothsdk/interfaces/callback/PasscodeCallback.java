/*
 * Request result giving an on flag and the passcode text.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.callback;

public interface PasscodeCallback extends BaseInterfaceCallback {
    void onSuccess(boolean on, String text);
}
