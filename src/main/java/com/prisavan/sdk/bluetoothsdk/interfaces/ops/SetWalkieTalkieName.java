package com.prisavan.sdk.bluetoothsdk.interfaces.ops;

import com.prisavan.sdk.bluetoothsdk.interfaces.callback.BoolCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.SetTask;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.inners.ValueUnit2;
import com.prisavan.sdk.bluetoothsdk.interfaces.utils.BytesUtils;

/**
 * Sets the walkie-talkie name (command 0x13): a leading count byte, then the name as a ValueUnit2 of type 0, as GetWalkieTalkieName reads it.
 */
public class SetWalkieTalkieName extends SetTask {
    private final String name;

    public SetWalkieTalkieName(BoolCallback callback, String name) {
        super(callback);
        this.name = name;
    }

    @Override
    public byte[] sendBytes() {
        byte[] unit = ValueUnit2.dataFrom(java.util.Collections.singletonList(new ValueUnit2(0, name)));
        return new ProtocolDataBuilder((byte) 0x13, (byte) 0x71).setData(BytesUtils.mergeArrays(new byte[]{1}, unit)).build();
    }
}
