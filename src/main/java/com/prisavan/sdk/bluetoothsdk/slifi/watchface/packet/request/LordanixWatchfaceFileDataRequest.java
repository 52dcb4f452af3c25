package com.prisavan.sdk.bluetoothsdk.slifi.watchface.packet.request;

import com.prisavan.sdk.bluetoothsdk.interfaces.utils.BytesUtils;

/**
 * Command type 4, answered by type 5. Payload: the one-based slice number in 4 bytes, then the
 * slice.
 */
public class LordanixWatchfaceFileDataRequest extends LordanixWatchfaceRequestPacket {
    public LordanixWatchfaceFileDataRequest(int index, byte[] data) {
        super(4);
        setReservedData(BytesUtils.mergeArrays(BytesUtils.intToBytes(index, 4), data));
    }
}
