/*
 * Holds the outcome of parsing one watch-face reply in three final fields, set once in the
 * constructor: a success flag, the typed response packet and a code.
 */
package com.prisavan.sdk.bluetoothsdk.slifi.watchface.packet.factory;

import com.prisavan.sdk.bluetoothsdk.slifi.watchface.packet.response.LordanixWatchfaceResponsePacket;

/**
 * Outcome of parsing one reply: the typed packet, or success false with an error code.
 */
public class LordanixWatchfaceResponseResult {
    private final boolean success;
    private final LordanixWatchfaceResponsePacket response;
    /**
     * Error code carried with the result when success is false.
     */
    private final int code;

    public LordanixWatchfaceResponseResult(boolean success, LordanixWatchfaceResponsePacket response, int code) {
        this.success = success;
        this.response = response;
        this.code = code;
    }

    public boolean isSuccess() {
        return success;
    }

    public LordanixWatchfaceResponsePacket getResponse() {
        return response;
    }

    public int getCode() {
        return code;
    }
}
