/*
 * Sends a Control model to the device as a single task; the BoolCallback is handed to SetTask, and
 * sendBytes builds the frame.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops;

import com.prisavan.sdk.bluetoothsdk.interfaces.callback.BoolCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.OpCodec;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.SetTask;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.Control;

/**
 * Set command 0x20; arguments travel as value units in constructor order.
 */
public class ControlDevice extends SetTask {
    private final Control control;

    public ControlDevice(BoolCallback callback, Control control) {
        super(callback);
        this.control = control;
    }

    @Override
    public byte[] sendBytes() {
        // The frame pairs command 0x20 with the 0x71 byte shared by every task here;
        // OpCodec.encode turns the Control into the payload.
        return new ProtocolDataBuilder((byte) 0x20, (byte) 0x71).setData(OpCodec.encode(control)).build();
    }
}
