/*
 * Upgrade listener: success, failure with a code, and progress as current and total.
 */
package com.prisavan.sdk.bluetoothsdk.callback;

public interface LordanixDfuCallback {
    void onSuccess();
    void onFailed(int code);
    void onProgress(long current, long total);
}
