/*
 * Sends a volume level to the watch as one encoded int, with no callback and no reply awaited.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops;

import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.OpCodec;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.VoidTask;

/**
 * Fire-and-forget frame of command 0x85 (no acknowledgement is awaited).
 */
public class SetMusicVolumn extends VoidTask {
    /**
     * Not clamped: 150 or -5 go out as given, so callers must keep the value within 0 to 100.
     */
    private final int percent;

    public SetMusicVolumn(int percent) {
        this.percent = percent;
    }

    @Override
    public byte[] sendBytes() {
        return new ProtocolDataBuilder((byte) 0x85, (byte) 0x71).setData(OpCodec.encode(percent)).build();
    }
}
