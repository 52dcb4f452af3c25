package com.lordanix.watchfacesdk.packet.request;

/**
 * Command type 11: stops the transfer; the payload is the reason in 1 byte. No reply pairs with it.
 */
public class SFWatchfaceTeminateRequest extends SFWatchfaceRequestPacket {
    public SFWatchfaceTeminateRequest(int reason) {
        super(11);
        setReservedData(new byte[]{(byte) reason});
    }
}
