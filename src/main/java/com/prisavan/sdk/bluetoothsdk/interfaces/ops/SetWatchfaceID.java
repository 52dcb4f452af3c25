/*
 * Packs the watch face id into a fixed 4-byte value unit and sends it, with the watch's answer
 * going to the BoolCallback.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops;

import com.prisavan.sdk.bluetoothsdk.interfaces.callback.BoolCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.SetTask;
import com.prisavan.sdk.bluetoothsdk.interfaces.utils.BytesUtils;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.inners.ValueUnit;

/**
 * Selects the watch face by id (command 0x0F, value unit 2, 4 bytes little-endian), which GetWatchfaceID reads.
 */
public class SetWatchfaceID extends SetTask {
    /**
     * Held as a long, but the field written below is 4 bytes wide, so only ids from 0 to
     * 4294967295 fit.
     */
    private final long watchfaceId;

    public SetWatchfaceID(BoolCallback callback, long watchfaceId) {
        super(callback);
        this.watchfaceId = watchfaceId;
    }

    @Override
    public byte[] sendBytes() {
        return new ProtocolDataBuilder((byte) 0x0F, (byte) 0x71).addValueUnit(new ValueUnit(2, 4, BytesUtils.longToBytes(watchfaceId, 4))).build();
    }
}
