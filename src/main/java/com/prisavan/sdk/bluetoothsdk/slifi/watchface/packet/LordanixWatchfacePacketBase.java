/*
 * Holds the protocol command type shared by requests and responses, fixed at construction.
 */
package com.prisavan.sdk.bluetoothsdk.slifi.watchface.packet;

public class LordanixWatchfacePacketBase {

    private int commandType;

    protected LordanixWatchfacePacketBase(int type) {
        this.commandType = type;
    }

    public int getCommandType() {
        return commandType;
    }

}
