package com.lordanix.watchfacesdk.packet.response;

/**
 * Reply of command type 9, carrying only the result code.
 */
public class SFWatchfaceEntireEndResponse extends SFWatchfaceResponsePacket {
    public SFWatchfaceEntireEndResponse(int result) {
        super(9, result);
    }
}
