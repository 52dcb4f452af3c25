/*
 * Sends command 0x69 with the same three values as the 0x68 result: taskId, code and message, and
 * no callback. The frame is built in sendBytes from the fields stored by the constructor.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops;

import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.OpCodec;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.VoidTask;

/**
 * Fire-and-forget frame of command 0x69 (no acknowledgement is awaited).
 */
public class SetAiWatchfaceResultFinal extends VoidTask {
    private final String taskId;
    private final int code;
    private final String message;

    public SetAiWatchfaceResultFinal(String taskId, int code, String message) {
        this.taskId = taskId;
        this.code = code;
        this.message = message;
    }

    @Override
    public byte[] sendBytes() {
        // Differs from the 0x68 sender only in its command byte; the payload layout is the same.
        return new ProtocolDataBuilder((byte) 0x69, (byte) 0x71).setData(OpCodec.encode(taskId, code, message)).build();
    }
}
