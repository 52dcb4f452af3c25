package com.prisavan.sdk.bluetoothsdk.core.callback;

import android.bluetooth.BluetoothGatt;

import com.prisavan.sdk.bluetoothsdk.core.exception.BleException;
import com.prisavan.sdk.bluetoothsdk.core.model.Device;

/**
 * Connection events of one device, delivered on the main thread.
 */
public interface GattCallback {
    void onStartConnect();

    void onConnectFail(Device bleDevice, BleException exception);

    void onConnectSuccess(Device bleDevice, BluetoothGatt gatt, int status);

    void onDisConnected(boolean isActiveDisConnected, Device device, BluetoothGatt gatt, int status);
}
