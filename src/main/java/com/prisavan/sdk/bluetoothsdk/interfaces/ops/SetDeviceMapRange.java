/*
 * Sends a map area to the watch, a centre plus four bounds, in one frame, reporting the result
 * through the BoolCallback kept by SetTask.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops;

import android.location.Location;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.BoolCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.OpCodec;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.SetTask;

/**
 * Set command 0x78; arguments travel as value units in constructor order.
 */
public class SetDeviceMapRange extends SetTask {
    /**
     * The centre is kept apart from the bounds; no check ties the centre to lie within north,
     * south, east and west.
     */
    private final Location center;
    private final double north;
    private final double south;
    private final double east;
    private final double west;

    /**
     * The four bounds are all doubles in the order north, south, east, west, so swapped arguments
     * compile silently; nothing here checks that north exceeds south.
     */
    public SetDeviceMapRange(BoolCallback callback, Location center, double north, double south, double east, double west) {
        super(callback);
        this.center = center;
        this.north = north;
        this.south = south;
        this.east = east;
        this.west = west;
    }

    @Override
    public byte[] sendBytes() {
        // Encoding order is centre, north, south, east, west, the same as the constructor.
        return new ProtocolDataBuilder((byte) 0x78, (byte) 0x71).setData(OpCodec.encode(center, north, south, east, west)).build();
    }
}
