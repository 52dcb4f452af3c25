package com.lordanix.siflicore.blecore.actions;

import android.bluetooth.BluetoothGatt;

import com.lordanix.siflicore.blecore.queue.BtLEAction;

/**
 * Asks for a larger MTU and waits for onMtuChanged.
 */
public class RequestMtuAction extends BtLEAction {
    private final int mtu;

    public RequestMtuAction(int mtu) {
        super(null);
        this.mtu = mtu;
    }

    @Override
    public boolean run(BluetoothGatt gatt) {
        return gatt.requestMtu(mtu);
    }
}
