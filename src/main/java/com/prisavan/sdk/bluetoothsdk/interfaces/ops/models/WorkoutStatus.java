/*
 * Off and On for workouts, coded 0 and 1.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops.models;

public enum WorkoutStatus {
    Off(0),
    On(1);
    private final int value;

    WorkoutStatus(int value) {
        this.value = value;
    }
    public int getValue() {
        return value;
    }
    /**
     * Returns null for any code besides 0 and 1, so callers must check.
     */
    public static WorkoutStatus valueOf(int value) {
        for (WorkoutStatus v : values()) {
            if (v.value == value) return v;
        }
        return null;
    }
}
