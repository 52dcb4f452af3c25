/*
 * Fetches a list of Reminder records with command 0x4F, sending the caller's count as the only
 * request item. parse leaves reply checking to GetTask and decodes the list from the business
 * bytes only on DONE. done forwards that list to the RemindersCallback and then lets the base task
 * finish.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops;

import com.prisavan.sdk.bluetoothsdk.interfaces.callback.RemindersCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.GetTask;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.OpCodec;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.Reminder;
import com.prisavan.sdk.bluetoothsdk.interfaces.task.DataParseState;
import java.util.List;

/**
 * Command 0x4F; the reply body holds the callback values as value units (value n in units of type n+1).
 */
public class GetReminders extends GetTask {
    /**
     * Encoded into the request by sendBytes; the constructor does not check its range.
     */
    private final int count;
    /**
     * Null until a DONE reply arrives; done passes it on even while it is still null.
     */
    private List<Reminder> reminders;

    public GetReminders(int count, RemindersCallback callback) {
        super(callback);
        this.count = count;
    }

    @Override
    public DataParseState parse(byte[] data) {
        DataParseState state = super.parse(data);
        if (state == DataParseState.DONE) {
            byte[] bytes = getBusinessBytes();
            // Decodes the list from offset 0; nothing compares the number of entries received with
            // the count that was sent.
            reminders = OpCodec.decodeList(bytes, 0, Reminder.class);
        }
        return state;
    }

    @Override
    protected void done() {
        if (getCallback() != null) {
            ((RemindersCallback) getCallback()).onSuccess(reminders);
        }
        super.done();
    }

    @Override
    public byte[] sendBytes() {
        return new ProtocolDataBuilder((byte) 0x4F, (byte) 0x70).setData(OpCodec.encode(count)).build();
    }
}
