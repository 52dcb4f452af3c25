package com.lordanix.siflicore.log;

import android.util.Log;

import java.util.Locale;

/**
 * Log lines of the transfer core: a tag, then a message; with arguments the message is a format
 * string, and arguments it has no place for are appended.
 */
public class SFLog {
    public static void d(String tag, String msg, Object... args) {
        Log.d(tag, text(msg, args));
    }

    public static void i(String tag, String msg, Object... args) {
        Log.i(tag, text(msg, args));
    }

    public static void w(String tag, String msg, Object... args) {
        Log.w(tag, text(msg, args));
    }

    public static void e(String tag, String msg, Object... args) {
        Log.e(tag, text(msg, args));
    }

    private static String text(String msg, Object... args) {
        if (args == null || args.length == 0) return String.valueOf(msg);
        if (msg != null && msg.contains("%")) {
            try {
                return String.format(Locale.ENGLISH, msg, args);
            } catch (RuntimeException ignored) {
                // falls through to appending
            }
        }
        StringBuilder sb = new StringBuilder(String.valueOf(msg));
        for (Object a : args) sb.append(' ').append(a);
        return sb.toString();
    }
}
