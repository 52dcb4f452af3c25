/*
 * Listener with paired events: looking for the phone starts, then stops.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.callback;

public interface LookingForPhoneCallback {
    void onLookingFor();
    void onStopLookingFor();
}
