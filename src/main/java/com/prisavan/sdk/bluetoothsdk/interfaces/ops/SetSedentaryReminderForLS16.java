/*
 * Builds the command 0x53 frame for the SedentaryReminderForLS16 model. It is the alternative to
 * SetSedentaryReminder, which uses 0x51 and a different model type.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops;

import com.prisavan.sdk.bluetoothsdk.interfaces.callback.BoolCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.OpCodec;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.SetTask;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.SedentaryReminderForLS16;

/**
 * Set command 0x53; arguments travel as value units in constructor order.
 */
public class SetSedentaryReminderForLS16 extends SetTask {
    /**
     * The field name matches the one in SetSedentaryReminder, but its type is the LS16 model, and
     * that model is what the encoder receives.
     */
    private final SedentaryReminderForLS16 sedentaryReminder;

    public SetSedentaryReminderForLS16(BoolCallback callback, SedentaryReminderForLS16 sedentaryReminder) {
        super(callback);
        this.sedentaryReminder = sedentaryReminder;
    }

    @Override
    public byte[] sendBytes() {
        return new ProtocolDataBuilder((byte) 0x53, (byte) 0x71).setData(OpCodec.encode(sedentaryReminder)).build();
    }
}
