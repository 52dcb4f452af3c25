/*
 * Listener handed a real-time heart rate value as a plain int.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.callback;

public interface RealtimeHeartrateCallback {
    void onSuccess(int value);
}
