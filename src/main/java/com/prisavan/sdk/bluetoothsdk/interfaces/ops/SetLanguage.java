/*
 * Sets the watch language from an int code sent as one encoded value, with the result reported
 * through the callback held by SetTask.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops;

import com.prisavan.sdk.bluetoothsdk.interfaces.callback.BoolCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.OpCodec;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.SetTask;

/**
 * Set command 0x48; arguments travel as value units in constructor order.
 */
public class SetLanguage extends SetTask {
    /**
     * No check is made that the code is one the watch knows; any int is passed through.
     */
    private final int value;

    public SetLanguage(BoolCallback callback, int value) {
        super(callback);
        this.value = value;
    }

    @Override
    public byte[] sendBytes() {
        return new ProtocolDataBuilder((byte) 0x48, (byte) 0x71).setData(OpCodec.encode(value)).build();
    }
}
