/*
 * Maps foreground and background to 0 and 1, the ints sent through getValue.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops.models;

public enum AppStatus {
    Foreground(0),
    Background(1);
    private final int value;

    AppStatus(int value) {
        this.value = value;
    }
    public int getValue() {
        return value;
    }
    /**
     * Any other int gives null.
     */
    public static AppStatus valueOf(int value) {
        for (AppStatus v : values()) {
            if (v.value == value) return v;
        }
        return null;
    }
}
