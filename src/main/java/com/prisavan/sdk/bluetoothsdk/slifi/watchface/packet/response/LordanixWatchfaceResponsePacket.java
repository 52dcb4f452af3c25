/*
 * Adds the result status, which the factory reads from bytes 2–3 of every response, to the command
 * type held by the base class.
 */
package com.prisavan.sdk.bluetoothsdk.slifi.watchface.packet.response;

import com.prisavan.sdk.bluetoothsdk.slifi.watchface.packet.LordanixWatchfacePacketBase;

public class LordanixWatchfaceResponsePacket extends LordanixWatchfacePacketBase {
    private int result;

    protected LordanixWatchfaceResponsePacket(int commandType, int result) {
        super(commandType);
        this.result = result;
    }

    public int getResult() {
        return result;
    }

}
