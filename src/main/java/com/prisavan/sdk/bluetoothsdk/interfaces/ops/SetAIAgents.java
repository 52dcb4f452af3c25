/*
 * Sends set command 0x65 whose payload is the caller's list of AiAgent entries encoded as one
 * item. SetTask handles the reply and the BoolCallback.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops;

import com.prisavan.sdk.bluetoothsdk.interfaces.callback.BoolCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.OpCodec;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.SetTask;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.AiAgent;
import java.util.List;

/**
 * Set command 0x65; arguments travel as value units in constructor order.
 */
public class SetAIAgents extends SetTask {
    /**
     * The list reference is kept as given, so changes made to it before sendBytes runs show up in
     * the frame.
     */
    private final List<AiAgent> agents;

    public SetAIAgents(BoolCallback callback, List<AiAgent> agents) {
        super(callback);
        this.agents = agents;
    }

    @Override
    public byte[] sendBytes() {
        return new ProtocolDataBuilder((byte) 0x65, (byte) 0x71).setData(OpCodec.encode(agents)).build();
    }
}
