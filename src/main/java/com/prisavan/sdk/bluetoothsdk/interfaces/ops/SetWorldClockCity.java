/*
 * Builds the command 0x35 frame that sets one WorldClockCity model and reports the watch's
 * acknowledgement to the BoolCallback.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops;

import com.prisavan.sdk.bluetoothsdk.interfaces.callback.BoolCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.OpCodec;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.SetTask;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.WorldClockCity;

/**
 * Set command 0x35; arguments travel as value units in constructor order.
 */
public class SetWorldClockCity extends SetTask {
    /**
     * One city per task; the model is read when sendBytes encodes it.
     */
    private final WorldClockCity worldClockCity;

    public SetWorldClockCity(BoolCallback callback, WorldClockCity worldClockCity) {
        super(callback);
        this.worldClockCity = worldClockCity;
    }

    @Override
    public byte[] sendBytes() {
        return new ProtocolDataBuilder((byte) 0x35, (byte) 0x71).setData(OpCodec.encode(worldClockCity)).build();
    }
}
