/*
 * Reads a sleep flag from the device and reports it to a BoolValueCallback. The fixed request asks
 * for type 1. After the base parse reports DONE, the first type-1 unit sets asleep from its first
 * data byte, and done passes the flag on.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops;

import com.prisavan.sdk.bluetoothsdk.interfaces.callback.BoolValueCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.GetTask;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.inners.ValueUnit;
import com.prisavan.sdk.bluetoothsdk.interfaces.task.DataParseState;

import java.util.List;

public class GetSleepState extends GetTask {

    /**
     * Stays false when the reply has no units or no type-1 unit.
     */
    private boolean asleep = false;

    public GetSleepState(BoolValueCallback callback) {
        super(callback);
    }

    @Override
    public DataParseState parse(byte[] recvBytes) {
        DataParseState state = super.parse(recvBytes);
        if (state == DataParseState.DONE) {
            List<ValueUnit> units = ValueUnit.valueUnitsWith(getBusinessBytes());
            if (null == units) {
                return state;
            }
            for (int i = 0; i < units.size(); i++) {
                ValueUnit valueUnit = units.get(i);
                if (valueUnit.getType() == 1) {
                    // Only a byte of exactly 1 counts as asleep; 0, 2 or any other value reads as
                    // false, and the unit must carry at least one data byte.
                    asleep = valueUnit.getData()[0] == 1;
                    break;
                }
            }
        }

        return state;
    }

    @Override
    protected void done() {

        if (getCallback() == null) {
            super.done();
            return;
        }
        ((BoolValueCallback)getCallback()).onSuccess(asleep);
        super.done();
    }

    @Override
    public byte[] sendBytes() {
        return new byte[] {(byte)0x6f,(byte)0x41, (byte) 0x70, 0x01,0, 0x01, (byte)0x8f};
    }
}
