/*
 * Reads goal values (step, calorie, distance, sleep, motion duration and two ot distances) into a
 * Goal for a GoalCallback. parse needs at least 15 business bytes and pulls each value from a
 * fixed position. done forwards the Goal, which stays null when parse never built one.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops;

import com.prisavan.sdk.bluetoothsdk.interfaces.callback.GoalCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.GetTask;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.Goal;
import com.prisavan.sdk.bluetoothsdk.interfaces.task.DataParseState;
import com.prisavan.sdk.bluetoothsdk.interfaces.utils.BytesUtils;

public class GetGoal extends GetTask {
    private Goal goal;
    public GetGoal(GoalCallback callback) {
        super(callback);
    }

    @Override
    public DataParseState parse(byte[] bytes) {
        DataParseState state = super.parse(bytes);
        if (state == DataParseState.DONE) {
            byte[] data = getBusinessBytes();
            // A short payload turns GetTask's DONE into ERROR and leaves goal unset, so the
            // callback would receive null.
            if (data.length < 15) return DataParseState.ERROR;
            goal = new Goal();
            // The index pairs passed to bytesToInt advance by three per field, in the order step,
            // calorie, distance, sleep, motion duration, otDistance, otDistanceMile. The setters
            // below use a different order, which is harmless since each field is independent.
            int step = BytesUtils.bytesToInt(data, 0, 2);
            int calorie = BytesUtils.bytesToInt(data, 3, 5);
            int distance = BytesUtils.bytesToInt(data, 6, 8);
            int sleep = BytesUtils.bytesToInt(data, 9, 11);
            int motionDuration = BytesUtils.bytesToInt(data, 12, 14);
            int otDistance = BytesUtils.bytesToInt(data, 15, 17);
            int otDistanceMile = BytesUtils.bytesToInt(data, 18, 20);
            goal.setStep(step);
            goal.setCalorie(calorie);
            goal.setDuration(motionDuration);
            goal.setDistance(distance);
            goal.setSleep(sleep);
            goal.setOtDistance(otDistance);
            goal.setOtDistanceMile(otDistanceMile);
        }
        return state;
    }

    @Override
    protected void done() {
        if (getCallback() == null) {
            super.done();
        } else {
            ((GoalCallback)getCallback()).onSuccess(goal);
            super.done();
        }
    }

    @Override
    public byte[] sendBytes() {
        return new byte[]{0x6F,
                0x50,
                0x70,
                0x01,
                0x00,
                0x00,
                (byte) 0x8F};
    }
}
