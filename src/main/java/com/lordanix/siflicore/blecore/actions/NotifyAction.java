/*
 * Turns notifications or indications on or off for one characteristic. run first enables or
 * disables local delivery with setCharacteristicNotification, then writes the matching value to
 * the Client Characteristic Configuration descriptor, picking notification or indication from the
 * characteristic's properties. The hasWrittenDescriptor flag records whether run took a path that
 * writes the descriptor. expectsResult reports that flag, so it is meaningful only after run has
 * been called.
 */
package com.lordanix.siflicore.blecore.actions;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;

import com.lordanix.siflicore.blecore.queue.BtLEAction;

import java.util.UUID;

public class NotifyAction extends BtLEAction {

    /**
     * True enables and false disables; it drives both the local call and the descriptor value.
     */
    protected final boolean enableFlag;
    private boolean hasWrittenDescriptor = false;


    public NotifyAction(BluetoothGattCharacteristic characteristic, boolean enable) {
        super(characteristic);
        this.enableFlag = enable;
    }

    /**
     * Returns false on a null gatt or descriptor, or if setValue or writeDescriptor refuses; true
     * only means the write was started, since its outcome arrives later through the GATT callback.
     */
    private boolean writeDescriptor(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, byte[] value) {
        if (gatt == null) {
            return false;
        }
        if (descriptor == null) {
            return false;
        }
        String charID = descriptor.getCharacteristic().getUuid().toString();
        boolean rlt = descriptor.setValue(value);
        if (!rlt) {
            return false;
        }
        rlt = gatt.writeDescriptor(descriptor);
        if (!rlt) {
            return false;
        }
        return true;
    }

    @Override
    public boolean run(BluetoothGatt bluetoothGatt) {
        boolean result = bluetoothGatt.setCharacteristicNotification(getCharacteristic(), enableFlag);

        if (result) {
            // Client Characteristic Configuration descriptor (0x2902)
            BluetoothGattDescriptor descriptor = getCharacteristic().getDescriptor(UUID.fromString(String.format("0000%s-0000-1000-8000-00805f9b34fb", "2902")));
            if (descriptor != null) {
                int properties = getCharacteristic().getProperties();
                // Notify is checked first, so a characteristic with both notify and indicate bits
                // gets the notification value.
                if ((properties & BluetoothGattCharacteristic.PROPERTY_NOTIFY) > 0) {
                    result = writeDescriptor(bluetoothGatt, descriptor, enableFlag ?
                            BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE :
                            BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE);
                    // Set even when writeDescriptor returned false, so expectsResult is then true
                    // although no write was started.
                    hasWrittenDescriptor = true;
                    return result;
                } else if ((properties & BluetoothGattCharacteristic.PROPERTY_INDICATE) > 0) {
                    result = writeDescriptor(bluetoothGatt, descriptor, enableFlag ?
                            BluetoothGattDescriptor.ENABLE_INDICATION_VALUE :
                            BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE);
                    hasWrittenDescriptor = true;
                    return result;
                } else {
                    // With neither property bit set, only the local setCharacteristicNotification
                    // applies, run returns true and nothing is awaited.
                    hasWrittenDescriptor = false;
                    return result;
                }
            } else {
                hasWrittenDescriptor = false;
                return result;
            }

        } else {
            // The local call was refused, so no descriptor write is attempted and false is
            // returned.
            hasWrittenDescriptor = false;
            return result;
        }
    }

    @Override
    public boolean expectsResult() {
        return hasWrittenDescriptor;
    }
}
