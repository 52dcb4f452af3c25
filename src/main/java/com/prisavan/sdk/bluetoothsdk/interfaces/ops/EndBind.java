package com.prisavan.sdk.bluetoothsdk.interfaces.ops;

import com.prisavan.sdk.bluetoothsdk.interfaces.callback.BoolCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.OpCodec;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.SetTask;
import com.prisavan.sdk.bluetoothsdk.interfaces.utils.BytesUtils;

/**
 * Ends the bind: the bind state (command 0x94, which GetBindState reads) stays bound, as the app's reconnect check expects; the body is that state byte followed by the arguments as value units.
 */
public class EndBind extends SetTask {

    public EndBind(BoolCallback callback) {
        super(callback);
    }

    @Override
    public byte[] sendBytes() {
        return new ProtocolDataBuilder((byte) 0x94, (byte) 0x71).setData(BytesUtils.mergeArrays(new byte[]{1}, OpCodec.encode())).build();
    }
}
