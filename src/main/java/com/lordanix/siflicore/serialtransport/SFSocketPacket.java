package com.lordanix.siflicore.serialtransport;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;
import java.util.zip.CRC32;

/**
 * SPP packet: magic 0x53454346, data length, category id (each 4 bytes little-endian), the data,
 * then the CRC-32 of the data.
 */
public class SFSocketPacket {
    public static final int MAGIC = 1397048134;

    public static byte[] pack(byte[] data, byte cateID) {
        ByteBuffer bb = ByteBuffer.allocate(16 + data.length).order(ByteOrder.LITTLE_ENDIAN);
        bb.putInt(MAGIC).putInt(data.length).putInt(cateID & 0xff).put(data).putInt((int) crc(data));
        return bb.array();
    }

    /**
     * The data of a whole packet, or null when the magic or the CRC does not match.
     */
    public static byte[] unpack(byte[] packet) {
        ByteBuffer bb = ByteBuffer.wrap(packet).order(ByteOrder.LITTLE_ENDIAN);
        if (packet.length < 16 || bb.getInt() != MAGIC) return null;
        int len = bb.getInt();
        if (len < 0 || packet.length < 16 + len) return null;
        byte[] data = Arrays.copyOfRange(packet, 12, 12 + len);
        bb.position(12 + len);
        return bb.getInt() == (int) crc(data) ? data : null;
    }

    private static long crc(byte[] data) {
        CRC32 crc = new CRC32();
        crc.update(data);
        return crc.getValue();
    }
}
