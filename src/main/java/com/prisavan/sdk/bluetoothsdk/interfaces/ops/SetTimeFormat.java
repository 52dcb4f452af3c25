/*
 * Builds the command 0x0F frame that carries a TimeFormat model to the watch.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops;

import com.prisavan.sdk.bluetoothsdk.interfaces.callback.BoolCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.OpCodec;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.SetTask;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.TimeFormat;

/**
 * Set command 0x0F; arguments travel as value units in constructor order.
 */
public class SetTimeFormat extends SetTask {
    private final TimeFormat timeFormat;

    public SetTimeFormat(BoolCallback callback, TimeFormat timeFormat) {
        super(callback);
        this.timeFormat = timeFormat;
    }

    @Override
    public byte[] sendBytes() {
        // SetWatchfaceID uses the same command byte 0x0F but sends value unit 2 with a 4-byte id,
        // so only the payload differs between the two frames.
        return new ProtocolDataBuilder((byte) 0x0F, (byte) 0x71).setData(OpCodec.encode(timeFormat)).build();
    }
}
