/*
 * Turns the incoming-call reply feature on or off with one encoded boolean, reporting through the
 * BoolCallback given to SetTask.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops;

import com.prisavan.sdk.bluetoothsdk.interfaces.callback.BoolCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.OpCodec;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.SetTask;

/**
 * Set command 0x82; arguments travel as value units in constructor order.
 */
public class SetIncomingReplySwitch extends SetTask {
    private final boolean on;

    public SetIncomingReplySwitch(BoolCallback callback, boolean on) {
        super(callback);
        this.on = on;
    }

    @Override
    public byte[] sendBytes() {
        // Built from the stored flag on each call, so repeated sends carry the same value.
        return new ProtocolDataBuilder((byte) 0x82, (byte) 0x71).setData(OpCodec.encode(on)).build();
    }
}
