/*
 * Builds the command 0x8D frame for a PrayerBeadsSwitch model. The related prayer-bead classes set
 * the start time (0x93), end time (0x8E), interval (0x91), interaction type (0x90) and on/off
 * state (0x95) as separate commands.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops;

import com.prisavan.sdk.bluetoothsdk.interfaces.callback.BoolCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.OpCodec;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.SetTask;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.PrayerBeadsSwitch;

/**
 * Set command 0x8D; arguments travel as value units in constructor order.
 */
public class SetPrayerBeadsSwitch extends SetTask {
    /**
     * Read when sendBytes runs, not copied here.
     */
    private final PrayerBeadsSwitch prayerBeadsSwitch;

    public SetPrayerBeadsSwitch(BoolCallback callback, PrayerBeadsSwitch prayerBeadsSwitch) {
        super(callback);
        this.prayerBeadsSwitch = prayerBeadsSwitch;
    }

    @Override
    public byte[] sendBytes() {
        return new ProtocolDataBuilder((byte) 0x8D, (byte) 0x71).setData(OpCodec.encode(prayerBeadsSwitch)).build();
    }
}
