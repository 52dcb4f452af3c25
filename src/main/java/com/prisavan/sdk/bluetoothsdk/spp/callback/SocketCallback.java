package com.prisavan.sdk.bluetoothsdk.spp.callback;

/**
 * Receives the bytes the watch sends on the SPP socket.
 */
public interface SocketCallback {
    void dataUpdated(byte[] data);
}
