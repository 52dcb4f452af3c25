/*
 * Requests a list of Workout records with command 0x2D, sending the caller's maxNum as the only
 * request item. parse decodes the list from the business bytes once GetTask reports DONE. done
 * forwards the list to the WorkoutsCallback and then runs the base completion.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops;

import com.prisavan.sdk.bluetoothsdk.interfaces.callback.WorkoutsCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.GetTask;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.OpCodec;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.Workout;
import com.prisavan.sdk.bluetoothsdk.interfaces.task.DataParseState;
import java.util.List;

/**
 * Command 0x2D; the reply body holds the callback values as value units (value n in units of type n+1).
 */
public class GetWorkouts extends GetTask {
    /**
     * Encoded into the request; parse does not trim the decoded list to this size.
     */
    private final int maxNum;
    private List<Workout> workouts;

    public GetWorkouts(int maxNum, WorkoutsCallback callback) {
        super(callback);
        this.maxNum = maxNum;
    }

    @Override
    public DataParseState parse(byte[] data) {
        DataParseState state = super.parse(data);
        if (state == DataParseState.DONE) {
            byte[] bytes = getBusinessBytes();
            workouts = OpCodec.decodeList(bytes, 0, Workout.class);
        }
        return state;
    }

    @Override
    protected void done() {
        if (getCallback() != null) {
            ((WorkoutsCallback) getCallback()).onSuccess(workouts);
        }
        super.done();
    }

    @Override
    public byte[] sendBytes() {
        // For example, maxNum 10 makes a 0x2D/0x70 frame whose payload is the encoding of 10
        // alone.
        return new ProtocolDataBuilder((byte) 0x2D, (byte) 0x70).setData(OpCodec.encode(maxNum)).build();
    }
}
