package com.prisavan.sdk.bluetoothsdk.interfaces.ops;

import com.prisavan.sdk.bluetoothsdk.interfaces.callback.BoolCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.OpCodec;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.SetTask;

/**
 * Set command 0x0F; arguments travel as value units in constructor order.
 */
public class SetWatchfaceID extends SetTask {
    private final long watchfaceId;

    public SetWatchfaceID(BoolCallback callback, long watchfaceId) {
        super(callback);
        this.watchfaceId = watchfaceId;
    }

    @Override
    public byte[] sendBytes() {
        return new ProtocolDataBuilder((byte) 0x0F, (byte) 0x71).setData(OpCodec.encode(watchfaceId)).build();
    }
}
