/*
 * Requests deletion of stored VO2max records; with no arguments, only the BoolCallback is kept
 * through SetTask.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops;

import com.prisavan.sdk.bluetoothsdk.interfaces.callback.BoolCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.OpCodec;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.SetTask;

/**
 * Set command 0x2C; arguments travel as value units in constructor order.
 */
public class DelVO2maxs extends SetTask {

    public DelVO2maxs(BoolCallback callback) {
        super(callback);
    }

    @Override
    public byte[] sendBytes() {
        // encode() with nothing to encode forms the payload, so only the command byte sets this
        // frame apart from the other argument-free deletes.
        return new ProtocolDataBuilder((byte) 0x2C, (byte) 0x71).setData(OpCodec.encode()).build();
    }
}
