package com.prisavan.sdk.bluetoothsdk.slifi.watchface.packet.request;

import com.prisavan.sdk.bluetoothsdk.interfaces.utils.BytesUtils;

/**
 * Command type 13, answered by type 14: asks for room for the given number of blocks (4 bytes).
 */
public class LordanixWatchfaceFileSpaceRequest extends LordanixWatchfaceRequestPacket {
    public LordanixWatchfaceFileSpaceRequest(int needTotalBlock) {
        super(13);
        setReservedData(BytesUtils.intToBytes(needTotalBlock, 4));
    }
}
