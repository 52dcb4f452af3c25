/*
 * Sends a single on/off flag to the watch and hands the BoolCallback to SetTask, which owns the
 * reply handling.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops;

import com.prisavan.sdk.bluetoothsdk.interfaces.callback.BoolCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.OpCodec;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.SetTask;

/**
 * Set command 0x6C; arguments travel as value units in constructor order.
 */
public class SetBTSwitch extends SetTask {
    private final boolean isOn;

    public SetBTSwitch(BoolCallback callback, boolean isOn) {
        super(callback);
        this.isOn = isOn;
    }

    @Override
    public byte[] sendBytes() {
        // The frame is rebuilt from the stored flag on each call, so sending the task twice
        // carries the same value both times.
        return new ProtocolDataBuilder((byte) 0x6C, (byte) 0x71).setData(OpCodec.encode(isOn)).build();
    }
}
