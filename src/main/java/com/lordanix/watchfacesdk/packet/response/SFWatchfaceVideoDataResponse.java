package com.lordanix.watchfacesdk.packet.response;

/**
 * Reply of command type 16: the result code and the one-based index the watch expects next.
 */
public class SFWatchfaceVideoDataResponse extends SFWatchfaceResponsePacket {
    private final long expectIndex;

    public SFWatchfaceVideoDataResponse(int result, long blockLen) {
        super(16, result);
        this.expectIndex = blockLen;
    }

    public long getExpectIndex() {
        return expectIndex;
    }
}
