package com.prisavan.sdk.bluetoothsdk.interfaces.ops;

import com.prisavan.sdk.bluetoothsdk.interfaces.callback.BoolCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.OpCodec;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.SetTask;

/**
 * Set command 0x11; arguments travel as value units in constructor order.
 */
public class SetWatchfaceName extends SetTask {
    private final String watchfaceName;

    public SetWatchfaceName(BoolCallback callback, String watchfaceName) {
        super(callback);
        this.watchfaceName = watchfaceName;
    }

    @Override
    public byte[] sendBytes() {
        return new ProtocolDataBuilder((byte) 0x11, (byte) 0x71).setData(OpCodec.encode(watchfaceName)).build();
    }
}
