package com.prisavan.sdk.bluetoothsdk.interfaces.ota;

import com.prisavan.sdk.bluetoothsdk.interfaces.utils.BytesUtils;

import java.util.Arrays;

/**
 * One image for OtaControl. Its first 4 bytes are the target address on the watch; it is sent in
 * pieces of PIECE_SIZE bytes, announced with its 4-byte little-endian length and the checksum of
 * BytesUtils.crc32.
 */
public class OtaData {
    public static final int PIECE_SIZE = 2048;

    private final OtaDataType type;
    private final byte[] data;

    public OtaData(OtaDataType type, byte[] data) {
        this.type = type;
        this.data = data != null ? data : new byte[0];
    }

    public OtaDataType getType() {
        return type;
    }

    public byte[] getData() {
        return data;
    }

    public byte[] getAddress() {
        return Arrays.copyOf(data, 4);
    }

    public byte[] getBytesOfLength() {
        return BytesUtils.intToBytes(data.length, 4);
    }

    public byte[] getCrc() {
        return BytesUtils.crc32(data);
    }

    public byte[] getPieceBytesAt(int index) {
        int start = Math.min(index * PIECE_SIZE, data.length);
        return Arrays.copyOfRange(data, start, Math.min(start + PIECE_SIZE, data.length));
    }
}
