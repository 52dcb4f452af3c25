/*
 * Builds the request that opens a whole transfer, using command type 0. The constructor keeps its
 * three values and encodes them as the payload: type in 2 bytes, then phoneType as a single byte
 * that keeps only its low 8 bits, then allFilesLen in 4 bytes, 7 bytes in all.
 */
package com.prisavan.sdk.bluetoothsdk.slifi.watchface.packet.request;

import com.prisavan.sdk.bluetoothsdk.interfaces.utils.BytesUtils;

public class LordanixWatchfaceEntireStartRequest extends LordanixWatchfaceRequestPacket {
    private int type;
    private int phoneType;

    private int allFilesLen;

    public LordanixWatchfaceEntireStartRequest(int type, int phoneType, int allFilesLen) {
        super(0);
        this.type = type;
        this.phoneType = phoneType;
        this.allFilesLen = allFilesLen;

        byte[] typeBytes = BytesUtils.intToBytes(type, 2);
        byte[] phoneTypeBytes = new byte[]{(byte) phoneType};
        byte[] allFilesLenBytes = BytesUtils.intToBytes(allFilesLen, 4);
        byte[] data = BytesUtils.mergeArrays(BytesUtils.mergeArrays(typeBytes, phoneTypeBytes), allFilesLenBytes);
        this.setReservedData(data);
    }

    public int getType() {
        return type;
    }

    public int getPhoneType() {
        return phoneType;
    }

    public int getAllFilesLen() {
        return allFilesLen;
    }
}
