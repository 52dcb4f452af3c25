/*
 * Builds the command 0x88 frame that carries one CustomWatchface model, with the outcome delivered
 * to the BoolCallback passed up to SetTask.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops;

import com.prisavan.sdk.bluetoothsdk.interfaces.callback.BoolCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.OpCodec;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.SetTask;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.CustomWatchface;

/**
 * Set command 0x88; arguments travel as value units in constructor order.
 */
public class SetNewCustomWatchface extends SetTask {
    private final CustomWatchface customWatchface;

    public SetNewCustomWatchface(BoolCallback callback, CustomWatchface customWatchface) {
        super(callback);
        this.customWatchface = customWatchface;
    }

    @Override
    public byte[] sendBytes() {
        // The model is encoded when this runs, not at construction, so changes to the same object
        // made before sending are included.
        return new ProtocolDataBuilder((byte) 0x88, (byte) 0x71).setData(OpCodec.encode(customWatchface)).build();
    }
}
