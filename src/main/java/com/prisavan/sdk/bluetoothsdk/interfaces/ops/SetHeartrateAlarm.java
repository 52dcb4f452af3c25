/*
 * Sets heart-rate alarm limits and their on/off state on the watch in one frame, reporting through
 * the BoolCallback kept by SetTask.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops;

import com.prisavan.sdk.bluetoothsdk.interfaces.callback.BoolCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.OpCodec;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.SetTask;

/**
 * Set command 0x47; arguments travel as value units in constructor order.
 */
public class SetHeartrateAlarm extends SetTask {
    private final boolean on;
    private final int highAlarm;
    private final int lowAlarm;

    /**
     * High comes before low, and both are ints, so swapped arguments compile; nothing here checks
     * that highAlarm exceeds lowAlarm.
     */
    public SetHeartrateAlarm(BoolCallback callback, boolean on, int highAlarm, int lowAlarm) {
        super(callback);
        this.on = on;
        this.highAlarm = highAlarm;
        this.lowAlarm = lowAlarm;
    }

    @Override
    public byte[] sendBytes() {
        // Encoded as on, high, low, the same as the constructor order; the limits are sent even
        // when the flag is false.
        return new ProtocolDataBuilder((byte) 0x47, (byte) 0x71).setData(OpCodec.encode(on, highAlarm, lowAlarm)).build();
    }
}
