/*
 * Sets the watch clock from a Date plus a style number in one frame, reporting through the
 * BoolCallback kept by SetTask.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops;

import com.prisavan.sdk.bluetoothsdk.interfaces.callback.BoolCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.OpCodec;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.SetTask;
import java.util.Date;

/**
 * Set command 0x7D; arguments travel as value units in constructor order.
 */
public class SetDeviceTime extends SetTask {
    /**
     * Date is mutable and stored by reference, so the time sent is whatever the object holds when
     * sendBytes runs, not when the task was built.
     */
    private final Date date;
    private final int style;

    public SetDeviceTime(BoolCallback callback, Date date, int style) {
        super(callback);
        this.date = date;
        this.style = style;
    }

    @Override
    public byte[] sendBytes() {
        // Date then style, matching the constructor; the meaning of each style value is not
        // defined here.
        return new ProtocolDataBuilder((byte) 0x7D, (byte) 0x71).setData(OpCodec.encode(date, style)).build();
    }
}
