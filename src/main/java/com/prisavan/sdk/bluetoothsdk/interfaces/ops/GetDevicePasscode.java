/*
 * Reads the device passcode as text. parse turns each business byte after the first into one char,
 * and done hands the resulting string to a StringValueCallback.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops;

import com.prisavan.sdk.bluetoothsdk.interfaces.callback.StringValueCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.GetTask;
import com.prisavan.sdk.bluetoothsdk.interfaces.task.DataParseState;

public class GetDevicePasscode extends GetTask {
    private String value;
    public GetDevicePasscode(StringValueCallback callback) {
        super(callback);
    }

    @Override
    public DataParseState parse(byte[] bytes) {
        DataParseState state = super.parse(bytes);
        if (state == DataParseState.DONE) {
            byte[] businessBytes = getBusinessBytes();
            // A payload of one byte or less yields "" rather than null; value stays null only if
            // parse never reaches DONE.
            if (businessBytes.length <= 1) {
                value = "";
                return state;
            }
            StringBuilder sb = new StringBuilder();
            for (int i = 1; i < businessBytes.length; i++) {
                // Each byte becomes one char, so 0x31 0x32 0x33 0x34 give "1234". A byte above
                // 0x7F sign-extends to a char between U+FF80 and U+FFFF.
                sb.append((char) businessBytes[i]);
            }
            value = sb.toString();
        }
        return state;
    }

    @Override
    protected void done() {
        if (getCallback() == null) {
            super.done();
        } else {
            ((StringValueCallback) getCallback()).onSuccess(value);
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
                0x10,
                (byte) 0x8F};
    }
}
