package com.lordanix.watchfacesdk.packet.response;

/**
 * Reply of command type 3, carrying only the result code.
 */
public class SFWatchfaceFileStartResponse extends SFWatchfaceResponsePacket {
    public SFWatchfaceFileStartResponse(int result) {
        super(3, result);
    }
}
