/*
 * Requests deletion of all reminder events of one ReminderType; the type is stored for sendBytes
 * and the callback is handed to SetTask.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops;

import com.prisavan.sdk.bluetoothsdk.interfaces.callback.BoolCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.OpCodec;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.SetTask;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.ReminderType;

/**
 * Set command 0x2F; arguments travel as value units in constructor order.
 */
public class DeleteAllReminderEvents extends SetTask {
    private final ReminderType eventType;

    /**
     * Unlike the other tasks here, the callback comes second, after the ReminderType, so callers
     * must pass the arguments in that order.
     */
    public DeleteAllReminderEvents(ReminderType eventType, BoolCallback callback) {
        super(callback);
        this.eventType = eventType;
    }

    @Override
    public byte[] sendBytes() {
        // The ReminderType is the only encoded argument.
        return new ProtocolDataBuilder((byte) 0x2F, (byte) 0x71).setData(OpCodec.encode(eventType)).build();
    }
}
