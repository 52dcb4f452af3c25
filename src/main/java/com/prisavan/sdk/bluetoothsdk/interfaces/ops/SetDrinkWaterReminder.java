/*
 * Sends a drink-water reminder configuration to the watch as one encoded object, reporting through
 * the callback held by SetTask.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops;

import com.prisavan.sdk.bluetoothsdk.interfaces.callback.BoolCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.OpCodec;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.SetTask;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.DrinkWaterReminder;

/**
 * Set command 0x3E; arguments travel as value units in constructor order.
 */
public class SetDrinkWaterReminder extends SetTask {
    /**
     * Stored by reference; the fields of the reminder that reach the watch, and their order, are
     * chosen by OpCodec.encode.
     */
    private final DrinkWaterReminder reminder;

    public SetDrinkWaterReminder(BoolCallback callback, DrinkWaterReminder reminder) {
        super(callback);
        this.reminder = reminder;
    }

    @Override
    public byte[] sendBytes() {
        // Encoded on each call, so edits to the reminder made after the task was created but
        // before sending are included.
        return new ProtocolDataBuilder((byte) 0x3E, (byte) 0x71).setData(OpCodec.encode(reminder)).build();
    }
}
