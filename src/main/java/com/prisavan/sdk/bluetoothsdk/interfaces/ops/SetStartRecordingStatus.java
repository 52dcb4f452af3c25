/*
 * Sends a status code and a message about the start of recording as a fire-and-forget frame under
 * command 0x9A.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops;

import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.OpCodec;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.VoidTask;

/**
 * Fire-and-forget frame of command 0x9A (no acknowledgement is awaited).
 */
public class SetStartRecordingStatus extends VoidTask {
    private final int code;
    private final String msg;

    public SetStartRecordingStatus(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    @Override
    public byte[] sendBytes() {
        // The frame is rebuilt from both final fields on every call.
        return new ProtocolDataBuilder((byte) 0x9A, (byte) 0x71).setData(OpCodec.encode(code, msg)).build();
    }
}
