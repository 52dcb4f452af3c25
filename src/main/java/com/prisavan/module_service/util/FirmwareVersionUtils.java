package com.prisavan.module_service.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Splits the watch's firmware text (e.g. "V1.0.3 B12", "V1.0.3R0T0H0B12", "1.0.3(12)" or "1.0.3_12") into its
 * version ("1.0.3") and build (12).
 */
public class FirmwareVersionUtils {
    private static final Pattern VERSION = Pattern.compile("(\\d+(?:\\.\\d+)+)");
    private static final Pattern BUILD = Pattern.compile("\\d+(?:\\.\\d+)+.*?(?:[Bb](?:uild)?\\s*|\\(|_|-)\\s*(\\d+)");

    /** The dotted version, null when there is none. */
    public static String extractV(String firmwareVersion) {
        if (firmwareVersion == null) {
            return null;
        }
        Matcher m = VERSION.matcher(firmwareVersion);
        return m.find() ? m.group(1) : null;
    }

    /** The build number after the version, null when there is none. */
    public static Long extractB(String firmwareVersion) {
        if (firmwareVersion == null) {
            return null;
        }
        Matcher m = BUILD.matcher(firmwareVersion);
        return m.find() ? Long.valueOf(m.group(1)) : null;
    }
}
