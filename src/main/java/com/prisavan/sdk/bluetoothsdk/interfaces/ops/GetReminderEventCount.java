/*
 * Counts reminder events of one ReminderType. The type is sent as the only argument. After a DONE
 * parse the count is decoded from the reply body, and done reports it through the
 * IntValueCallback.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops;

import com.prisavan.sdk.bluetoothsdk.interfaces.callback.IntValueCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.GetTask;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.OpCodec;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.ReminderType;
import com.prisavan.sdk.bluetoothsdk.interfaces.task.DataParseState;

/**
 * Command 0x4C; the reply body holds the callback values as value units (value n in units of type n+1).
 */
public class GetReminderEventCount extends GetTask {
    /**
     * Used only to build the request. The reply carries only a number, and nothing in it is
     * checked against this type.
     */
    private final ReminderType eventType;
    private int eventCount;

    public GetReminderEventCount(ReminderType eventType, IntValueCallback callback) {
        super(callback);
        this.eventType = eventType;
    }

    @Override
    public DataParseState parse(byte[] data) {
        DataParseState state = super.parse(data);
        if (state == DataParseState.DONE) {
            byte[] bytes = getBusinessBytes();
            // Position 0 holds the count. Without a DONE parse eventCount stays 0, and 0 is
            // reported.
            eventCount = OpCodec.decode(bytes, 0, Integer.class);
        }
        return state;
    }

    @Override
    protected void done() {
        if (getCallback() != null) {
            ((IntValueCallback) getCallback()).onSuccess(eventCount);
        }
        super.done();
    }

    @Override
    public byte[] sendBytes() {
        return new ProtocolDataBuilder((byte) 0x4C, (byte) 0x70).setData(OpCodec.encode(eventType)).build();
    }
}
