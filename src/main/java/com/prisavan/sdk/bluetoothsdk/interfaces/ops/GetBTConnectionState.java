/*
 * Asks the device for a connection flag and reports it as a boolean to a BoolValueCallback. The
 * task is queued with urgent priority. Once the base parse reports DONE, the third payload byte
 * decides the flag, and done delivers it.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops;

import com.prisavan.sdk.bluetoothsdk.interfaces.callback.BoolValueCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.GetTask;
import com.prisavan.sdk.bluetoothsdk.interfaces.task.DataParseState;
import com.prisavan.sdk.bluetoothsdk.interfaces.task.Task;

public class GetBTConnectionState extends GetTask {
    private boolean connected;

    public GetBTConnectionState(BoolValueCallback listener) {
        super(listener);
        setPriority(Task.Priority.Urgent);
    }

    @Override
    public DataParseState parse(byte[] data) {
        DataParseState state = super.parse(data);
        if (state == DataParseState.DONE) {
            byte[] bytes = getBusinessBytes();
            // A missing payload, or one with fewer than 3 bytes, means false.
            if (bytes == null || bytes.length < 3) {
                connected = false;
                return state;
            }
            // The byte is signed, so 1 to 127 count as true, while 0 and 0x80 to 0xFF (negative in
            // Java) count as false.
            connected = bytes[2] > 0;
        }
        return state;
    }

    @Override
    protected void done() {
        if (getCallback() == null) {
            super.done();
            return;
        }
        ((BoolValueCallback) getCallback()).onSuccess(connected);
        super.done();
    }

    @Override
    public byte[] sendBytes() {
        return new byte[]{111, 25, 112, 1, 0, 2, -113};
    }
}
