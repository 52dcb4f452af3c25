/*
 * Clock display format: H24 is code 0, H12 is code 1.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops.models;

public enum TimeFormat {
    H24(0),
    H12(1);
    private final int value;

    TimeFormat(int value) {
        this.value = value;
    }
    public int getValue() {
        return value;
    }
    /**
     * Codes other than 0 and 1 return null.
     */
    public static TimeFormat valueOf(int value) {
        for (TimeFormat v : values()) {
            if (v.value == value) return v;
        }
        return null;
    }
}
