/*
 * Requests a list of SleepPoint entries with command 0x2A, sending the caller's int value as the
 * only payload item. parse leaves reply checking to GetTask and decodes the whole list from the
 * business bytes when it sees DONE. done hands the list to the SleepPointsCallback and completes
 * through the base task.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops;

import com.prisavan.sdk.bluetoothsdk.interfaces.callback.SleepPointsCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.GetTask;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.OpCodec;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.SleepPoint;
import com.prisavan.sdk.bluetoothsdk.interfaces.task.DataParseState;
import java.util.List;

/**
 * Command 0x2A; the reply body holds the callback values as value units (value n in units of type n+1).
 */
public class GetSleepPoints extends GetTask {
    /**
     * Passed unchanged to OpCodec.encode in sendBytes; this class gives it no other meaning.
     */
    private final int value;
    private List<SleepPoint> sleepPoints;

    public GetSleepPoints(int value, SleepPointsCallback callback) {
        super(callback);
        this.value = value;
    }

    @Override
    public DataParseState parse(byte[] data) {
        DataParseState state = super.parse(data);
        if (state == DataParseState.DONE) {
            byte[] bytes = getBusinessBytes();
            sleepPoints = OpCodec.decodeList(bytes, 0, SleepPoint.class);
        }
        return state;
    }

    @Override
    protected void done() {
        if (getCallback() != null) {
            ((SleepPointsCallback) getCallback()).onSuccess(sleepPoints);
        }
        super.done();
    }

    @Override
    public byte[] sendBytes() {
        // For example, new GetSleepPoints(3, cb) yields a 0x2A/0x70 frame whose payload is the
        // encoding of the single value 3.
        return new ProtocolDataBuilder((byte) 0x2A, (byte) 0x70).setData(OpCodec.encode(value)).build();
    }
}
