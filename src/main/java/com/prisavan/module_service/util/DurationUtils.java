/*
 * Formats a count of seconds as zero-padded HH:MM:SS, and returns null for null input.
 */
package com.prisavan.module_service.util;

import androidx.annotation.Nullable;

import java.util.Locale;

public class DurationUtils {

    @Nullable
    public static String format(@Nullable Long duration) {
        if (duration == null) {
            return null;
        }
        // For example, 3725 gives 1 h, 2 min and 5 s, which is "01:02:05". Hours do not wrap, so
        // 360000 gives "100:00:00".
        var hours = duration / 3600;
        var minutes = (duration % 3600) / 60;
        var seconds = duration % 60;
        return String.format(Locale.ENGLISH, "%1$02d:%2$02d:%3$02d", hours, minutes, seconds);
    }
}
