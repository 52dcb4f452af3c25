/*
 * Image file formats, coded 0, 1 and 2 in declaration order.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.models;

public enum FileFormat {
    JPEG(0),
    PNG(1),
    BMP(2);
    private final int value;

    FileFormat(int value) {
        this.value = value;
    }
    public int getValue() {
        return value;
    }
    /**
     * Maps a code back to its format with a linear scan, returning null for any other value.
     */
    public static FileFormat valueOf(int value) {
        for (FileFormat v : values()) {
            if (v.value == value) return v;
        }
        return null;
    }
}
