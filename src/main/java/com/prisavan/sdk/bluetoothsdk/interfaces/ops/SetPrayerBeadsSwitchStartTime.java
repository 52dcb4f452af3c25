package com.prisavan.sdk.bluetoothsdk.interfaces.ops;

import com.prisavan.sdk.bluetoothsdk.interfaces.callback.BoolCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.OpCodec;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.SetTask;

/**
 * Set command 0x93; arguments travel as value units in constructor order.
 */
public class SetPrayerBeadsSwitchStartTime extends SetTask {
    private final int value;
    private final int value2;

    public SetPrayerBeadsSwitchStartTime(BoolCallback callback, int value, int value2) {
        super(callback);
        this.value = value;
        this.value2 = value2;
    }

    @Override
    public byte[] sendBytes() {
        return new ProtocolDataBuilder((byte) 0x93, (byte) 0x71).setData(OpCodec.encode(value, value2)).build();
    }
}
