/*
 * Result of a connection attempt: the connected Device, or an integer failure code.
 */
package com.prisavan.sdk.bluetoothsdk.callback;

import com.prisavan.sdk.bluetoothsdk.core.model.Device;

public interface ConnectCallback {
    void onSuccess(Device device);
    void onFail(int code);
}
