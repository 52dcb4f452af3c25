package com.prisavan.sdk.bluetoothsdk.slifi.watchface.packet.request;

import com.prisavan.sdk.bluetoothsdk.interfaces.utils.BytesUtils;

import java.nio.charset.StandardCharsets;

/**
 * Command type 15, answered by type 16. The flag says single (0), first (1), middle (2) or last (3)
 * packet. Single and first carry the frame length (4 bytes), the name length (1) and the UTF-8
 * name before the data; middle and last carry the packet index (4 bytes) before the data.
 */
public class LordanixWatchfaceVideoDataRequest extends LordanixWatchfaceRequestPacket {
    public LordanixWatchfaceVideoDataRequest(byte flag, String fileName, int totalLength, byte[] data) {
        super(15);
        byte[] name = fileName.getBytes(StandardCharsets.UTF_8);
        byte[] head = BytesUtils.mergeArrays(new byte[]{flag}, BytesUtils.intToBytes(totalLength, 4));
        head = BytesUtils.mergeArrays(BytesUtils.mergeArrays(head, new byte[]{(byte) name.length}), name);
        setReservedData(BytesUtils.mergeArrays(head, data));
    }

    public LordanixWatchfaceVideoDataRequest(byte flag, int index, byte[] data) {
        super(15);
        byte[] head = BytesUtils.mergeArrays(new byte[]{flag}, BytesUtils.intToBytes(index, 4));
        setReservedData(BytesUtils.mergeArrays(head, data));
    }
}
