/*
 * Pushes a new Bluetooth name to the watch as one encoded string, reporting through the
 * BoolCallback given to SetTask.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops;

import com.prisavan.sdk.bluetoothsdk.interfaces.callback.BoolCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.OpCodec;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.SetTask;

/**
 * Set command 0x6D; arguments travel as value units in constructor order.
 */
public class SetBluetoothName extends SetTask {
    /**
     * Handed to OpCodec.encode exactly as given; this class makes no length, character or null
     * check, so any limit on the name must be kept by the caller.
     */
    private final String bluetoothName;

    public SetBluetoothName(BoolCallback callback, String bluetoothName) {
        super(callback);
        this.bluetoothName = bluetoothName;
    }

    @Override
    public byte[] sendBytes() {
        return new ProtocolDataBuilder((byte) 0x6D, (byte) 0x71).setData(OpCodec.encode(bluetoothName)).build();
    }
}
