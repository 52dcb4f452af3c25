/*
 * Maps no track, paused and playing to 0, 1 and 2, sent through getValue.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops.models;

public enum MusicState {
    None(0),
    Pause(1),
    Playing(2);
    private final int value;

    MusicState(int value) {
        this.value = value;
    }
    public int getValue() {
        return value;
    }
    /**
     * Other ints give null.
     */
    public static MusicState valueOf(int value) {
        for (MusicState v : values()) {
            if (v.value == value) return v;
        }
        return null;
    }
}
