package com.prisavan.sdk.bluetoothsdk.interfaces.ops;

import com.prisavan.sdk.bluetoothsdk.interfaces.callback.BoolCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.OpCodec;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.SetTask;

/**
 * Set command 0x63; arguments travel as value units in constructor order.
 */
public class SetPlateauCare extends SetTask {
    private final int deviceSwitch;

    public SetPlateauCare(BoolCallback callback, int deviceSwitch) {
        super(callback);
        this.deviceSwitch = deviceSwitch;
    }

    @Override
    public byte[] sendBytes() {
        return new ProtocolDataBuilder((byte) 0x63, (byte) 0x71).setData(OpCodec.encode(deviceSwitch)).build();
    }
}
