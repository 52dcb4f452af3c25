/*
 * Builds the command 0x59 frame that carries a WashHandReminder model, with the acknowledgement
 * delivered to the BoolCallback given to SetTask.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops;

import com.prisavan.sdk.bluetoothsdk.interfaces.callback.BoolCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.OpCodec;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.SetTask;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.WashHandReminder;

/**
 * Set command 0x59; arguments travel as value units in constructor order.
 */
public class SetWashHandReminder extends SetTask {
    /**
     * Kept by reference, so its state when sendBytes runs is what gets encoded.
     */
    private final WashHandReminder reminder;

    public SetWashHandReminder(BoolCallback callback, WashHandReminder reminder) {
        super(callback);
        this.reminder = reminder;
    }

    @Override
    public byte[] sendBytes() {
        return new ProtocolDataBuilder((byte) 0x59, (byte) 0x71).setData(OpCodec.encode(reminder)).build();
    }
}
