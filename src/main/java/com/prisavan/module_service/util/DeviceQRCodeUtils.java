/*
 * Pulls device fields out of scanned QR text by taking everything after the first "?i=" as a
 * payload and splitting it into positional fields. Each public extractor repeats the match and
 * split on its own and returns one field by index. It returns null when the text is null, lacks
 * "?i=", or has too few fields. The MAC field is also regrouped into colon-separated upper-case
 * pairs.
 */
package com.prisavan.module_service.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DeviceQRCodeUtils {

    /**
     * Captures all text after the first "?i=" up to a line break, and at least one character must
     * follow.
     */
    private static final Pattern PATTERN = Pattern.compile("\\?i=(.+)");

    private static String extractI(String content) {
        if (content != null) {
            Matcher matcher = PATTERN.matcher(content);
            // find searches anywhere in the text, so any prefix such as a URL before "?i=" is
            // accepted.
            if (matcher.find()) {
                return matcher.group(1);
            }
        }
        return null;
    }

    /**
     * 提取设备名
     */
    public static String extractDeviceName(String content) {
        content = extractI(content);
        if (content != null) {
            // Fields are separated by '|' or '&', in the order: name, MAC, id, firmware, type.
            // split returns an empty array when the content holds only separators.
            String[] parsAry = content.split("[\\||&]");
            if (parsAry.length > 0) {
                return parsAry[0];
            }
        }
        return null;
    }

    /**
     * 提取MAC地址
     */
    public static String extractMacAddress(String content) {
        content = extractI(content);
        if (content != null) {
            String[] parsAry = content.split("[\\||&]");
            if (parsAry.length > 1) {
                String mackTemp = parsAry[1];
                StringBuilder result = new StringBuilder();
                int start = 0;
                int end = 2;
                int length = mackTemp.length();
                // Inserts a colon after every two characters except at the end: a1b2c3d4e5f6
                // becomes A1:B2:C3:D4:E5:F6, and an odd length leaves one final character, so abc
                // gives AB:C.
                while (start < length) {
                    if (end > length) {
                        end = length;
                    }
                    result.append(mackTemp.substring(start, end));
                    if (end < length) {
                        result.append(":");
                    }
                    start = end;
                    end += 2;
                }
                return result.toString().toUpperCase();
            }
        }
        return null;
    }

    /**
     * 提取设备ID
     */
    public static String extractDeviceId(String content) {
        content = extractI(content);
        if (content != null) {
            String[] parsAry = content.split("[\\||&]");
            // String.split drops trailing empty fields, so a payload ending in separators yields
            // fewer entries and this returns null.
            if (parsAry.length > 2) {
                return parsAry[2];
            }
        }
        return null;
    }

    /**
     * 提取包含设备版本号
     */
    public static String extractFirmwareVersion(String content) {
        content = extractI(content);
        if (content != null) {
            String[] parsAry = content.split("[\\||&]");
            if (parsAry.length > 3) {
                return parsAry[3];
            }
        }
        return null;
    }

    /**
     * 提取设备类型
     */
    public static String extractDeviceType(String content) {
        content = extractI(content);
        if (content != null) {
            String[] parsAry = content.split("[\\||&]");
            if (parsAry.length > 4) {
                return parsAry[4];
            }
        }
        return null;
    }

}
