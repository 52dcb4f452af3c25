package com.prisavan.sdk.bluetoothsdk.interfaces.callback;

/**
 * Result of one raw write.
 */
public interface WriteCallback extends BaseInterfaceCallback {
    void onSuccess();
}
