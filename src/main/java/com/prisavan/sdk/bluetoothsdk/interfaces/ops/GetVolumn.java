/*
 * Reads an integer with command 0x58 and hands it to an IntValueCallback. sendBytes sends an empty
 * payload. parse decodes the integer from the business bytes only on DONE. done reports the stored
 * value before the base completion.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops;

import com.prisavan.sdk.bluetoothsdk.interfaces.callback.IntValueCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.GetTask;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.OpCodec;
import com.prisavan.sdk.bluetoothsdk.interfaces.task.DataParseState;

/**
 * Command 0x58; the reply body holds the callback values as value units (value n in units of type n+1).
 */
public class GetVolumn extends GetTask {
    /**
     * Defaults to 0, which done reports if no DONE reply was decoded first; a real reading of 0
     * looks the same.
     */
    private int volume;

    public GetVolumn(IntValueCallback callback) {
        super(callback);
    }

    @Override
    public DataParseState parse(byte[] data) {
        DataParseState state = super.parse(data);
        if (state == DataParseState.DONE) {
            byte[] bytes = getBusinessBytes();
            volume = OpCodec.decode(bytes, 0, Integer.class);
        }
        return state;
    }

    @Override
    protected void done() {
        if (getCallback() != null) {
            ((IntValueCallback) getCallback()).onSuccess(volume);
        }
        super.done();
    }

    @Override
    public byte[] sendBytes() {
        return new ProtocolDataBuilder((byte) 0x58, (byte) 0x70).setData(OpCodec.encode()).build();
    }
}
