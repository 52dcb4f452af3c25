/*
 * Immutable outcome of parsing one reply: the constructor sets the success flag, the packet and
 * the error once, and the three getters only read them back.
 */
package com.lordanix.watchfacesdk.packet.factory;

import com.lordanix.siflicore.error.SFError;

import com.lordanix.watchfacesdk.packet.response.SFWatchfaceResponsePacket;

/**
 * Outcome of parsing one reply: the typed packet, or success false with an error.
 */
public class SFWatchfaceResponseResult {
    private final boolean success;
    private final SFWatchfaceResponsePacket response;
    private final SFError error;

    /**
     * Nothing here checks that the values agree (for example, a packet together with success
     * false), so callers read isSuccess() first to know which of the other two to use.
     */
    public SFWatchfaceResponseResult(boolean success, SFWatchfaceResponsePacket response, SFError error) {
        this.success = success;
        this.response = response;
        this.error = error;
    }

    public boolean isSuccess() {
        return success;
    }

    public SFWatchfaceResponsePacket getResponse() {
        return response;
    }

    public SFError getError() {
        return error;
    }
}
