package com.lordanix.watchfacesdk.packet.response;

/**
 * Reply of command type 7, carrying only the result code.
 */
public class SFWatchfaceFileEndResponse extends SFWatchfaceResponsePacket {
    public SFWatchfaceFileEndResponse(int result) {
        super(7, result);
    }
}
