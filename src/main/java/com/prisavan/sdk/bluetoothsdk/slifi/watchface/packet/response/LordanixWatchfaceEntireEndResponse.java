package com.prisavan.sdk.bluetoothsdk.slifi.watchface.packet.response;

/**
 * Reply of command type 9, carrying only the result code.
 */
public class LordanixWatchfaceEntireEndResponse extends LordanixWatchfaceResponsePacket {
    public LordanixWatchfaceEntireEndResponse(int result) {
        super(9, result);
    }
}
