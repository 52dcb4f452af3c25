package com.lordanix.watchfacesdk.packet.response;

/**
 * Reply of command type 14, carrying only the result code.
 */
public class SFWatchfaceSpaceResponse extends SFWatchfaceResponsePacket {
    public SFWatchfaceSpaceResponse(int result) {
        super(14, result);
    }
}
