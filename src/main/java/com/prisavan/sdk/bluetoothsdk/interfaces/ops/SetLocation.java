package com.prisavan.sdk.bluetoothsdk.interfaces.ops;

import com.prisavan.sdk.bluetoothsdk.interfaces.callback.BoolCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.OpCodec;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.SetTask;

/**
 * Set command 0x83; arguments travel as value units in constructor order.
 */
public class SetLocation extends SetTask {
    private final double number;
    private final double number2;
    private final long value;

    public SetLocation(BoolCallback callback, double number, double number2, long value) {
        super(callback);
        this.number = number;
        this.number2 = number2;
        this.value = value;
    }

    @Override
    public byte[] sendBytes() {
        return new ProtocolDataBuilder((byte) 0x83, (byte) 0x71).setData(OpCodec.encode(number, number2, value)).build();
    }
}
