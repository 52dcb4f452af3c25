/*
 * Request result delivering a single long through onSuccess.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.callback;

public interface LongValueCallback extends BaseInterfaceCallback {
    void onSuccess(long value);
}
