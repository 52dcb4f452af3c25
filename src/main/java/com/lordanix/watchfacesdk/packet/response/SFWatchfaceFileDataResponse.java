package com.lordanix.watchfacesdk.packet.response;

/**
 * Reply of command type 5: the result code and the one-based index the watch expects next.
 */
public class SFWatchfaceFileDataResponse extends SFWatchfaceResponsePacket {
    private final long expectIndex;

    public SFWatchfaceFileDataResponse(int result, long blockLen) {
        super(5, result);
        this.expectIndex = blockLen;
    }

    public long getExpectIndex() {
        return expectIndex;
    }
}
