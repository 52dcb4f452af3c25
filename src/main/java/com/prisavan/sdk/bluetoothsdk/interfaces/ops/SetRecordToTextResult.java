/*
 * Sends a record id, a status code and a text back to the watch as one fire-and-forget frame.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops;

import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.MultiVoidTask;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.OpCodec;

/**
 * Fire-and-forget frame of command 0x96.
 */
public class SetRecordToTextResult extends MultiVoidTask {
    public SetRecordToTextResult(String recordId, int code, String text) {
        // The frame is built here in the constructor, so the arguments are encoded once, when the
        // task is created.
        super(java.util.Collections.singletonList(new ProtocolDataBuilder((byte) 0x96, (byte) 0x71).setData(OpCodec.encode(recordId, code, text)).build()));
    }
}
