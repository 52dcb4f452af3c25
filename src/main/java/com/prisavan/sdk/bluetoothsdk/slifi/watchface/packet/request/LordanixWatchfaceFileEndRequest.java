package com.prisavan.sdk.bluetoothsdk.slifi.watchface.packet.request;

/**
 * Command type 6 with no payload, answered by type 7.
 */
public class LordanixWatchfaceFileEndRequest extends LordanixWatchfaceRequestPacket {
    public LordanixWatchfaceFileEndRequest() {
        super(6);
        setReservedData(null);
    }
}
