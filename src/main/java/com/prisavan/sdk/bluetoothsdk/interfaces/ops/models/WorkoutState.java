/*
 * Workout states with codes 0 to 6; the codes are not in lifecycle order, for example RESUMED is 4
 * and SUSPENDED is 6.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops.models;

public enum WorkoutState {
    STARTED(0),
    STOPPED(1),
    NONE(2),
    Unknown(3),
    RESUMED(4),
    DATAUPDATED(5),
    SUSPENDED(6);
    private final int value;

    WorkoutState(int value) {
        this.value = value;
    }
    public int getValue() {
        return value;
    }
    /**
     * Unmatched codes return null.
     */
    public static WorkoutState valueOf(int value) {
        for (WorkoutState v : values()) {
            if (v.value == value) return v;
        }
        return null;
    }
}
