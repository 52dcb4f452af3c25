package com.lordanix.watchfacesdk.packet.request;

import com.lordanix.siflicore.util.ByteUtil;

import java.nio.charset.StandardCharsets;

/**
 * Command type 15, answered by type 16. The flag says single (0), first (1), middle (2) or last (3)
 * packet. Single and first carry the frame length (4 bytes), the name length (1) and the UTF-8
 * name before the data; middle and last carry the packet index (4 bytes) before the data.
 */
public class SFWatchfaceVideoDataRequest extends SFWatchfaceRequestPacket {
    public SFWatchfaceVideoDataRequest(int flag, String fileName, int totalLength, byte[] data) {
        super(15);
        byte[] name = fileName.getBytes(StandardCharsets.UTF_8);
        byte[] head = ByteUtil.mergeArrays(new byte[]{(byte) flag}, ByteUtil.intTo4Bytes(totalLength));
        head = ByteUtil.mergeArrays(ByteUtil.mergeArrays(head, new byte[]{(byte) name.length}), name);
        setReservedData(ByteUtil.mergeArrays(head, data));
    }

    public SFWatchfaceVideoDataRequest(int flag, int index, byte[] data) {
        super(15);
        byte[] head = ByteUtil.mergeArrays(new byte[]{(byte) flag}, ByteUtil.intTo4Bytes(index));
        setReservedData(ByteUtil.mergeArrays(head, data));
    }
}
