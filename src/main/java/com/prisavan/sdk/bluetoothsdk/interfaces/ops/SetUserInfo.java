package com.prisavan.sdk.bluetoothsdk.interfaces.ops;

import com.prisavan.sdk.bluetoothsdk.interfaces.callback.BoolCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.OpCodec;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.SetTask;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.UserInfo;

/**
 * Set command 0x30; arguments travel as value units in constructor order.
 */
public class SetUserInfo extends SetTask {
    private final UserInfo userInfo;

    public SetUserInfo(BoolCallback callback, UserInfo userInfo) {
        super(callback);
        this.userInfo = userInfo;
    }

    @Override
    public byte[] sendBytes() {
        return new ProtocolDataBuilder((byte) 0x30, (byte) 0x71).setData(OpCodec.encode(userInfo)).build();
    }
}
