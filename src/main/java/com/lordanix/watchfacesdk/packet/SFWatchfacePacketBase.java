package com.lordanix.watchfacesdk.packet;

/**
 * Holds the command type shared by request and response packets. Each subclass fixes it in its
 * constructor.
 */
public class SFWatchfacePacketBase {

    private int commandType;

    protected SFWatchfacePacketBase(int type) {
        this.commandType = type;
    }

    public int getCommandType() {
        return commandType;
    }

}
