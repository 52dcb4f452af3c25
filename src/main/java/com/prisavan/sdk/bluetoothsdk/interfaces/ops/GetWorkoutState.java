/*
 * Asks the device for a single on/off state and reports it as a boolean. sendBytes gives a fixed
 * frame. After the base parse reports DONE, parse looks for the first value unit of type 0. done
 * passes the result to the BoolValueCallback before the base task finishes.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops;

import com.prisavan.sdk.bluetoothsdk.interfaces.callback.BoolValueCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.GetTask;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.inners.ValueUnit;
import com.prisavan.sdk.bluetoothsdk.interfaces.task.DataParseState;

import java.util.List;

public class GetWorkoutState extends GetTask {
    /**
     * Stays false when the reply has no unit list or no type-0 unit.
     */
    private boolean workoutState = false;

    public GetWorkoutState(BoolValueCallback callback) {
        super(callback);
    }

    @Override
    public DataParseState parse(byte[] bytes) {
        DataParseState state = super.parse(bytes);
        if(state == DataParseState.DONE) {
            bytes = getBusinessBytes();
            List<ValueUnit> valueUnitList = ValueUnit.valueUnitsWith(bytes);
            if (valueUnitList != null) {
                for (int i = 0; i < valueUnitList.size(); i++) {
                    ValueUnit valueUnit = valueUnitList.get(i);
                    if (valueUnit.getType() == 0) {
                        // Only the first data byte counts: exactly 0x01 means true, and any other
                        // value means false. Any later type-0 units are ignored.
                        workoutState = (valueUnit.getData()[0] == 0x01);
                        break;
                    }
                }
            }
        }
        return state;
    }

    @Override
    protected void done() {
        if(getCallback() == null) {
            super.done();
            return;
        }

        ((BoolValueCallback) getCallback()).onSuccess(workoutState);

        // Runs after the callback, so the state is delivered before the base finishes the task.
        super.done();
    }

    @Override
    public byte[] sendBytes() {
        // A fixed frame with no parameters, framed from 0x6F to 0x8F like the other requests.
        byte[] result = new byte[] {
                (byte) 0x6F,
                (byte) 0x41,
                (byte) 0x70,
                (byte) 0x01,
                (byte) 0x00,
                (byte) 0x00,
                (byte) 0x8F
        };
        return result;
    }
}
