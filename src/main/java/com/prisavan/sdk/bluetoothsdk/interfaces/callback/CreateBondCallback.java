/*
 * Request result for bonding; its onSuccess carries no value.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.callback;

public interface CreateBondCallback extends BaseInterfaceCallback {
    void onSuccess();
}
