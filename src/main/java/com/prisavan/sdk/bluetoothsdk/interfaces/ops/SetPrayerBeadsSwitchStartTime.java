/*
 * Builds the command 0x93 frame that sets the prayer-bead start time, laid out like
 * SetPrayerBeadsSwitchEndTime under 0x8E.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops;

import com.prisavan.sdk.bluetoothsdk.interfaces.callback.BoolCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.OpCodec;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.SetTask;

/**
 * Set command 0x93; arguments travel as value units in constructor order.
 */
public class SetPrayerBeadsSwitchStartTime extends SetTask {
    private final int hour;
    private final int minute;

    public SetPrayerBeadsSwitchStartTime(BoolCallback callback, int hour, int minute) {
        super(callback);
        this.hour = hour;
        this.minute = minute;
    }

    @Override
    public byte[] sendBytes() {
        // Hour precedes minute, so 06:05 is sent as encode(6, 5); swapping the two arguments swaps
        // their positions in the payload.
        return new ProtocolDataBuilder((byte) 0x93, (byte) 0x71).setData(OpCodec.encode(hour, minute)).build();
    }
}
