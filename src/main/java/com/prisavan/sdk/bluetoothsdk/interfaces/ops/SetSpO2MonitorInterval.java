/*
 * Builds the command 0x99 frame that sets the SpO2 monitoring interval, in the same shape as
 * SetStressMonitorInterval under 0x9B.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops;

import com.prisavan.sdk.bluetoothsdk.interfaces.callback.BoolCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.OpCodec;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.SetTask;

/**
 * Set command 0x99; arguments travel as value units in constructor order.
 */
public class SetSpO2MonitorInterval extends SetTask {
    /**
     * Sent as given, with no unit conversion or range check in this class.
     */
    private final int interval;

    public SetSpO2MonitorInterval(BoolCallback callback, int interval) {
        super(callback);
        this.interval = interval;
    }

    @Override
    public byte[] sendBytes() {
        return new ProtocolDataBuilder((byte) 0x99, (byte) 0x71).setData(OpCodec.encode(interval)).build();
    }
}
