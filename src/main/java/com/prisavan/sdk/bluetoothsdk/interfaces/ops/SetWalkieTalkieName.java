package com.prisavan.sdk.bluetoothsdk.interfaces.ops;

import com.prisavan.sdk.bluetoothsdk.interfaces.callback.BoolCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.OpCodec;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.SetTask;

/**
 * Set command 0x13; arguments travel as value units in constructor order.
 */
public class SetWalkieTalkieName extends SetTask {
    private final String name;

    public SetWalkieTalkieName(BoolCallback callback, String name) {
        super(callback);
        this.name = name;
    }

    @Override
    public byte[] sendBytes() {
        return new ProtocolDataBuilder((byte) 0x13, (byte) 0x71).setData(OpCodec.encode(name)).build();
    }
}
