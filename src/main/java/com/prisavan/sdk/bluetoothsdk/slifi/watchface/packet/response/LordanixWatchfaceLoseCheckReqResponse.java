package com.prisavan.sdk.bluetoothsdk.slifi.watchface.packet.response;

/**
 * Reply of command type 10: the result code and the one-based index the watch expects next.
 */
public class LordanixWatchfaceLoseCheckReqResponse extends LordanixWatchfaceResponsePacket {
    private final long expectIndex;

    public LordanixWatchfaceLoseCheckReqResponse(int result, long length) {
        super(10, result);
        this.expectIndex = length;
    }

    public long getExpectIndex() {
        return expectIndex;
    }
}
