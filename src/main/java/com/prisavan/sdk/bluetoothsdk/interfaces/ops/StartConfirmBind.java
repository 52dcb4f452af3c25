/*
 * Builds the frame for a setting task that sends one string, handing the callback on to SetTask.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops;

import com.prisavan.sdk.bluetoothsdk.interfaces.callback.BoolCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.OpCodec;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.SetTask;

/**
 * Set command 0xA1; arguments travel as value units in constructor order.
 */
public class StartConfirmBind extends SetTask {
    private final String md5;

    public StartConfirmBind(BoolCallback callback, String md5) {
        super(callback);
        this.md5 = md5;
    }

    @Override
    public byte[] sendBytes() {
        // encode puts md5 as UTF-8 bytes in a type-1 unit; a null md5 adds no unit at all.
        return new ProtocolDataBuilder((byte) 0xA1, (byte) 0x71).setData(OpCodec.encode(md5)).build();
    }
}
