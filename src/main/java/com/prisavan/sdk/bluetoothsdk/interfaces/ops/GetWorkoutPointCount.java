/*
 * Reads one integer with command 0x5F and reports it through an IntValueCallback. The request
 * payload is empty. parse decodes the integer from the business bytes when GetTask returns DONE.
 * done delivers the stored value and then runs the base completion.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops;

import com.prisavan.sdk.bluetoothsdk.interfaces.callback.IntValueCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.GetTask;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.OpCodec;
import com.prisavan.sdk.bluetoothsdk.interfaces.task.DataParseState;

/**
 * Command 0x5F; the reply body holds the callback values as value units (value n in units of type n+1).
 */
public class GetWorkoutPointCount extends GetTask {
    /**
     * Stays 0 until decoded; the unboxing in parse throws if decode yields null.
     */
    private int pointCount;

    public GetWorkoutPointCount(IntValueCallback callback) {
        super(callback);
    }

    @Override
    public DataParseState parse(byte[] data) {
        DataParseState state = super.parse(data);
        if (state == DataParseState.DONE) {
            byte[] bytes = getBusinessBytes();
            pointCount = OpCodec.decode(bytes, 0, Integer.class);
        }
        return state;
    }

    @Override
    protected void done() {
        if (getCallback() != null) {
            ((IntValueCallback) getCallback()).onSuccess(pointCount);
        }
        super.done();
    }

    @Override
    public byte[] sendBytes() {
        return new ProtocolDataBuilder((byte) 0x5F, (byte) 0x70).setData(OpCodec.encode()).build();
    }
}
