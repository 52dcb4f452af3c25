/*
 * Reads a list of integers with command 0x5A and hands it to an IntArrayCallback. The request
 * payload is empty. parse decodes the list from the business bytes once GetTask reports DONE. done
 * forwards the list and then runs super.done().
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops;

import com.prisavan.sdk.bluetoothsdk.interfaces.callback.IntArrayCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.GetTask;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.OpCodec;
import com.prisavan.sdk.bluetoothsdk.interfaces.task.DataParseState;
import java.util.List;

/**
 * Command 0x5A; the reply body holds the callback values as value units (value n in units of type n+1).
 */
public class GetWatchfaceIDs extends GetTask {
    /**
     * Holds boxed Integers as decodeList returns them, and is handed to the callback without
     * copying.
     */
    private List<Integer> watchfaceIds;

    public GetWatchfaceIDs(IntArrayCallback callback) {
        super(callback);
    }

    @Override
    public DataParseState parse(byte[] data) {
        DataParseState state = super.parse(data);
        if (state == DataParseState.DONE) {
            byte[] bytes = getBusinessBytes();
            // Integer.class selects the element type, the same one the integer reads in this
            // package use with decode.
            watchfaceIds = OpCodec.decodeList(bytes, 0, Integer.class);
        }
        return state;
    }

    @Override
    protected void done() {
        if (getCallback() != null) {
            ((IntArrayCallback) getCallback()).onSuccess(watchfaceIds);
        }
        super.done();
    }

    @Override
    public byte[] sendBytes() {
        return new ProtocolDataBuilder((byte) 0x5A, (byte) 0x70).setData(OpCodec.encode()).build();
    }
}
