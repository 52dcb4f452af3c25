/*
 * Sends the phone's current position to the watch as one encoded Location, reporting the result
 * through the callback held by SetTask.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops;

import android.location.Location;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.BoolCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.OpCodec;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.SetTask;

/**
 * Set command 0x73; arguments travel as value units in constructor order.
 */
public class SetCurrentGpsLocation extends SetTask {
    /**
     * The Location is kept by reference, not copied, so if the caller keeps updating the same
     * object, the frame carries whatever values it holds when sendBytes runs.
     */
    private final Location location;

    public SetCurrentGpsLocation(BoolCallback callback, Location location) {
        super(callback);
        this.location = location;
    }

    @Override
    public byte[] sendBytes() {
        return new ProtocolDataBuilder((byte) 0x73, (byte) 0x71).setData(OpCodec.encode(location)).build();
    }
}
