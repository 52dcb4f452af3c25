/*
 * Reads a string value from the device and reports it to a StringValueCallback. The fixed request
 * asks for type 11. After the base parse reports DONE, the first type-11 unit's data is decoded as
 * UTF-8 into sn, which done passes on.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops;

import com.prisavan.sdk.bluetoothsdk.interfaces.callback.StringValueCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.GetTask;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.inners.ValueUnit;
import com.prisavan.sdk.bluetoothsdk.interfaces.task.DataParseState;

import java.nio.charset.StandardCharsets;
import java.util.List;

public class GetSN extends GetTask {
    private String sn;

    public GetSN(StringValueCallback callback) {
        super(callback);
        // Starts as an empty string, so the callback gets "" rather than null when the reply has
        // no units or no type-11 unit.
        sn = "";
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
                if (valueUnit.getType() == 11) {

                    // The whole data array is decoded as UTF-8, and the loop stops at the first
                    // type-11 unit.
                    sn = new String(valueUnit.getData(), StandardCharsets.UTF_8);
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
        ((StringValueCallback)getCallback()).onSuccess(sn);
        super.done();
    }

    @Override
    public byte[] sendBytes() {
        return new byte[] {(byte)0x6f,(byte)0x41, (byte) 0x70, 0x01,0, 0x0b, (byte)0x8f};
    }
}
