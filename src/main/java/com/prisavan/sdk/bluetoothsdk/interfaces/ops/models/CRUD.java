/*
 * Maps create and update to 0 and 1, sent through getValue.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops.models;

public enum CRUD {
    Create(0),
    Update(1);
    private final int value;

    CRUD(int value) {
        this.value = value;
    }
    public int getValue() {
        return value;
    }
    /**
     * Other ints give null.
     */
    public static CRUD valueOf(int value) {
        for (CRUD v : values()) {
            if (v.value == value) return v;
        }
        return null;
    }
}
