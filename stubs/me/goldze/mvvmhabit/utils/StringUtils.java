/* Stand-in for MVVMHabit StringUtils (not served). */
package me.goldze.mvvmhabit.utils;

public final class StringUtils {
    public static boolean isTrimEmpty(String s) {
        return s == null || s.trim().length() == 0;
    }

    public static boolean equals(CharSequence a, CharSequence b) {
        if (a == b) return true;
        if (a == null || b == null || a.length() != b.length()) return false;
        return a.toString().equals(b.toString());
    }

    public static String null2Length0(String s) {
        return s == null ? "" : s;
    }
}
