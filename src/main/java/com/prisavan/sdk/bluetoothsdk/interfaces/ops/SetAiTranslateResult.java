/*
 * Builds one command 0x66 frame and hands it to MultiVoidTask as a single-element list.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops;

import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.MultiVoidTask;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.OpCodec;

/**
 * Fire-and-forget frame of command 0x66.
 */
public class SetAiTranslateResult extends MultiVoidTask {
    public SetAiTranslateResult(String dialogId, int type, String translateText) {
        // The frame is encoded at construction in the order dialogId, type, translateText.
        super(java.util.Collections.singletonList(new ProtocolDataBuilder((byte) 0x66, (byte) 0x71).setData(OpCodec.encode(dialogId, type, translateText)).build()));
    }
}
