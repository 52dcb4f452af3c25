/*
 * Reads one setting value with a fixed seven-byte request and reports it to an IntValueCallback.
 * After the base parse reports DONE, the first value unit of type 13 supplies the value from its
 * first data byte, and done hands it on.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops;

import com.prisavan.sdk.bluetoothsdk.interfaces.callback.IntValueCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.GetTask;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.inners.ValueUnit;
import com.prisavan.sdk.bluetoothsdk.interfaces.task.DataParseState;

import java.util.List;

public class GetPlateauCare extends GetTask {
    /**
     * Stays 0 when the reply has no units or no type-13 unit.
     */
    private int value = 0;

    public GetPlateauCare(IntValueCallback callback) {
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
                if (valueUnit.getType() == 13) {
                    // Only the first data byte is read, and as a Java byte it is signed, so 0x80
                    // to 0xff come out as -128 to -1; the unit must carry at least one byte.
                    this.value = valueUnit.getData()[0];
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
        ((IntValueCallback)getCallback()).onSuccess(value);
        super.done();
    }

    @Override
    public byte[] sendBytes() {
        return new byte[] {(byte) 0x6f, (byte)0x63, (byte)0x70, 0x01, 0,(byte) 0x0d, (byte)0x8f};
    }
}
