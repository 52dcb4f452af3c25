package com.prisavan.module_interaction.util;

import java.util.Locale;

/**
 * Text forms of values shown on the watch-face pages.
 */
public class FormatUtils {

    /**
     * Bytes as B, KB or MB with one decimal above bytes, e.g. 1536 gives "1.5KB".
     */
    public static String formatFileSize(long byteSize) {
        if (byteSize < 1024) {
            return byteSize + "B";
        } else if (byteSize < 1024 * 1024) {
            return String.format(Locale.ENGLISH, "%.1fKB", byteSize / 1024f);
        }
        return String.format(Locale.ENGLISH, "%.1fMB", byteSize / (1024f * 1024f));
    }
}
