package com.prisavan.sdk.bluetoothsdk.spp.utils;

import java.nio.charset.StandardCharsets;
import java.util.zip.CRC32;

/**
 * Standard CRC-32 (as java.util.zip computes it), returned as a signed int; text is hashed as UTF-8.
 */
public class CRC32Calculator {
    public static int calculateCRC32(byte[] data) {
        CRC32 crc = new CRC32();
        crc.update(data);
        return (int) crc.getValue();
    }

    public static int calculateCRC32(String text) {
        return calculateCRC32(text == null ? new byte[0] : text.getBytes(StandardCharsets.UTF_8));
    }
}
