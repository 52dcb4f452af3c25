package com.prisavan.sdk.bluetoothsdk.interfaces.ops;

import com.prisavan.sdk.bluetoothsdk.interfaces.callback.BoolCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.OpCodec;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.SetTask;
import com.prisavan.sdk.bluetoothsdk.interfaces.utils.BytesUtils;

/**
 * Sets the bind state (command 0x94, which GetBindState reads) to unbound; the body is that state byte followed by the arguments as value units.
 */
public class EndBind extends SetTask {

    public EndBind(BoolCallback callback) {
        super(callback);
    }

    @Override
    public byte[] sendBytes() {
        return new ProtocolDataBuilder((byte) 0x94, (byte) 0x71).setData(BytesUtils.mergeArrays(new byte[]{0}, OpCodec.encode())).build();
    }
}
