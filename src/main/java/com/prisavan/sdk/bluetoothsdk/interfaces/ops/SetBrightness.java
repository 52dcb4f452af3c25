/*
 * Sends a brightness level as a bare one-byte payload instead of going through OpCodec, and
 * reports through the callback held by SetTask.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops;

import com.prisavan.sdk.bluetoothsdk.interfaces.callback.BoolCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.OpCodec;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.SetTask;

/**
 * Sets the brightness (command 0x07, one byte), which GetBrightness reads.
 */
public class SetBrightness extends SetTask {
    private final int brightness;

    public SetBrightness(BoolCallback callback, int brightness) {
        super(callback);
        this.brightness = brightness;
    }

    @Override
    public byte[] sendBytes() {
        // The int is narrowed to its low 8 bits: 80 goes out as 0x50, while 300 wraps to 44, so
        // callers must keep the level within 0 to 255.
        return new ProtocolDataBuilder((byte) 0x07, (byte) 0x71).setData(new byte[]{(byte) brightness}).build();
    }
}
