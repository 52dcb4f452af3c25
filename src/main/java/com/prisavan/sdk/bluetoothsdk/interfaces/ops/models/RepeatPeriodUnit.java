/*
 * Repeat units for a period, None through Year, coded 0 to 4.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops.models;

public enum RepeatPeriodUnit {
    None(0),
    Day(1),
    Week(2),
    Month(3),
    Year(4);
    private final int value;

    RepeatPeriodUnit(int value) {
        this.value = value;
    }
    public int getValue() {
        return value;
    }
    /**
     * Linear lookup of a code; anything outside 0 to 4 yields null.
     */
    public static RepeatPeriodUnit valueOf(int value) {
        for (RepeatPeriodUnit v : values()) {
            if (v.value == value) return v;
        }
        return null;
    }
}
