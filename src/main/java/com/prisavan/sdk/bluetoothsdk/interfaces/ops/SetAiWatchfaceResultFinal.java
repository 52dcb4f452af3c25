package com.prisavan.sdk.bluetoothsdk.interfaces.ops;

import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.OpCodec;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.VoidTask;

/**
 * Fire-and-forget frame of command 0x69 (no acknowledgement is awaited).
 */
public class SetAiWatchfaceResultFinal extends VoidTask {
    private final String text;
    private final int value;
    private final String text2;

    public SetAiWatchfaceResultFinal(String text, int value, String text2) {
        this.text = text;
        this.value = value;
        this.text2 = text2;
    }

    @Override
    public byte[] sendBytes() {
        return new ProtocolDataBuilder((byte) 0x69, (byte) 0x71).setData(OpCodec.encode(text, value, text2)).build();
    }
}
