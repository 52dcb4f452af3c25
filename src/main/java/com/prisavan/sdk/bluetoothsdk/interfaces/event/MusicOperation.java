/*
 * Music control operations, each tied to a fixed int code that runs from 0 to 8 in declaration
 * order.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.event;

public enum MusicOperation {
    Enter(0),
    Play(1),
    Pause(2),
    Prev(3),
    Next(4),
    SetVolumn(5),
    IncreaseVolumn(6),
    DecreaseVolumn(7),
    Exit(8);
    private final int value;

    MusicOperation(int value) {
        this.value = value;
    }
    public int getValue() {
        return value;
    }
    /**
     * Linear scan mapping a code back to its constant. Any code outside 0 to 8 returns null; for
     * example, 5 gives SetVolumn and 9 gives null.
     */
    public static MusicOperation valueOf(int value) {
        for (MusicOperation v : values()) {
            if (v.value == value) return v;
        }
        return null;
    }
}
