/*
 * Reads the firmware version text and reformats it before delivery. parse collects the business
 * bytes after the first as chars. done rewrites that string to "V<x.y.z>.<build>" and then calls
 * the StringValueCallback.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops;

import com.prisavan.sdk.bluetoothsdk.interfaces.callback.StringValueCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.GetTask;
import com.prisavan.sdk.bluetoothsdk.interfaces.task.DataParseState;

public class GetFirmwareVersionForTA extends GetTask {
    private String value;

    public GetFirmwareVersionForTA(StringValueCallback callback) {
        super(callback);
    }

    @Override
    public DataParseState parse(byte[] bytes) {
        DataParseState state = super.parse(bytes);
        if (state == DataParseState.DONE) {
            byte[] data = getBusinessBytes();
            StringBuilder builder = new StringBuilder();
            // One char per byte from index 1, so a one-byte payload gives "".
            for (int i = 1; i < data.length; i++) {
                builder.append((char)data[i]);
            }
            value = builder.toString();
        }
        return state;
    }

    @Override
    protected void done() {
        if (getCallback() == null) {
            super.done();
        } else {
            StringValueCallback callback = (StringValueCallback) getCallback();
            if(value != null){
                // Keeps the x.y.z version and the build number: "V<version>.<build>"
                value = "V" + value.replaceAll(".*V(\\d+\\.\\d+\\.\\d+).*B(\\d+).*","$1")
                        + "." + value.replaceAll(".*V(\\d+\\.\\d+\\.\\d+).*B(\\d+).*","$2");
            }
            callback.onSuccess(value);
            super.done();
        }
    }

    @Override
    public byte[] sendBytes() {
        return new byte[]{0x6F,
                0x03,
                0x70,
                0x01,
                0x00,
                0x07,
                (byte) 0x8F};
    }
}
