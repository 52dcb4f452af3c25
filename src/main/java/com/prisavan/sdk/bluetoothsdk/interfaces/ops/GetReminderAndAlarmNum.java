/*
 * Reads two counts in one request: reminders and alarms. The request is empty. On a DONE parse
 * both integers are decoded into fields, and done passes them together to the IntIntCallback.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops;

import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.GetTask;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.OpCodec;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.inners.IntIntCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.task.DataParseState;

/**
 * Command 0x4B; the reply body holds the callback values as value units (value n in units of type n+1).
 */
public class GetReminderAndAlarmNum extends GetTask {
    private int reminderCount;
    private int alarmCount;

    public GetReminderAndAlarmNum(IntIntCallback callback) {
        super(callback);
    }

    @Override
    public DataParseState parse(byte[] data) {
        DataParseState state = super.parse(data);
        if (state == DataParseState.DONE) {
            byte[] bytes = getBusinessBytes();
            // Position 0 is the reminder count and position 1 the alarm count. This order matches
            // the arguments of onSuccess, so swapping the positions would swap the two values the
            // caller sees.
            reminderCount = OpCodec.decode(bytes, 0, Integer.class);
            alarmCount = OpCodec.decode(bytes, 1, Integer.class);
        }
        return state;
    }

    @Override
    protected void done() {
        if (getCallback() != null) {
            ((IntIntCallback) getCallback()).onSuccess(reminderCount, alarmCount);
        }
        super.done();
    }

    @Override
    public byte[] sendBytes() {
        return new ProtocolDataBuilder((byte) 0x4B, (byte) 0x70).setData(OpCodec.encode()).build();
    }
}
