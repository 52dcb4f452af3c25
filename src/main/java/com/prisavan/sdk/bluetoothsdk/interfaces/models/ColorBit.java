/*
 * Pixel formats for images, coded 0, 1 and 2 in declaration order.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.models;

public enum ColorBit {
    RGB565(0),
    RGB888(1),
    ARGB8888(2);
    private final int value;

    ColorBit(int value) {
        this.value = value;
    }
    public int getValue() {
        return value;
    }
    /**
     * Maps a code back to its format with a linear scan, returning null for any other value.
     */
    public static ColorBit valueOf(int value) {
        for (ColorBit v : values()) {
            if (v.value == value) return v;
        }
        return null;
    }
}
