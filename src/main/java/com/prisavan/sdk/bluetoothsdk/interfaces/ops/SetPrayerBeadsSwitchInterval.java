/*
 * Builds the command 0x91 frame that sets the prayer-bead interval and reports the outcome to the
 * BoolCallback.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops;

import com.prisavan.sdk.bluetoothsdk.interfaces.callback.BoolCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.OpCodec;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.SetTask;

/**
 * Set command 0x91; arguments travel as value units in constructor order.
 */
public class SetPrayerBeadsSwitchInterval extends SetTask {
    /**
     * Kept as a long, unlike the int intervals of SetSpO2MonitorInterval and
     * SetStressMonitorInterval, so the encoder receives a 64-bit value here.
     */
    private final long interval;

    public SetPrayerBeadsSwitchInterval(BoolCallback callback, long interval) {
        super(callback);
        this.interval = interval;
    }

    @Override
    public byte[] sendBytes() {
        return new ProtocolDataBuilder((byte) 0x91, (byte) 0x71).setData(OpCodec.encode(interval)).build();
    }
}
