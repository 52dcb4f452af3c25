package com.prisavan.sdk.bluetoothsdk.slifi.watchface.packet.request;

import com.prisavan.sdk.bluetoothsdk.interfaces.utils.BytesUtils;

import java.nio.charset.StandardCharsets;

/**
 * Command type 2, answered by type 3. Payload: the file size in 4 bytes, the UTF-8 name length in
 * 1 byte, then the name.
 */
public class LordanixWatchfaceFileStartRequest extends LordanixWatchfaceRequestPacket {
    public LordanixWatchfaceFileStartRequest(int fileLength, String fileName) {
        super(2);
        byte[] name = fileName.getBytes(StandardCharsets.UTF_8);
        byte[] head = BytesUtils.mergeArrays(BytesUtils.intToBytes(fileLength, 4), new byte[]{(byte) name.length});
        setReservedData(BytesUtils.mergeArrays(head, name));
    }
}
