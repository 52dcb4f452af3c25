/*
 * Builds the command 0x58 frame that sets the volume from a plain int.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops;

import com.prisavan.sdk.bluetoothsdk.interfaces.callback.BoolCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.OpCodec;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.SetTask;

/**
 * Set command 0x58; arguments travel as value units in constructor order.
 */
public class SetVolumn extends SetTask {
    /**
     * Passed to the encoder unchanged; the range the watch accepts is not checked here.
     */
    private final int volume;

    public SetVolumn(BoolCallback callback, int volume) {
        super(callback);
        this.volume = volume;
    }

    @Override
    public byte[] sendBytes() {
        return new ProtocolDataBuilder((byte) 0x58, (byte) 0x71).setData(OpCodec.encode(volume)).build();
    }
}
