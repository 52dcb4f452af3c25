/*
 * Builds the command 0x5B frame that carries a WearHabit model to the watch, with success or
 * failure reported to the BoolCallback.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops;

import com.prisavan.sdk.bluetoothsdk.interfaces.callback.BoolCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.OpCodec;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.SetTask;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.WearHabit;

/**
 * Set command 0x5B; arguments travel as value units in constructor order.
 */
public class SetWearHabit extends SetTask {
    /**
     * Read when sendBytes runs, not when the task is built.
     */
    private final WearHabit wearHabit;

    public SetWearHabit(BoolCallback callback, WearHabit wearHabit) {
        super(callback);
        this.wearHabit = wearHabit;
    }

    @Override
    public byte[] sendBytes() {
        return new ProtocolDataBuilder((byte) 0x5B, (byte) 0x71).setData(OpCodec.encode(wearHabit)).build();
    }
}
