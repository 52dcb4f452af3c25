/*
 * Three no-argument reports: Bluetooth disabled, device not found, multiple connection failed.
 */
package com.prisavan.sdk.bluetoothsdk.callback;

public interface ConnectionExceptionCallback {
    void onBluetoothDisable();
    void onDeviceNotFound();
    void onMultipleConnectionFailed();
}
