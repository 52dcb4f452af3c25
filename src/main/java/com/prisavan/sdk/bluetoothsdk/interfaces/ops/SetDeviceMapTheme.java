/*
 * Sends a map theme choice to the watch as one encoded value and reports through the callback held
 * by SetTask.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops;

import com.prisavan.sdk.bluetoothsdk.interfaces.callback.BoolCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.OpCodec;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.SetTask;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.MapTheme;

/**
 * Set command 0x79; arguments travel as value units in constructor order.
 */
public class SetDeviceMapTheme extends SetTask {
    /**
     * How the theme is turned into bytes is up to OpCodec.encode; this class does no mapping of
     * its own.
     */
    private final MapTheme mapTheme;

    public SetDeviceMapTheme(BoolCallback callback, MapTheme mapTheme) {
        super(callback);
        this.mapTheme = mapTheme;
    }

    @Override
    public byte[] sendBytes() {
        // Built fresh on each call from the stored theme.
        return new ProtocolDataBuilder((byte) 0x79, (byte) 0x71).setData(OpCodec.encode(mapTheme)).build();
    }
}
