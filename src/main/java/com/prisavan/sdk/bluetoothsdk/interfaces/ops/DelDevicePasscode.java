package com.prisavan.sdk.bluetoothsdk.interfaces.ops;

import com.prisavan.sdk.bluetoothsdk.interfaces.callback.BoolCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.SetTask;

/**
 * Clears the passcode (command 0x03, key 0x10 with no chars), which GetDevicePasscode then reads as empty.
 */
public class DelDevicePasscode extends SetTask {

    public DelDevicePasscode(BoolCallback callback) {
        super(callback);
    }

    @Override
    public byte[] sendBytes() {
        return new ProtocolDataBuilder((byte) 0x03, (byte) 0x71).setData(new byte[]{0x10}).build();
    }
}
