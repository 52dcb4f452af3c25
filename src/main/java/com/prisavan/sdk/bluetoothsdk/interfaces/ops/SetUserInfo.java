package com.prisavan.sdk.bluetoothsdk.interfaces.ops;

import com.prisavan.sdk.bluetoothsdk.interfaces.callback.BoolCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.OpCodec;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.SetTask;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.UserInfo;

/**
 * Set command 0x30; arguments travel as value units in constructor order.
 */
public class SetUserInfo extends SetTask {
    private final UserInfo info;

    public SetUserInfo(BoolCallback callback, UserInfo info) {
        super(callback);
        this.info = info;
    }

    @Override
    public byte[] sendBytes() {
        return new ProtocolDataBuilder((byte) 0x30, (byte) 0x71).setData(OpCodec.encode(info)).build();
    }
}
