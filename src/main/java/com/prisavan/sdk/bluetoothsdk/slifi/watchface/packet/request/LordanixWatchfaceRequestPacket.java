/*
 * Wire form of an outgoing command: setReservedData stores the payload and its size, and mashal
 * prepends a 4-byte header made of the command type and the payload length, 2 bytes each.
 */
package com.prisavan.sdk.bluetoothsdk.slifi.watchface.packet.request;

import com.prisavan.sdk.bluetoothsdk.interfaces.utils.BytesUtils;
import com.prisavan.sdk.bluetoothsdk.slifi.watchface.packet.LordanixWatchfacePacketBase;

public class LordanixWatchfaceRequestPacket extends LordanixWatchfacePacketBase {
    private int length;

    private byte[] reservedData;

    public LordanixWatchfaceRequestPacket(int commandType) {
        super(commandType);
    }

    /**
     * A null payload becomes an empty one, so length is 0 and mashal emits just the 4-byte header.
     */
    public void setReservedData(byte[] data) {
        if (data == null) {
            reservedData = new byte[]{};
        } else {
            reservedData = data;
        }

        length = reservedData.length;
    }

    public byte[] mashal() {
        // Relies on setReservedData having set both length and reservedData. Example: a 7-byte
        // payload yields an 11-byte array with the payload at indices 4 to 10.
        byte[] reDadta = new byte[4 + length];

        byte[] commandTypeData = BytesUtils.intToBytes(getCommandType(), 2);
        //Command type data
        reDadta[0] = commandTypeData[0];
        reDadta[1] = commandTypeData[1];

        byte[] lengthData = BytesUtils.intToBytes(length, 2);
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
