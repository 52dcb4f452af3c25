/*
 * Sets one goal on the watch, a goal type plus its value, in a single frame, reporting through the
 * BoolCallback held by SetTask.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops;

import com.prisavan.sdk.bluetoothsdk.interfaces.callback.BoolCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.OpCodec;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.SetTask;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.GoalType;

/**
 * Set command 0x50; arguments travel as value units in constructor order.
 */
public class SetGoal extends SetTask {
    /**
     * Encoded ahead of the value, following the constructor order, so the watch can tell which
     * goal the number belongs to.
     */
    private final GoalType goalType;
    private final int goalValue;

    public SetGoal(BoolCallback callback, GoalType goalType, int goalValue) {
        super(callback);
        this.goalType = goalType;
        this.goalValue = goalValue;
    }

    @Override
    public byte[] sendBytes() {
        // The value goes as a whole int through OpCodec; no range check is made for any goal type.
        return new ProtocolDataBuilder((byte) 0x50, (byte) 0x71).setData(OpCodec.encode(goalType, goalValue)).build();
    }
}
