/*
 * Sends a display duration to the watch as one encoded int and reports through the BoolCallback
 * passed to SetTask.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops;

import com.prisavan.sdk.bluetoothsdk.interfaces.callback.BoolCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.OpCodec;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.SetTask;

/**
 * Set command 0x3D; arguments travel as value units in constructor order.
 */
public class SetDisplayDuration extends SetTask {
    /**
     * Sent whole through OpCodec rather than cast to one byte as SetBrightness does, so values
     * above 255 are not wrapped here.
     */
    private final int duration;

    public SetDisplayDuration(BoolCallback callback, int duration) {
        super(callback);
        this.duration = duration;
    }

    @Override
    public byte[] sendBytes() {
        return new ProtocolDataBuilder((byte) 0x3D, (byte) 0x71).setData(OpCodec.encode(duration)).build();
    }
}
