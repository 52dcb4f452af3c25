/*
 * Sleep stage markers coded 0 to 5; the codes follow declaration order, not depth.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops.models;

public enum SleepPointState {
    Deep(0),
    Enter(1),
    Light(2),
    Awake(3),
    Exit(4),
    REM(5);
    private final int value;

    SleepPointState(int value) {
        this.value = value;
    }
    public int getValue() {
        return value;
    }
    /**
     * A code outside 0 to 5 returns null.
     */
    public static SleepPointState valueOf(int value) {
        for (SleepPointState v : values()) {
            if (v.value == value) return v;
        }
        return null;
    }
}
