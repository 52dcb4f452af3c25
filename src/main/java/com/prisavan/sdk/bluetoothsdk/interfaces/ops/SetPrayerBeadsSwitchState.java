/*
 * Builds the command 0x95 frame that switches the prayer beads on or off, with the watch's
 * acknowledgement sent to the BoolCallback.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops;

import com.prisavan.sdk.bluetoothsdk.interfaces.callback.BoolCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.OpCodec;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.SetTask;

/**
 * Set command 0x95; arguments travel as value units in constructor order.
 */
public class SetPrayerBeadsSwitchState extends SetTask {
    private final boolean switchState;

    public SetPrayerBeadsSwitchState(BoolCallback callback, boolean switchState) {
        super(callback);
        this.switchState = switchState;
    }

    @Override
    public byte[] sendBytes() {
        // The flag is handed over as a boolean; this class does not turn it into 0 or 1 itself.
        return new ProtocolDataBuilder((byte) 0x95, (byte) 0x71).setData(OpCodec.encode(switchState)).build();
    }
}
