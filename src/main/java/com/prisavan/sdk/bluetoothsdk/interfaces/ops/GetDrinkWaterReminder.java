/*
 * Reads the drink-water reminder settings as a single model object. The request has no arguments.
 * When the reply parses as DONE, the whole DrinkWaterReminder is decoded from the body, and done
 * gives it to the DrinkWaterReminderCallback.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops;

import com.prisavan.sdk.bluetoothsdk.interfaces.callback.DrinkWaterReminderCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.GetTask;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.OpCodec;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.DrinkWaterReminder;
import com.prisavan.sdk.bluetoothsdk.interfaces.task.DataParseState;

/**
 * Command 0x3E; the reply body holds the callback values as value units (value n in units of type n+1).
 */
public class GetDrinkWaterReminder extends GetTask {
    private DrinkWaterReminder reminder;

    public GetDrinkWaterReminder(DrinkWaterReminderCallback callback) {
        super(callback);
    }

    @Override
    public DataParseState parse(byte[] data) {
        DataParseState state = super.parse(data);
        if (state == DataParseState.DONE) {
            byte[] bytes = getBusinessBytes();
            // The model is decoded starting at value position 0. If parse never reaches DONE,
            // reminder stays null and the callback receives null.
            reminder = OpCodec.decode(bytes, 0, DrinkWaterReminder.class);
        }
        return state;
    }

    @Override
    protected void done() {
        if (getCallback() != null) {
            ((DrinkWaterReminderCallback) getCallback()).onSuccess(reminder);
        }
        super.done();
    }

    @Override
    public byte[] sendBytes() {
        return new ProtocolDataBuilder((byte) 0x3E, (byte) 0x70).setData(OpCodec.encode()).build();
    }
}
