package com.prisavan.sdk.bluetoothsdk.slifi.watchface.packet.response;

/**
 * Reply of command type 14, carrying only the result code.
 */
public class LordanixWatchfaceSpaceResponse extends LordanixWatchfaceResponsePacket {
    public LordanixWatchfaceSpaceResponse(int result) {
        super(14, result);
    }
}
