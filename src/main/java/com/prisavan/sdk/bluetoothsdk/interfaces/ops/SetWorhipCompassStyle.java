/*
 * Builds the command 0x9F frame that sets the compass style from a plain int.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops;

import com.prisavan.sdk.bluetoothsdk.interfaces.callback.BoolCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.OpCodec;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.SetTask;

/**
 * Set command 0x9F; arguments travel as value units in constructor order.
 */
public class SetWorhipCompassStyle extends SetTask {
    /**
     * Any int is accepted here; this class does not check which styles exist.
     */
    private final int style;

    public SetWorhipCompassStyle(BoolCallback callback, int style) {
        super(callback);
        this.style = style;
    }

    @Override
    public byte[] sendBytes() {
        return new ProtocolDataBuilder((byte) 0x9F, (byte) 0x71).setData(OpCodec.encode(style)).build();
    }
}
