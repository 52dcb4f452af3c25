package com.prisavan.sdk.bluetoothsdk.interfaces.ops;

import com.prisavan.sdk.bluetoothsdk.interfaces.callback.BoolCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.OpCodec;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.SetTask;

/**
 * Set command 0x47; arguments travel as value units in constructor order.
 */
public class SetHeartrateAlarm extends SetTask {
    private final boolean on;
    private final int value;
    private final int value2;

    public SetHeartrateAlarm(BoolCallback callback, boolean on, int value, int value2) {
        super(callback);
        this.on = on;
        this.value = value;
        this.value2 = value2;
    }

    @Override
    public byte[] sendBytes() {
        return new ProtocolDataBuilder((byte) 0x47, (byte) 0x71).setData(OpCodec.encode(on, value, value2)).build();
    }
}
