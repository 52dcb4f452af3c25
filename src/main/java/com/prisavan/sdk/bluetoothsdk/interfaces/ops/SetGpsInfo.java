/*
 * Sends a latitude and longitude given as strings to the watch in one frame, with the result
 * reported through the callback held by SetTask.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops;

import com.prisavan.sdk.bluetoothsdk.interfaces.callback.BoolCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.OpCodec;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.SetTask;

/**
 * Set command 0x81; arguments travel as value units in constructor order.
 */
public class SetGpsInfo extends SetTask {
    /**
     * Strings rather than numbers, unlike SetLocation, so no numeric format or range is checked
     * here.
     */
    private final String lat;
    private final String lon;

    public SetGpsInfo(BoolCallback callback, String lat, String lon) {
        super(callback);
        this.lat = lat;
        this.lon = lon;
    }

    @Override
    public byte[] sendBytes() {
        // Latitude then longitude, the same order as the constructor.
        return new ProtocolDataBuilder((byte) 0x81, (byte) 0x71).setData(OpCodec.encode(lat, lon)).build();
    }
}
