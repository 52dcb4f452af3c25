/*
 * Reads one setting value from the device and passes it to an IntValueCallback. The request is
 * urgent. Once the base parse reports DONE, the first payload byte becomes the value, and done
 * reports it.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops;

import com.prisavan.sdk.bluetoothsdk.interfaces.callback.IntValueCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.GetTask;
import com.prisavan.sdk.bluetoothsdk.interfaces.task.DataParseState;
import com.prisavan.sdk.bluetoothsdk.interfaces.task.Task;

public class GetBrightness extends GetTask {
    private int brightness;

    public GetBrightness(IntValueCallback listener) {
        super(listener);
        setPriority(Task.Priority.Urgent);
    }

    @Override
    public DataParseState parse(byte[] data) {
        DataParseState state = super.parse(data);
        if (state == DataParseState.DONE) {
            byte[] bytes = getBusinessBytes();
            // With an empty or missing payload, brightness keeps its earlier value, 0 on a new
            // task, and the state stays DONE.
            if (bytes == null || bytes.length == 0) {
                state = DataParseState.DONE;
                return state;
            }
            // The byte is sign-extended: 0 to 127 pass unchanged, and bytes 0x80 and above become
            // negative.
            brightness = bytes[0];
        }
        return state;
    }

    @Override
    protected void done() {
        if (getCallback() == null) {
            super.done();
            return;
        }
        ((IntValueCallback) getCallback()).onSuccess(brightness);
        super.done();
    }

    @Override
    public byte[] sendBytes() {
        return new byte[]{111, 7, 112, 1, 0, 0, -113};
    }
}
