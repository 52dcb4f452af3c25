/*
 * Asks the device for an integer state and passes it to an IntValueCallback. The request is
 * urgent. After the base parse reports DONE, the whole payload is converted by
 * BytesUtils.bytesToInt, and done delivers the result.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops;

import com.prisavan.sdk.bluetoothsdk.interfaces.callback.IntValueCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.GetTask;
import com.prisavan.sdk.bluetoothsdk.interfaces.task.DataParseState;
import com.prisavan.sdk.bluetoothsdk.interfaces.task.Task;
import com.prisavan.sdk.bluetoothsdk.interfaces.utils.BytesUtils;

public class GetBindState extends GetTask {
    private int bindState;

    public GetBindState(IntValueCallback listener) {
        super(listener);
        setPriority(Task.Priority.Urgent);
    }

    @Override
    public DataParseState parse(byte[] data) {
        DataParseState state = super.parse(data);
        if (state == DataParseState.DONE) {
            byte[] bytes = getBusinessBytes();
            // An empty or missing payload leaves bindState at its earlier value, 0 on a new task,
            // and the parse still ends as DONE.
            if (bytes == null || bytes.length == 0) {
                state = DataParseState.DONE;
                return state;
            }
            // Unlike the single-byte readers, this turns the whole payload into one int, so the
            // width and byte order are whatever bytesToInt uses.
            bindState = BytesUtils.bytesToInt(bytes);
        }
        return state;
    }

    @Override
    protected void done() {
        if (getCallback() == null) {
            super.done();
            return;
        }
        ((IntValueCallback) getCallback()).onSuccess(bindState);
        super.done();
    }

    @Override
    public byte[] sendBytes() {
        return new byte[]{111, -108, 112, 1, 0, 0, -113};
    }
}
