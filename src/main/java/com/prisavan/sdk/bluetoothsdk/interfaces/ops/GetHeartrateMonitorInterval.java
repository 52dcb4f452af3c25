/*
 * Reads a single heart rate monitor interval value and reports it through an IntValueCallback.
 * Among these tasks, it is the only one that sets its own priority, to Urgent, in its constructor.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops;

import com.prisavan.sdk.bluetoothsdk.interfaces.callback.IntValueCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.GetTask;
import com.prisavan.sdk.bluetoothsdk.interfaces.task.DataParseState;
import com.prisavan.sdk.bluetoothsdk.interfaces.task.Task;

public class GetHeartrateMonitorInterval extends GetTask {
    private int value = 0;

    public GetHeartrateMonitorInterval(IntValueCallback callback) {
        super(callback);
        setPriority(Task.Priority.Urgent);
    }

    @Override
    public DataParseState parse(byte[] bytes) {
        DataParseState state = super.parse(bytes);
        if (state == DataParseState.DONE) {
            byte[] businessBytes = getBusinessBytes();
            // Only the first business byte counts, as a signed value: 0x0A gives 10 and 0xF0 gives
            // -16. An empty payload keeps 0.
            if(businessBytes.length > 0)
                value = businessBytes[0];
        }
        return state;
    }

    @Override
    protected void done() {
        if (getCallback() == null) {
            super.done();
        } else {
            ((IntValueCallback) getCallback()).onSuccess(value);
            super.done();
        }
    }

    @Override
    public byte[] sendBytes() {
        return new byte[]{0x6F,
                0x5C,
                0x70,
                0x01,
                0x00,
                0x00,
                (byte) 0x8F};
    }
}
