/*
 * Wraps the chosen watch face name in one string value unit and sends it, reporting the watch's
 * answer to the BoolCallback.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops;

import com.prisavan.sdk.bluetoothsdk.interfaces.callback.BoolCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.SetTask;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.inners.ValueUnit;

/**
 * Selects the watch face by name (command 0x11, value unit 0, UTF-8), which GetWatchfaceName reads.
 */
public class SetWatchfaceName extends SetTask {
    private final String watchfaceName;

    public SetWatchfaceName(BoolCallback callback, String watchfaceName) {
        super(callback);
        this.watchfaceName = watchfaceName;
    }

    @Override
    public byte[] sendBytes() {
        // Unlike SetWatchfaceID, no width is given here; the string form of ValueUnit is used.
        return new ProtocolDataBuilder((byte) 0x11, (byte) 0x71).addValueUnit(new ValueUnit(0, watchfaceName)).build();
    }
}
