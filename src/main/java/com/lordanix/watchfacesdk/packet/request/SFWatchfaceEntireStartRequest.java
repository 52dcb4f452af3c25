/*
 * Start-of-transfer request sent under command type 0, whose 7-byte payload packs a type, a phone
 * type and the total length of all files.
 */
package com.lordanix.watchfacesdk.packet.request;

import com.lordanix.siflicore.util.ByteUtil;

public class SFWatchfaceEntireStartRequest extends SFWatchfaceRequestPacket {
    private int type;
    private int phoneType;

    private int allFilesLen;

    public SFWatchfaceEntireStartRequest(int type, int phoneType, int allFilesLen) {
        super(0);
        this.type = type;
        this.phoneType = phoneType;
        this.allFilesLen = allFilesLen;

        // Payload order is 2 bytes of type, 1 byte of phoneType, then 4 bytes of allFilesLen. The
        // cast keeps only the low 8 bits of phoneType, so 258 is sent as 2.
        byte[] data1 = ByteUtil.intTo2Bytes(type);
        byte[] data2 = new byte[]{(byte) phoneType};
        byte[] data3 = ByteUtil.intTo4Bytes(allFilesLen);
        byte[] data = ByteUtil.mergeArrays(ByteUtil.mergeArrays(data1, data2), data3);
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
