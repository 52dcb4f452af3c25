/*
 * Builds the command 0x57 frame that sets the Unit model and reports success to the BoolCallback.
 * SetWeatherUnit sets the weather unit separately under 0x5D.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops;

import com.prisavan.sdk.bluetoothsdk.interfaces.callback.BoolCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.OpCodec;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.SetTask;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.Unit;

/**
 * Set command 0x57; arguments travel as value units in constructor order.
 */
public class SetUnit extends SetTask {
    /**
     * Read when sendBytes runs.
     */
    private final Unit unit;

    public SetUnit(BoolCallback callback, Unit unit) {
        super(callback);
        this.unit = unit;
    }

    @Override
    public byte[] sendBytes() {
        return new ProtocolDataBuilder((byte) 0x57, (byte) 0x71).setData(OpCodec.encode(unit)).build();
    }
}
