package com.prisavan.sdk.bluetoothsdk.slifi.watchface.packet.response;

/**
 * Reply of command type 7, carrying only the result code.
 */
public class LordanixWatchfaceFileEndResponse extends LordanixWatchfaceResponsePacket {
    public LordanixWatchfaceFileEndResponse(int result) {
        super(7, result);
    }
}
