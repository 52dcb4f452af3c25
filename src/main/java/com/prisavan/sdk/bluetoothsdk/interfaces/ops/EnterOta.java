/*
 * Builds the set request that puts the device into OTA mode. The byte array given at construction
 * becomes the request's single argument.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops;

import com.prisavan.sdk.bluetoothsdk.interfaces.callback.BoolCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.OpCodec;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.SetTask;

/**
 * Set command 0x38; arguments travel as value units in constructor order.
 */
public class EnterOta extends SetTask {
    private final byte[] data;

    public EnterOta(BoolCallback callback, byte[] data) {
        super(callback);
        // The array is kept by reference, not copied, so any change the caller makes to it before
        // sendBytes runs shows up in the request.
        this.data = data;
    }

    @Override
    public byte[] sendBytes() {
        return new ProtocolDataBuilder((byte) 0x38, (byte) 0x71).setData(OpCodec.encode(data)).build();
    }
}
