/*
 * Sends a numeric position with its time to the watch in one frame, reporting through the
 * BoolCallback held by SetTask.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops;

import com.prisavan.sdk.bluetoothsdk.interfaces.callback.BoolCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.OpCodec;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.SetTask;

/**
 * Set command 0x83; arguments travel as value units in constructor order.
 */
public class SetLocation extends SetTask {
    private final double lat;
    private final double lon;
    private final long publishTime;

    /**
     * Latitude and longitude are both doubles, so swapped arguments still compile; no range check
     * is done on either.
     */
    public SetLocation(BoolCallback callback, double lat, double lon, long publishTime) {
        super(callback);
        this.lat = lat;
        this.lon = lon;
        this.publishTime = publishTime;
    }

    @Override
    public byte[] sendBytes() {
        // Encoded as lat, lon, publishTime; unlike SetGpsInfo, the coordinates go as numbers, not
        // strings.
        return new ProtocolDataBuilder((byte) 0x83, (byte) 0x71).setData(OpCodec.encode(lat, lon, publishTime)).build();
    }
}
