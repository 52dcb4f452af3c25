package com.lordanix.siflicore.blecore.queue;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;

/**
 * One GATT step of a transaction. When expectsResult is true the queue waits for the GATT
 * callback of this step before running the next one.
 */
public abstract class BtLEAction {
    private final BluetoothGattCharacteristic characteristic;

    public BtLEAction(BluetoothGattCharacteristic characteristic) {
        this.characteristic = characteristic;
    }

    public BluetoothGattCharacteristic getCharacteristic() {
        return characteristic;
    }

    public abstract boolean run(BluetoothGatt gatt);

    public boolean expectsResult() {
        return true;
    }
}
