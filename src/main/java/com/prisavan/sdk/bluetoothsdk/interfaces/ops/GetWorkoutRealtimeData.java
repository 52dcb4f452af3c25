/*
 * Fetches one WorkoutRealtimeData record with command 0x60 and an empty request payload. parse
 * lets GetTask handle the reply and, on DONE, decodes the record from offset 0 of the business
 * bytes. done hands it to the WorkoutRealtimeDataCallback when set and then completes through
 * super.done().
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops;

import com.prisavan.sdk.bluetoothsdk.interfaces.callback.WorkoutRealtimeDataCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.GetTask;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.OpCodec;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.WorkoutRealtimeData;
import com.prisavan.sdk.bluetoothsdk.interfaces.task.DataParseState;

/**
 * Command 0x60; the reply body holds the callback values as value units (value n in units of type n+1).
 */
public class GetWorkoutRealtimeData extends GetTask {
    /**
     * Null until a DONE reply is decoded; each later DONE reply replaces it.
     */
    private WorkoutRealtimeData realtimeData;

    public GetWorkoutRealtimeData(WorkoutRealtimeDataCallback callback) {
        super(callback);
    }

    @Override
    public DataParseState parse(byte[] data) {
        DataParseState state = super.parse(data);
        if (state == DataParseState.DONE) {
            byte[] bytes = getBusinessBytes();
            realtimeData = OpCodec.decode(bytes, 0, WorkoutRealtimeData.class);
        }
        return state;
    }

    @Override
    protected void done() {
        if (getCallback() != null) {
            ((WorkoutRealtimeDataCallback) getCallback()).onSuccess(realtimeData);
        }
        super.done();
    }

    @Override
    public byte[] sendBytes() {
        return new ProtocolDataBuilder((byte) 0x60, (byte) 0x70).setData(OpCodec.encode()).build();
    }
}
