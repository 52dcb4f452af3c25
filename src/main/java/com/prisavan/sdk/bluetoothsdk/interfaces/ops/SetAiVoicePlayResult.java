/*
 * Builds one command 0x67 frame, wrapped in a single-element list for MultiVoidTask.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops;

import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.MultiVoidTask;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.OpCodec;

/**
 * Fire-and-forget frame of command 0x67.
 */
public class SetAiVoicePlayResult extends MultiVoidTask {
    public SetAiVoicePlayResult(int type, String dialogId) {
        // The payload order is type then dialogId, the reverse of the 0x66 result above.
        super(java.util.Collections.singletonList(new ProtocolDataBuilder((byte) 0x67, (byte) 0x71).setData(OpCodec.encode(type, dialogId)).build()));
    }
}
