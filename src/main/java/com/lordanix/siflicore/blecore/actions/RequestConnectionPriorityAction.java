/*
 * Asks for a connection priority on the whole link rather than on a characteristic, hence the null
 * passed to the superclass. When the priority is CONNECTION_PRIORITY_HIGH it also requests a
 * preferred PHY. It completes without waiting for a callback.
 */
package com.lordanix.siflicore.blecore.actions;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.util.Log;

import com.lordanix.siflicore.blecore.queue.BtLEAction;

public class RequestConnectionPriorityAction extends BtLEAction {

    private int priority;

    /**
     * Must be set before run; it selects 2M over 1M PHY, and only for the high priority.
     */
    private boolean highSpeedMode = false;

    public RequestConnectionPriorityAction(int priority) {
        super(null);
        this.priority = priority;
    }

    public void setHighSpeedMode(boolean flag) {
        highSpeedMode = flag;
    }

    @Override
    public boolean run(BluetoothGatt bluetoothGatt) {
        boolean result = bluetoothGatt.requestConnectionPriority(priority);
        if (!result) {
            Log.w("bluetooth", "requestConnectionPriority 设置失败");
        }
        // The setPreferredPhy outcome is ignored; the returned value reflects only
        // requestConnectionPriority.
        if (priority == BluetoothGatt.CONNECTION_PRIORITY_HIGH) {
            if (highSpeedMode) {
                //2M mode
                bluetoothGatt.setPreferredPhy(BluetoothDevice.PHY_LE_2M_MASK, BluetoothDevice.PHY_LE_2M_MASK, 0);
            } else {
                bluetoothGatt.setPreferredPhy(BluetoothDevice.PHY_LE_1M_MASK, BluetoothDevice.PHY_LE_1M_MASK, 0);
            }
        }
        return result;
    }

    @Override
    public boolean expectsResult() {
        // Always false, so no callback is awaited for this action.
        return false;
    }
}
