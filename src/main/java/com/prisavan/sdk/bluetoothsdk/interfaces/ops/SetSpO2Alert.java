/*
 * Builds the command 0x98 frame that sets the SpO2 alert value and reports the acknowledgement
 * through the BoolCallback.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops;

import com.prisavan.sdk.bluetoothsdk.interfaces.callback.BoolCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.OpCodec;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.SetTask;

/**
 * Set command 0x98; arguments travel as value units in constructor order.
 */
public class SetSpO2Alert extends SetTask {
    private final int alert;

    public SetSpO2Alert(BoolCallback callback, int alert) {
        super(callback);
        this.alert = alert;
    }

    @Override
    public byte[] sendBytes() {
        // The int is passed to the encoder unchanged; no range check happens here.
        return new ProtocolDataBuilder((byte) 0x98, (byte) 0x71).setData(OpCodec.encode(alert)).build();
    }
}
