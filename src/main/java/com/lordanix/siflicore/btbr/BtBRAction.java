package com.lordanix.siflicore.btbr;

import android.bluetooth.BluetoothSocket;

/**
 * One step of an SPP transaction; false stops the transaction.
 */
public abstract class BtBRAction {
    public abstract boolean run(BluetoothSocket socket);
}
