/*
 * Request result delivering a single boolean through onSuccess.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.callback;

public interface BoolValueCallback extends BaseInterfaceCallback {
    void onSuccess(boolean CONNECTED);
}
