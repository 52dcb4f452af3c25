/*
 * Builds the command 0x9B frame that sets the stress monitoring interval, shaped like
 * SetSpO2MonitorInterval under 0x99.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops;

import com.prisavan.sdk.bluetoothsdk.interfaces.callback.BoolCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.OpCodec;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.SetTask;

/**
 * Set command 0x9B; arguments travel as value units in constructor order.
 */
public class SetStressMonitorInterval extends SetTask {
    /**
     * An int taken as given; this class converts no unit and checks no range.
     */
    private final int interval;

    public SetStressMonitorInterval(BoolCallback callback, int interval) {
        super(callback);
        this.interval = interval;
    }

    @Override
    public byte[] sendBytes() {
        return new ProtocolDataBuilder((byte) 0x9B, (byte) 0x71).setData(OpCodec.encode(interval)).build();
    }
}
