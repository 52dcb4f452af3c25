/*
 * Sends a master enable flag plus a list of prayer-time switches to the watch in one frame,
 * reporting through the BoolCallback held by SetTask.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops;

import com.prisavan.sdk.bluetoothsdk.interfaces.callback.BoolCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.OpCodec;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.SetTask;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.MuslimWorshipSwitch;
import java.util.List;

/**
 * Set command 0x86; arguments travel as value units in constructor order.
 */
public class SetMuslimWorshipSwitches extends SetTask {
    /**
     * Encoded ahead of the list, following the constructor order.
     */
    private final boolean enable;
    /**
     * Held by reference without copying, so list changes before sendBytes runs reach the watch; an
     * empty list still produces a frame.
     */
    private final List<MuslimWorshipSwitch> switches;

    public SetMuslimWorshipSwitches(BoolCallback callback, boolean enable, List<MuslimWorshipSwitch> switches) {
        super(callback);
        this.enable = enable;
        this.switches = switches;
    }

    @Override
    public byte[] sendBytes() {
        // The list is sent even when enable is false.
        return new ProtocolDataBuilder((byte) 0x86, (byte) 0x71).setData(OpCodec.encode(enable, switches)).build();
    }
}
