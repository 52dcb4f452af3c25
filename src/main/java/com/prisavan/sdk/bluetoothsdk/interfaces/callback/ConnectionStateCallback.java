/*
 * Listener told whether the connection is now up or down.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.callback;

public interface ConnectionStateCallback {
    void onConnectionStateChange(boolean isConnected);
}
