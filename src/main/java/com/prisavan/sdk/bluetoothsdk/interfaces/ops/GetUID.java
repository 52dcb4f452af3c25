/*
 * Reads a string from the device with command 0x56 and delivers it to a StringValueCallback. The
 * request payload is empty. parse decodes the string from offset 0 of the business bytes once
 * GetTask reports DONE. done forwards it and then runs the base completion.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops;

import com.prisavan.sdk.bluetoothsdk.interfaces.callback.StringValueCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.GetTask;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.OpCodec;
import com.prisavan.sdk.bluetoothsdk.interfaces.task.DataParseState;

/**
 * Command 0x56; the reply body holds the callback values as value units (value n in units of type n+1).
 */
public class GetUID extends GetTask {
    /**
     * Null until a DONE reply is decoded, and done passes it on as is.
     */
    private String uid;

    public GetUID(StringValueCallback callback) {
        super(callback);
    }

    @Override
    public DataParseState parse(byte[] data) {
        DataParseState state = super.parse(data);
        if (state == DataParseState.DONE) {
            byte[] bytes = getBusinessBytes();
            uid = OpCodec.decode(bytes, 0, String.class);
        }
        return state;
    }

    @Override
    protected void done() {
        if (getCallback() != null) {
            ((StringValueCallback) getCallback()).onSuccess(uid);
        }
        super.done();
    }

    @Override
    public byte[] sendBytes() {
        return new ProtocolDataBuilder((byte) 0x56, (byte) 0x70).setData(OpCodec.encode()).build();
    }
}
