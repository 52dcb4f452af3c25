/*
 * Measurement system: Metric is code 0, British is code 1.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops.models;

public enum Unit {
    Metric(0),
    British(1);
    private final int value;

    Unit(int value) {
        this.value = value;
    }
    public int getValue() {
        return value;
    }
    /**
     * Lookup by code; any other number returns null.
     */
    public static Unit valueOf(int value) {
        for (Unit v : values()) {
            if (v.value == value) return v;
        }
        return null;
    }
}
