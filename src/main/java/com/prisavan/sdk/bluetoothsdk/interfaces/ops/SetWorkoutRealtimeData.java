/*
 * Builds the command 0x60 frame that pushes a WorkoutRealtimeData model to the watch and reports
 * the acknowledgement through the BoolCallback.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops;

import com.prisavan.sdk.bluetoothsdk.interfaces.callback.BoolCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.OpCodec;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.SetTask;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.WorkoutRealtimeData;

/**
 * Set command 0x60; arguments travel as value units in constructor order.
 */
public class SetWorkoutRealtimeData extends SetTask {
    /**
     * The field is final, so sending a different model object needs a new task; edits to this
     * object before sendBytes runs are still included.
     */
    private final WorkoutRealtimeData workoutRealtimeData;

    public SetWorkoutRealtimeData(BoolCallback callback, WorkoutRealtimeData workoutRealtimeData) {
        super(callback);
        this.workoutRealtimeData = workoutRealtimeData;
    }

    @Override
    public byte[] sendBytes() {
        return new ProtocolDataBuilder((byte) 0x60, (byte) 0x71).setData(OpCodec.encode(workoutRealtimeData)).build();
    }
}
