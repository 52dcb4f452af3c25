/*
 * Reads the passcode together with an on/off switch. parse takes the switch from the second
 * business byte and the passcode from the bytes after it, and done passes both to a
 * PasscodeCallback.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops;

import com.prisavan.sdk.bluetoothsdk.interfaces.callback.PasscodeCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.GetTask;
import com.prisavan.sdk.bluetoothsdk.interfaces.task.DataParseState;

public class GetDevicePasscodeAndSwitch extends GetTask {
    private String value;
    private boolean on;
    public GetDevicePasscodeAndSwitch(PasscodeCallback callback) {
        super(callback);
    }

    @Override
    public DataParseState parse(byte[] bytes) {
        DataParseState state = super.parse(bytes);
        if (state == DataParseState.DONE) {
            byte[] businessBytes = getBusinessBytes();
            // Two bytes or fewer count as no passcode, and the switch is reported off even if the
            // second byte is set.
            if (businessBytes.length <= 2) {
                value = "";
                on = false;
                return state;
            }
            // The compare is signed: 0x01 to 0x7F mean on, while 0 and 0x80 to 0xFF mean off.
            on = businessBytes[1] > 0;
            StringBuilder sb = new StringBuilder();
            // Example: {x, 0x01, 0x39, 0x38} gives on = true and value "98".
            for (int i = 2; i < businessBytes.length; i++) {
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
            ((PasscodeCallback) getCallback()).onSuccess(on, value);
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
                0x12,
                (byte) 0x8F};
    }
}
