/*
 * Request result delivering a single String through onSuccess.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.callback;

public interface StringValueCallback extends BaseInterfaceCallback {
    void onSuccess(String value);
}
