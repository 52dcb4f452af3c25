package com.lordanix.siflicore.btbr.actions;

import android.bluetooth.BluetoothSocket;

import com.lordanix.siflicore.btbr.BtBRAction;

import java.io.IOException;

/**
 * Writes the bytes to the socket; false when the socket refuses them.
 */
public class WriteAction extends BtBRAction {
    private final byte[] data;

    public WriteAction(byte[] data) {
        this.data = data;
    }

    @Override
    public boolean run(BluetoothSocket socket) {
        try {
            socket.getOutputStream().write(data);
            socket.getOutputStream().flush();
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
