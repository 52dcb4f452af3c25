/*
 * Fetches one Unit record with command 0x57 and an empty payload. parse hands reply checking to
 * GetTask and, on DONE, decodes the record from the business bytes. done passes the record to the
 * UnitCallback when one is set and then calls super.done().
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops;

import com.prisavan.sdk.bluetoothsdk.interfaces.callback.UnitCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.GetTask;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.OpCodec;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.Unit;
import com.prisavan.sdk.bluetoothsdk.interfaces.task.DataParseState;

/**
 * Command 0x57; the reply body holds the callback values as value units (value n in units of type n+1).
 */
public class GetUnit extends GetTask {
    /**
     * Null until parse sees DONE; done forwards it either way.
     */
    private Unit unit;

    public GetUnit(UnitCallback callback) {
        super(callback);
    }

    @Override
    public DataParseState parse(byte[] data) {
        DataParseState state = super.parse(data);
        if (state == DataParseState.DONE) {
            byte[] bytes = getBusinessBytes();
            unit = OpCodec.decode(bytes, 0, Unit.class);
        }
        return state;
    }

    @Override
    protected void done() {
        if (getCallback() != null) {
            ((UnitCallback) getCallback()).onSuccess(unit);
        }
        super.done();
    }

    @Override
    public byte[] sendBytes() {
        return new ProtocolDataBuilder((byte) 0x57, (byte) 0x70).setData(OpCodec.encode()).build();
    }
}
