/*
 * Sends a heart-rate monitoring interval as a bare one-byte payload, reporting through the
 * callback held by SetTask.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops;

import com.prisavan.sdk.bluetoothsdk.interfaces.callback.BoolCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.SetTask;

/**
 * Sets the heart-rate monitor interval (command 0x5C, one byte), which GetHeartrateMonitorInterval reads.
 */
public class SetHeartrateMonitorInterval extends SetTask {
    private final int interval;

    public SetHeartrateMonitorInterval(BoolCallback callback, int interval) {
        super(callback);
        this.interval = interval;
    }

    @Override
    public byte[] sendBytes() {
        // The cast keeps only the low 8 bits: 10 is sent as 0x0A, while 256 wraps to 0, so values
        // must stay within 0 to 255.
        return new ProtocolDataBuilder((byte) 0x5C, (byte) 0x71).setData(new byte[]{(byte) interval}).build();
    }
}
