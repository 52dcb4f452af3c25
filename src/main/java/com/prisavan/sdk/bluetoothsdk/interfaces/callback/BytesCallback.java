/*
 * Request result delivering a raw byte array through onSuccess.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.callback;

public interface BytesCallback extends BaseInterfaceCallback {
    void onSuccess(byte[] voiceBytes);
}
