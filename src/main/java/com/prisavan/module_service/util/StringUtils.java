package com.prisavan.module_service.util;

/**
 * String helpers of the service layer.
 */
public class StringUtils {

    /** The parts' String.valueOf joined with "_", e.g. ("dev", 7, 1000) gives "dev_7_1000". */
    public static String joinWith_(Object... parts) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < parts.length; i++) {
            if (i > 0) {
                sb.append('_');
            }
            sb.append(parts[i]);
        }
        return sb.toString();
    }

    /** null, empty or only whitespace. */
    public static boolean isNullOrBank(String s) {
        return s == null || s.trim().isEmpty();
    }

    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    public static boolean isTrimEmpty(String s) {
        return s == null || s.trim().isEmpty();
    }

    /** The trimmed string; null stays null. */
    public static String trimString(String s) {
        return s == null ? null : s.trim();
    }

    /** "" for null. */
    public static String null2Length0(String s) {
        return s == null ? "" : s;
    }

    public static boolean equals(CharSequence a, CharSequence b) {
        if (a == b) return true;
        return a != null && b != null && a.toString().contentEquals(b);
    }
}
