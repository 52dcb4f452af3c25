/*
 * Builds the command 0x87 frame that sends a list of worship times to the watch. The watch's
 * acknowledgement goes to the BoolCallback handed to SetTask.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops;

import com.prisavan.sdk.bluetoothsdk.interfaces.callback.BoolCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.OpCodec;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.SetTask;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.MuslimWorshipTime;
import java.util.List;

/**
 * Set command 0x87; arguments travel as value units in constructor order.
 */
public class SetMuslimWorshipTimes extends SetTask {
    /**
     * Held by reference, not copied, so edits to the list before sendBytes runs show up in the
     * frame.
     */
    private final List<MuslimWorshipTime> times;

    public SetMuslimWorshipTimes(BoolCallback callback, List<MuslimWorshipTime> times) {
        super(callback);
        this.times = times;
    }

    @Override
    public byte[] sendBytes() {
        return new ProtocolDataBuilder((byte) 0x87, (byte) 0x71).setData(OpCodec.encode(times)).build();
    }
}
