package com.prisavan.sdk.bluetoothsdk.slifi.watchface.packet.response;

/**
 * Reply of command type 3, carrying only the result code.
 */
public class LordanixWatchfaceFileStartResponse extends LordanixWatchfaceResponsePacket {
    public LordanixWatchfaceFileStartResponse(int result) {
        super(3, result);
    }
}
