package com.prisavan.sdk.bluetoothsdk.slifi.watchface.packet.request;

/**
 * Command type 8 with no payload, answered by type 9.
 */
public class LordanixWatchfaceEntireEndRequest extends LordanixWatchfaceRequestPacket {
    public LordanixWatchfaceEntireEndRequest() {
        super(8);
        setReservedData(null);
    }
}
