/*
 * Reads one SedentaryReminderForLS16 record with command 0x53 and an empty request payload. parse
 * decodes the record from offset 0 of the business bytes once GetTask returns DONE. done delivers
 * it to the SedentaryReminderForLS16Callback and then finishes through the base task.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops;

import com.prisavan.sdk.bluetoothsdk.interfaces.callback.SedentaryReminderForLS16Callback;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.GetTask;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.OpCodec;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.SedentaryReminderForLS16;
import com.prisavan.sdk.bluetoothsdk.interfaces.task.DataParseState;

/**
 * Command 0x53; the reply body holds the callback values as value units (value n in units of type n+1).
 */
public class GetSedentaryReminderForLS16 extends GetTask {
    private SedentaryReminderForLS16 reminder;

    public GetSedentaryReminderForLS16(SedentaryReminderForLS16Callback callback) {
        super(callback);
    }

    @Override
    public DataParseState parse(byte[] data) {
        DataParseState state = super.parse(data);
        // For any other state nothing is decoded, the field keeps its previous value and the state
        // goes back to the caller unchanged.
        if (state == DataParseState.DONE) {
            byte[] bytes = getBusinessBytes();
            reminder = OpCodec.decode(bytes, 0, SedentaryReminderForLS16.class);
        }
        return state;
    }

    @Override
    protected void done() {
        if (getCallback() != null) {
            ((SedentaryReminderForLS16Callback) getCallback()).onSuccess(reminder);
        }
        super.done();
    }

    @Override
    public byte[] sendBytes() {
        return new ProtocolDataBuilder((byte) 0x53, (byte) 0x70).setData(OpCodec.encode()).build();
    }
}
