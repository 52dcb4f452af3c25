package com.prisavan.sdk.bluetoothsdk.slifi.watchface.packet.request;

/**
 * Command type 11: stops the transfer; the payload is the reason in 1 byte. No reply pairs with it.
 */
public class LordanixWatchfaceTeminateRequest extends LordanixWatchfaceRequestPacket {
    public LordanixWatchfaceTeminateRequest(int reason) {
        super(11);
        setReservedData(new byte[]{(byte) reason});
    }
}
