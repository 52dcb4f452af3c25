/*
 * Write callback: onSuccess receives a long count, and onFail receives an int error code.
 */
package com.prisavan.sdk.bluetoothsdk.spp.callback;

public interface WriteDataCallback {
    void onSuccess(long count);
    void onFail(int errorCode);
}
