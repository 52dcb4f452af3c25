/*
 * Sends set command 0x62 with one string as its payload; SetTask handles the reply and the
 * BoolCallback.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops;

import com.prisavan.sdk.bluetoothsdk.interfaces.callback.BoolCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.OpCodec;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.SetTask;

/**
 * Set command 0x62; arguments travel as value units in constructor order.
 */
public class RebootDevice extends SetTask {
    /**
     * Encoded as the only payload item; null handling is left to OpCodec.encode.
     */
    private final String text;

    public RebootDevice(BoolCallback callback, String text) {
        super(callback);
        this.text = text;
    }

    @Override
    public byte[] sendBytes() {
        return new ProtocolDataBuilder((byte) 0x62, (byte) 0x71).setData(OpCodec.encode(text)).build();
    }
}
