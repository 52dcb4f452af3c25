/*
 * Builds the frame for a setting task that carries a single flag, handing the callback on to
 * SetTask.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops;

import com.prisavan.sdk.bluetoothsdk.interfaces.callback.BoolCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.OpCodec;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.SetTask;

/**
 * Set command 0xA4; arguments travel as value units in constructor order.
 */
public class TurnOnBTSwitchWithOption extends SetTask {
    private final boolean isIncludeLowEnergy;

    public TurnOnBTSwitchWithOption(BoolCallback callback, boolean isIncludeLowEnergy) {
        super(callback);
        this.isIncludeLowEnergy = isIncludeLowEnergy;
    }

    @Override
    public byte[] sendBytes() {
        // The flag autoboxes to Boolean, so the body is one type-1 unit whose data is the byte 1
        // for true or 0 for false.
        return new ProtocolDataBuilder((byte) 0xA4, (byte) 0x71).setData(OpCodec.encode(isIncludeLowEnergy)).build();
    }
}
