package com.prisavan.sdk.bluetoothsdk.core.utils;

public class StringUtils {
    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }
}
