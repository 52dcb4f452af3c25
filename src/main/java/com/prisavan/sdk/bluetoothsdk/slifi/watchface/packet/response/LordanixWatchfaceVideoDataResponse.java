package com.prisavan.sdk.bluetoothsdk.slifi.watchface.packet.response;

/**
 * Reply of command type 16: the result code and the one-based index the watch expects next.
 */
public class LordanixWatchfaceVideoDataResponse extends LordanixWatchfaceResponsePacket {
    private final long expectIndex;

    public LordanixWatchfaceVideoDataResponse(int result, long blockLen) {
        super(16, result);
        this.expectIndex = blockLen;
    }

    public long getExpectIndex() {
        return expectIndex;
    }
}
