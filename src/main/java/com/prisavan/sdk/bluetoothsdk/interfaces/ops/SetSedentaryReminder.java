/*
 * Builds the command 0x51 frame for a SedentaryReminder model. SetSedentaryReminderForLS16 sends
 * its own model under 0x53, so the caller picks the class that matches the model type.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops;

import com.prisavan.sdk.bluetoothsdk.interfaces.callback.BoolCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.OpCodec;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.SetTask;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.SedentaryReminder;

/**
 * Set command 0x51; arguments travel as value units in constructor order.
 */
public class SetSedentaryReminder extends SetTask {
    /**
     * Held by reference, so edits made before sendBytes runs are included in the frame.
     */
    private final SedentaryReminder sedentaryReminder;

    public SetSedentaryReminder(BoolCallback callback, SedentaryReminder sedentaryReminder) {
        super(callback);
        this.sedentaryReminder = sedentaryReminder;
    }

    @Override
    public byte[] sendBytes() {
        return new ProtocolDataBuilder((byte) 0x51, (byte) 0x71).setData(OpCodec.encode(sedentaryReminder)).build();
    }
}
