/*
 * Reads one SedentaryReminder record with command 0x51 and an empty request payload. parse decodes
 * the record from the business bytes only after the base GetTask reports DONE. done hands the
 * stored record to the SedentaryReminderCallback and then calls the base completion.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops;

import com.prisavan.sdk.bluetoothsdk.interfaces.callback.SedentaryReminderCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.GetTask;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.OpCodec;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.SedentaryReminder;
import com.prisavan.sdk.bluetoothsdk.interfaces.task.DataParseState;

/**
 * Command 0x51; the reply body holds the callback values as value units (value n in units of type n+1).
 */
public class GetSedentaryReminder extends GetTask {
    /**
     * Written by parse and read by done, so done delivers null if no DONE reply was decoded.
     */
    private SedentaryReminder reminder;

    public GetSedentaryReminder(SedentaryReminderCallback callback) {
        super(callback);
    }

    @Override
    public DataParseState parse(byte[] data) {
        DataParseState state = super.parse(data);
        if (state == DataParseState.DONE) {
            byte[] bytes = getBusinessBytes();
            reminder = OpCodec.decode(bytes, 0, SedentaryReminder.class);
        }
        return state;
    }

    @Override
    protected void done() {
        // The callback is optional: when it is null, delivery is skipped but super.done() still
        // runs.
        if (getCallback() != null) {
            ((SedentaryReminderCallback) getCallback()).onSuccess(reminder);
        }
        super.done();
    }

    @Override
    public byte[] sendBytes() {
        return new ProtocolDataBuilder((byte) 0x51, (byte) 0x70).setData(OpCodec.encode()).build();
    }
}
