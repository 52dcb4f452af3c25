/*
 * Fetches one WearHabit record with command 0x5B and an empty payload. parse defers to GetTask
 * and, on DONE, decodes the record from offset 0 of the business bytes. done delivers it to the
 * WearHabitCallback when present and always calls the base completion afterwards.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops;

import com.prisavan.sdk.bluetoothsdk.interfaces.callback.WearHabitCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.GetTask;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.OpCodec;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.WearHabit;
import com.prisavan.sdk.bluetoothsdk.interfaces.task.DataParseState;

/**
 * Command 0x5B; the reply body holds the callback values as value units (value n in units of type n+1).
 */
public class GetWearHabit extends GetTask {
    /**
     * Null until a DONE reply is decoded, and done delivers it either way.
     */
    private WearHabit wearHabit;

    public GetWearHabit(WearHabitCallback callback) {
        super(callback);
    }

    @Override
    public DataParseState parse(byte[] data) {
        DataParseState state = super.parse(data);
        if (state == DataParseState.DONE) {
            byte[] bytes = getBusinessBytes();
            wearHabit = OpCodec.decode(bytes, 0, WearHabit.class);
        }
        return state;
    }

    @Override
    protected void done() {
        if (getCallback() != null) {
            ((WearHabitCallback) getCallback()).onSuccess(wearHabit);
        }
        super.done();
    }

    @Override
    public byte[] sendBytes() {
        return new ProtocolDataBuilder((byte) 0x5B, (byte) 0x70).setData(OpCodec.encode()).build();
    }
}
