/*
 * Asks the device for one setting with a fixed seven-byte command and reports it through an
 * IntValueCallback. Once the base parse reports DONE, parse reads the business bytes as value
 * units and keeps the first data byte of the first unit of type 1. done then gives that value to
 * the callback before it finishes the base task.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops;

import com.prisavan.sdk.bluetoothsdk.interfaces.callback.IntValueCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.GetTask;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.inners.ValueUnit;
import com.prisavan.sdk.bluetoothsdk.interfaces.task.DataParseState;

import java.util.List;

public class GetSpO2Alert extends GetTask {
    /**
     * Stays 0 when the reply has no type 1 unit or no units at all, and the callback then receives
     * 0.
     */
    private int value = 0;

    public GetSpO2Alert(IntValueCallback callback) {
        super(callback);
    }

    @Override
    public DataParseState parse(byte[] bytes) {
        DataParseState state = super.parse(bytes);
        if(state == DataParseState.DONE) {
            List<ValueUnit> units = ValueUnit.valueUnitsWith(getBusinessBytes());
            if(units != null) {
                for(int i = 0; i < units.size(); i++) {
                    ValueUnit unit = units.get(i);
                    if(unit.getType() == (byte)1) {
                        value = unit.getData()[0];
                        break;
                    }
                }
            }
        }
        return state;
    }

    @Override
    protected void done() {
        if(this.getCallback() == null) {
            super.done();
            return;
        }
        ((IntValueCallback) this.getCallback()).onSuccess(value);
        super.done();
    }

    @Override
    public byte[] sendBytes() {
        return new byte[] {'o', 'c', 'p', 1, 0, 3, (byte)0x8f};
    }
}
