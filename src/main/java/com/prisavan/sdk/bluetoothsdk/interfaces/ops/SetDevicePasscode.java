package com.prisavan.sdk.bluetoothsdk.interfaces.ops;

import com.prisavan.sdk.bluetoothsdk.interfaces.callback.BoolCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.OpCodec;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.SetTask;

/**
 * Set command 0x25; arguments travel as value units in constructor order.
 */
public class SetDevicePasscode extends SetTask {
    private final String passcode;

    public SetDevicePasscode(BoolCallback callback, String passcode) {
        super(callback);
        this.passcode = passcode;
    }

    @Override
    public byte[] sendBytes() {
        return new ProtocolDataBuilder((byte) 0x25, (byte) 0x71).setData(OpCodec.encode(passcode)).build();
    }
}
