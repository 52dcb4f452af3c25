/*
 * Reads a charging flag, a level and a saving-mode flag in one urgent request and reports all
 * three to a BatteryAndStateCallback. Once the base parse reports DONE, parse fills the three
 * fields from the first three payload bytes. done passes them on in that order.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops;

import com.prisavan.sdk.bluetoothsdk.interfaces.callback.BatteryAndStateCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.GetTask;
import com.prisavan.sdk.bluetoothsdk.interfaces.task.DataParseState;
import com.prisavan.sdk.bluetoothsdk.interfaces.task.Task;

public class GetBatteryAndState extends GetTask {
    private int value;
    private boolean charging;
    private boolean savingMode = false;

    public GetBatteryAndState(BatteryAndStateCallback listener) {
        super(listener);
        setPriority(Task.Priority.Urgent);
    }

    @Override
    public DataParseState parse(byte[] data) {
        DataParseState state = super.parse(data);
        if (state == DataParseState.DONE) {
            byte[] bytes = getBusinessBytes();
            // With no payload, all three fields keep their prior values, which are false and 0 on
            // a new task.
            if (bytes == null || bytes.length == 0) {
                state = DataParseState.DONE;
                return state;
            }
            charging = false;
            // Only exactly 1 counts as charging; any other value, such as 2, means not charging.
            if (bytes[0] == 1) {
                charging = true;
            }
            if (bytes.length >= 2) {
                // Masking with 0xFF reads the byte as unsigned, so 0xC8 gives 200 rather than -56.
                value = (bytes[1] & 0xFF);
            }
            // A two-byte reply leaves savingMode at its earlier value, false by default.
            if (bytes.length >= 3) {
               savingMode = bytes[2] == 1;
            }
        }
        return state;
    }

    @Override
    protected void done() {
        if (getCallback() == null) {
            super.done();
            return;
        }
        ((BatteryAndStateCallback) getCallback()).onSuccess(value, charging, savingMode);
        super.done();
    }

    @Override
    public byte[] sendBytes() {
        return new byte[]{111, 8, 112, 1, 0, 1, -113};
    }
}
