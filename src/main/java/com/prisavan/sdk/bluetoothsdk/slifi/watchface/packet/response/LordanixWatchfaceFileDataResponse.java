package com.prisavan.sdk.bluetoothsdk.slifi.watchface.packet.response;

/**
 * Reply of command type 5: the result code and the one-based index the watch expects next.
 */
public class LordanixWatchfaceFileDataResponse extends LordanixWatchfaceResponsePacket {
    private final long expectIndex;

    public LordanixWatchfaceFileDataResponse(int result, long blockLen) {
        super(5, result);
        this.expectIndex = blockLen;
    }

    public long getExpectIndex() {
        return expectIndex;
    }
}
