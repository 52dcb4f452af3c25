package com.lordanix.watchfacesdk.packet.request;

/**
 * Command type 6 with no payload, answered by type 7.
 */
public class SFWatchfaceFileEndRequest extends SFWatchfaceRequestPacket {
    public SFWatchfaceFileEndRequest() {
        super(6);
        setReservedData(null);
    }
}
