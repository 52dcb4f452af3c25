package com.lordanix.watchfacesdk.packet.request;

/**
 * Command type 8 with no payload, answered by type 9.
 */
public class SFWatchfaceEntireEndRequest extends SFWatchfaceRequestPacket {
    public SFWatchfaceEntireEndRequest() {
        super(8);
        setReservedData(null);
    }
}
