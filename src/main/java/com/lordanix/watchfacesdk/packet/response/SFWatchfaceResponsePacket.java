/*
 * Shared base of the reply packets: SFWatchfacePacketBase keeps the command type, and the subclass
 * sets the result code once here.
 */
package com.lordanix.watchfacesdk.packet.response;

import com.lordanix.watchfacesdk.packet.SFWatchfacePacketBase;

public class SFWatchfaceResponsePacket extends SFWatchfacePacketBase {
    private int result;

    protected SFWatchfaceResponsePacket(int commandType, int result) {
        super(commandType);
        this.result = result;
    }

    public int getResult() {
        return result;
    }

}
