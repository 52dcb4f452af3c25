/*
 * Builds the set request that deletes one reminder chosen by its id. The id is fixed at
 * construction and sent as the only argument.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops;

import com.prisavan.sdk.bluetoothsdk.interfaces.callback.BoolCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.OpCodec;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.SetTask;

/**
 * Set command 0x33; arguments travel as value units in constructor order.
 */
public class DeleteReminder extends SetTask {
    private final int id;

    public DeleteReminder(BoolCallback callback, int id) {
        super(callback);
        this.id = id;
    }

    @Override
    public byte[] sendBytes() {
        // Each call rebuilds the same bytes from the final id field, so the request always names
        // the id given to the constructor.
        return new ProtocolDataBuilder((byte) 0x33, (byte) 0x71).setData(OpCodec.encode(id)).build();
    }
}
