package com.prisavan.sdk.bluetoothsdk.interfaces.ops;

import com.prisavan.sdk.bluetoothsdk.interfaces.callback.BoolCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.OpCodec;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.SetTask;

/**
 * Ends the bind with set command 0x37; the bind state (command 0x94, which GetBindState reads) stays as the bind's start set it, as the app's reconnect check expects. Arguments travel as value units in constructor order.
 */
public class EndBind extends SetTask {

    public EndBind(BoolCallback callback) {
        super(callback);
    }

    @Override
    public byte[] sendBytes() {
        return new ProtocolDataBuilder((byte) 0x37, (byte) 0x71).setData(OpCodec.encode()).build();
    }
}
