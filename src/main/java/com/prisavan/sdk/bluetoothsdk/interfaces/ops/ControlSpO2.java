/*
 * Switches SpO2 on or off as a single task; only the flag is stored, and the BoolCallback goes to
 * SetTask.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops;

import com.prisavan.sdk.bluetoothsdk.interfaces.callback.BoolCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.OpCodec;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.SetTask;

/**
 * Set command 0x21; arguments travel as value units in constructor order.
 */
public class ControlSpO2 extends SetTask {
    private final boolean on;

    public ControlSpO2(BoolCallback callback, boolean on) {
        super(callback);
        this.on = on;
    }

    @Override
    public byte[] sendBytes() {
        // The single boolean on is the whole payload; the frame pairs command 0x21 with the shared
        // 0x71 byte.
        return new ProtocolDataBuilder((byte) 0x21, (byte) 0x71).setData(OpCodec.encode(on)).build();
    }
}
