/*
 * Builds the set request that deletes the watch face at a given position. The position is the
 * request's only argument.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops;

import com.prisavan.sdk.bluetoothsdk.interfaces.callback.BoolCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.OpCodec;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.SetTask;

/**
 * Set command 0x34; arguments travel as value units in constructor order.
 */
public class DeleteWatchface extends SetTask {
    private final int watchfacePos;

    public DeleteWatchface(BoolCallback callback, int watchfacePos) {
        super(callback);
        this.watchfacePos = watchfacePos;
    }

    @Override
    public byte[] sendBytes() {
        // watchfacePos is final and is the only value encoded, so every call of sendBytes produces
        // identical bytes for this task.
        return new ProtocolDataBuilder((byte) 0x34, (byte) 0x71).setData(OpCodec.encode(watchfacePos)).build();
    }
}
