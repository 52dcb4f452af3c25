package com.prisavan.sdk.bluetoothsdk.interfaces.ops;

import com.prisavan.sdk.bluetoothsdk.interfaces.callback.BoolCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.OpCodec;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.SetTask;

/**
 * Set command 0x81; arguments travel as value units in constructor order.
 */
public class SetGpsInfo extends SetTask {
    private final String text;
    private final String text2;

    public SetGpsInfo(BoolCallback callback, String text, String text2) {
        super(callback);
        this.text = text;
        this.text2 = text2;
    }

    @Override
    public byte[] sendBytes() {
        return new ProtocolDataBuilder((byte) 0x81, (byte) 0x71).setData(OpCodec.encode(text, text2)).build();
    }
}
