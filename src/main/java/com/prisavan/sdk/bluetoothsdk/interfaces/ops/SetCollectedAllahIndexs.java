package com.prisavan.sdk.bluetoothsdk.interfaces.ops;

import com.prisavan.sdk.bluetoothsdk.interfaces.callback.BoolCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.OpCodec;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.SetTask;
import java.util.List;

/**
 * Set command 0xE7; arguments travel as value units in constructor order.
 */
public class SetCollectedAllahIndexs extends SetTask {
    private final List<Boolean> allahStatusList;

    public SetCollectedAllahIndexs(BoolCallback callback, List<Boolean> allahStatusList) {
        super(callback);
        this.allahStatusList = allahStatusList;
    }

    @Override
    public byte[] sendBytes() {
        return new ProtocolDataBuilder((byte) 0xE7, (byte) 0x71).setData(OpCodec.encode(allahStatusList)).build();
    }
}
