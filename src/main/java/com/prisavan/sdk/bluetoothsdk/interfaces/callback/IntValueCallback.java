/*
 * Request result delivering a single int through onSuccess.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.callback;

public interface IntValueCallback extends BaseInterfaceCallback {
    void onSuccess(int i);
}
