/*
 * Maps Female to 0 and Male to 1, the ints sent through getValue.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops.models;

public enum Gender {
    Female(0),
    Male(1);
    private final int value;

    Gender(int value) {
        this.value = value;
    }
    public int getValue() {
        return value;
    }
    /**
     * Other ints return null.
     */
    public static Gender valueOf(int value) {
        for (Gender v : values()) {
            if (v.value == value) return v;
        }
        return null;
    }
}
