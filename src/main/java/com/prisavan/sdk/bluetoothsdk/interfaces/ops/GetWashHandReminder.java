/*
 * Reads one WashHandReminder record with command 0x59 and an empty request payload. parse waits
 * for GetTask to report DONE before decoding the record from offset 0 of the business bytes. done
 * delivers the record to the WashHandReminderCallback, when one was given, and then completes
 * through the base task.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops;

import com.prisavan.sdk.bluetoothsdk.interfaces.callback.WashHandReminderCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.GetTask;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.OpCodec;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.WashHandReminder;
import com.prisavan.sdk.bluetoothsdk.interfaces.task.DataParseState;

/**
 * Command 0x59; the reply body holds the callback values as value units (value n in units of type n+1).
 */
public class GetWashHandReminder extends GetTask {
    private WashHandReminder reminder;

    public GetWashHandReminder(WashHandReminderCallback callback) {
        super(callback);
    }

    @Override
    public DataParseState parse(byte[] data) {
        DataParseState state = super.parse(data);
        if (state == DataParseState.DONE) {
            byte[] bytes = getBusinessBytes();
            // Any state other than DONE skips decoding, so the field stays null until a complete
            // reply is accepted.
            reminder = OpCodec.decode(bytes, 0, WashHandReminder.class);
        }
        return state;
    }

    @Override
    protected void done() {
        if (getCallback() != null) {
            ((WashHandReminderCallback) getCallback()).onSuccess(reminder);
        }
        super.done();
    }

    @Override
    public byte[] sendBytes() {
        return new ProtocolDataBuilder((byte) 0x59, (byte) 0x70).setData(OpCodec.encode()).build();
    }
}
