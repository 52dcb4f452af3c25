package com.prisavan.sdk.bluetoothsdk.interfaces.ops;

import com.prisavan.sdk.bluetoothsdk.interfaces.callback.BoolCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.SetTask;
import com.prisavan.sdk.bluetoothsdk.interfaces.utils.BytesUtils;

/**
 * Sets the passcode (command 0x03, key 0x10, one byte per char) where GetDevicePasscode reads it.
 */
public class SetDevicePasscode extends SetTask {
    private final String passcode;

    public SetDevicePasscode(BoolCallback callback, String passcode) {
        super(callback);
        this.passcode = passcode;
    }

    @Override
    public byte[] sendBytes() {
        return new ProtocolDataBuilder((byte) 0x03, (byte) 0x71).setData(BytesUtils.mergeArrays(new byte[]{0x10}, passcode.getBytes())).build();
    }
}
