/*
 * Base of the outgoing packets: a subclass passes its command type up, sets its payload once with
 * setReservedData, and mashal() turns both into the bytes on the wire.
 */
package com.lordanix.watchfacesdk.packet.request;

import com.lordanix.siflicore.util.ByteUtil;
import com.lordanix.watchfacesdk.packet.SFWatchfacePacketBase;

public class SFWatchfaceRequestPacket extends SFWatchfacePacketBase {
    private int length;

    private byte[] reservedData;

    public SFWatchfaceRequestPacket(int commandType) {
        super(commandType);
    }

    /**
     * Null becomes an empty payload with length 0. The caller's array is kept itself, not copied,
     * so later changes to it show in mashal().
     */
    public void setReservedData(byte[] data) {
        if (data == null) {
            reservedData = new byte[]{};
        } else {
            reservedData = data;
        }

        length = reservedData.length;
    }

    /**
     * Layout is 2 bytes of command type, 2 bytes of payload length, then the payload: a 7-byte
     * payload gives 11 bytes. reservedData stays null until setReservedData runs, so it must be
     * called first.
     */
    public byte[] mashal() {
        byte[] reDadta = new byte[4 + length];

        byte[] commandTypeData = ByteUtil.intTo2Bytes(getCommandType());
        //Command type data
        reDadta[0] = commandTypeData[0];
        reDadta[1] = commandTypeData[1];

        byte[] lengthData = ByteUtil.intTo2Bytes(length);
        //Command type data length
        reDadta[2] = lengthData[0];
        reDadta[3] = lengthData[1];

        //reserved data
        for (int i = 0; i < this.reservedData.length; i++) {
            reDadta[i+4] = this.reservedData[i];
        }

        return reDadta;
    }
}
