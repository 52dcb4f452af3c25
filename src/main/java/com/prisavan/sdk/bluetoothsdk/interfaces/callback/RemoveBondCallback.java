/*
 * Request result for unbonding; its onSuccess carries no value.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.callback;

public interface RemoveBondCallback extends BaseInterfaceCallback {
    void onSuccess();
}
