package com.lordanix.watchfacesdk.packet.response;

/**
 * Reply of command type 10: the result code and the one-based index the watch expects next.
 */
public class SFWatchfaceLoseCheckReqResponse extends SFWatchfaceResponsePacket {
    private final long expectIndex;

    public SFWatchfaceLoseCheckReqResponse(int result, long length) {
        super(10, result);
        this.expectIndex = length;
    }

    public long getExpectIndex() {
        return expectIndex;
    }
}
