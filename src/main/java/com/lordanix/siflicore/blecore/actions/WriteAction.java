package com.lordanix.siflicore.blecore.actions;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.os.Build;

import com.lordanix.siflicore.blecore.queue.BtLEAction;

/**
 * Writes the bytes to the characteristic and waits for the write confirmation.
 */
public class WriteAction extends BtLEAction {
    private final byte[] value;

    public WriteAction(BluetoothGattCharacteristic characteristic, byte[] value) {
        super(characteristic);
        this.value = value;
    }

    @SuppressWarnings("deprecation")
    @Override
    public boolean run(BluetoothGatt gatt) {
        BluetoothGattCharacteristic ch = getCharacteristic();
        if (ch == null) return false;
        if (Build.VERSION.SDK_INT >= 33) {
            return gatt.writeCharacteristic(ch, value, BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT) == 0;
        }
        ch.setValue(value);
        return gatt.writeCharacteristic(ch);
    }
}
