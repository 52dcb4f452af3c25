/*
 * Hashes text as UTF-8 with MD5 and returns a sixteen-character slice of the lower-case hex
 * digest.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public class SecurityUtils {
    /**
     * The 16-character MD5: characters 8 to 24 of the 32-character lower-case hex digest.
     */
    public static String md5_16(String text) {
        // A null text is hashed like an empty one, so callers never get a NullPointerException.
        if (text == null) text = "";
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) sb.append(String.format("%02x", b & 0xff));
            // MD5 gives 16 bytes, so the hex string always has 32 characters and this slice cannot
            // go out of range.
            return sb.substring(8, 24);
        } catch (Exception e) {
            // Any failure gives an empty string instead of an exception.
            return "";
        }
    }
}
