/*
 * Reads the firmware version string. The request has no arguments. After a DONE parse the version
 * is decoded from the reply body, and done passes it to the StringValueCallback.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops;

import com.prisavan.sdk.bluetoothsdk.interfaces.callback.StringValueCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.GetTask;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.OpCodec;
import com.prisavan.sdk.bluetoothsdk.interfaces.task.DataParseState;

/**
 * Command 0x46; the reply body holds the callback values as value units (value n in units of type n+1).
 */
public class GetFirmwareVersion extends GetTask {
    private String firmwareVersion;

    public GetFirmwareVersion(StringValueCallback callback) {
        super(callback);
    }

    @Override
    public DataParseState parse(byte[] data) {
        DataParseState state = super.parse(data);
        if (state == DataParseState.DONE) {
            byte[] bytes = getBusinessBytes();
            // Takes the value at position 0. If parse never reaches DONE, firmwareVersion stays
            // null and the callback receives null.
            firmwareVersion = OpCodec.decode(bytes, 0, String.class);
        }
        return state;
    }

    @Override
    protected void done() {
        if (getCallback() != null) {
            ((StringValueCallback) getCallback()).onSuccess(firmwareVersion);
        }
        super.done();
    }

    @Override
    public byte[] sendBytes() {
        return new ProtocolDataBuilder((byte) 0x46, (byte) 0x70).setData(OpCodec.encode()).build();
    }
}
