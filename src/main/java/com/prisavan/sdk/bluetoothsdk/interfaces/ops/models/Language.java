/*
 * Gives each supported language a fixed int, 0 for English through 19 for Persian in declaration
 * order, the value sent through getValue.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops.models;

public enum Language {
    English(0),
    Chinese(1),
    TraditionalChinese(2),
    Japanese(3),
    Korean(4),
    German(5),
    French(6),
    Spanish(7),
    Italian(8),
    Portuguese(9),
    Russian(10),
    Arabic(11),
    Turkish(12),
    Polish(13),
    Dutch(14),
    Thai(15),
    Vietnamese(16),
    Indonesian(17),
    Hebrew(18),
    Persian(19);
    private final int value;

    Language(int value) {
        this.value = value;
    }
    public int getValue() {
        return value;
    }
    /**
     * Returns null for ints outside 0 to 19, so a caller has to check before use.
     */
    public static Language valueOf(int value) {
        for (Language v : values()) {
            if (v.value == value) return v;
        }
        return null;
    }
}
