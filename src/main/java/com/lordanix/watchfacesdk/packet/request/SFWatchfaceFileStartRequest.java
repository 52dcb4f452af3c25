package com.lordanix.watchfacesdk.packet.request;

import com.lordanix.siflicore.util.ByteUtil;

import java.nio.charset.StandardCharsets;

/**
 * Command type 2, answered by type 3. Payload: the file size in 4 bytes, the UTF-8 name length in
 * 1 byte, then the name.
 */
public class SFWatchfaceFileStartRequest extends SFWatchfaceRequestPacket {
    public SFWatchfaceFileStartRequest(int fileLength, String fileName) {
        super(2);
        byte[] name = fileName.getBytes(StandardCharsets.UTF_8);
        byte[] head = ByteUtil.mergeArrays(ByteUtil.intTo4Bytes(fileLength), new byte[]{(byte) name.length});
        setReservedData(ByteUtil.mergeArrays(head, name));
    }
}
