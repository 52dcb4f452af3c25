/*
 * Sends command 0x68 carrying taskId, code and message, with no callback. The constructor only
 * stores the values, and sendBytes encodes them into the frame when called.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops;

import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.OpCodec;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.VoidTask;

/**
 * Fire-and-forget frame of command 0x68 (no acknowledgement is awaited).
 */
public class SetAiWatchfaceResult extends VoidTask {
    private final String taskId;
    private final int code;
    private final String message;

    public SetAiWatchfaceResult(String taskId, int code, String message) {
        this.taskId = taskId;
        this.code = code;
        this.message = message;
    }

    @Override
    public byte[] sendBytes() {
        // The encoding order taskId, code, message must match what the device expects; reordering
        // the arguments changes the frame.
        return new ProtocolDataBuilder((byte) 0x68, (byte) 0x71).setData(OpCodec.encode(taskId, code, message)).build();
    }
}
