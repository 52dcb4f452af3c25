/*
 * Upload progress events: ready, progress as a float, success, and failure with an int code.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ota;

public interface OtaCallback {
    void onReady();
    void onUpload(float progress);
    void onSuccess();
    void onFail(int code);
}
