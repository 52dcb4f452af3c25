package com.prisavan.sdk.bluetoothsdk.interfaces.ops;

import com.prisavan.sdk.bluetoothsdk.interfaces.callback.BoolCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.SetTask;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.inners.ValueUnit;
import java.util.List;

/**
 * Stores which names are collected (command 0xE7): one value unit of type 8 holding a bit per index, bit i%8 of byte i/8, as GetCollectedAllahIndexs reads it.
 */
public class SetCollectedAllahIndexs extends SetTask {
    private final List<Boolean> allahStatusList;

    public SetCollectedAllahIndexs(BoolCallback callback, List<Boolean> allahStatusList) {
        super(callback);
        this.allahStatusList = allahStatusList;
    }

    @Override
    public byte[] sendBytes() {
        byte[] bits = new byte[(allahStatusList.size() + 7) / 8];
        for (int i = 0; i < allahStatusList.size(); i++) {
            if (Boolean.TRUE.equals(allahStatusList.get(i))) bits[i / 8] |= (byte) (1 << (i % 8));
        }
        return new ProtocolDataBuilder((byte) 0xE7, (byte) 0x71).addValueUnit(new ValueUnit(8, bits.length, bits)).build();
    }
}
