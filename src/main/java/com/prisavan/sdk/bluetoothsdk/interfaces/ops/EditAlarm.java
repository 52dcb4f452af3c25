/*
 * Builds a set request that applies one alarm operation, given as a CRUD value, to an Alarm. Both
 * values are encoded into the body in a single call.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops;

import com.prisavan.sdk.bluetoothsdk.interfaces.callback.BoolCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.OpCodec;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.SetTask;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.Alarm;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.CRUD;

/**
 * Set command 0x36; arguments travel as value units in constructor order.
 */
public class EditAlarm extends SetTask {
    private final CRUD cRUD;
    private final Alarm alarm;

    public EditAlarm(BoolCallback callback, CRUD cRUD, Alarm alarm) {
        super(callback);
        this.cRUD = cRUD;
        this.alarm = alarm;
    }

    @Override
    public byte[] sendBytes() {
        // cRUD is passed to the encoder before alarm. Both objects are held by reference and are
        // read only when the bytes are built.
        return new ProtocolDataBuilder((byte) 0x36, (byte) 0x71).setData(OpCodec.encode(cRUD, alarm)).build();
    }
}
