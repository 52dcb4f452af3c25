package com.prisavan.sdk.bluetoothsdk.interfaces.ops;

import com.prisavan.sdk.bluetoothsdk.interfaces.callback.BoolCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.OpCodec;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.SetTask;

/**
 * Adds a card to the watch's card wallet: command 0x42, sub-command 3, then the card's id, name and
 * content as value units (the sorting frame of SortElectronicCards is sub-command 4).
 */
public class SetElectronicCard extends SetTask {
    public static class SetElectronicCardParam {
        private int id;
        private String name;
        private String content;

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }

    private final SetElectronicCardParam param;

    public SetElectronicCard(BoolCallback callback, SetElectronicCardParam param) {
        super(callback);
        this.param = param;
    }

    @Override
    public byte[] sendBytes() {
        byte[] units = OpCodec.encode(param.id, param.name, param.content);
        byte[] data = new byte[units.length + 1];
        data[0] = 3;
        System.arraycopy(units, 0, data, 1, units.length);
        return new ProtocolDataBuilder((byte) 0x42, (byte) 0x71).setData(data).build();
    }
}
