/*
 * Builds a one-flag frame of command 0x89 that turns the photograph state on or off; as a VoidTask
 * it takes no callback.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops;

import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.OpCodec;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.VoidTask;

/**
 * Fire-and-forget frame of command 0x89 (no acknowledgement is awaited).
 */
public class SetPhotographState extends VoidTask {
    private final boolean on;

    public SetPhotographState(boolean on) {
        this.on = on;
    }

    @Override
    public byte[] sendBytes() {
        // Each call rebuilds the frame from the final flag.
        return new ProtocolDataBuilder((byte) 0x89, (byte) 0x71).setData(OpCodec.encode(on)).build();
    }
}
