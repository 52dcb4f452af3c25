/*
 * Sends a coarse position to the watch as one encoded Location, with the result reported through
 * the BoolCallback given to SetTask.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops;

import android.location.Location;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.BoolCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.OpCodec;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.SetTask;

/**
 * Set command 0x7B; arguments travel as value units in constructor order.
 */
public class SetDeviceNonPreciseLocation extends SetTask {
    /**
     * Kept by reference rather than copied; any coarsening of the position must be done by the
     * caller, since this class passes the Location through unchanged.
     */
    private final Location location;

    public SetDeviceNonPreciseLocation(BoolCallback callback, Location location) {
        super(callback);
        this.location = location;
    }

    @Override
    public byte[] sendBytes() {
        return new ProtocolDataBuilder((byte) 0x7B, (byte) 0x71).setData(OpCodec.encode(location)).build();
    }
}
