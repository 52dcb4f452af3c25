/*
 * Workout commands START, SUSPEND, RESUME and STOP, coded 0 to 3.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops.models;

public enum WorkoutAction {
    START(0),
    SUSPEND(1),
    RESUME(2),
    STOP(3);
    private final int value;

    WorkoutAction(int value) {
        this.value = value;
    }
    public int getValue() {
        return value;
    }
    /**
     * Looks up a command by code; unmatched codes give null.
     */
    public static WorkoutAction valueOf(int value) {
        for (WorkoutAction v : values()) {
            if (v.value == value) return v;
        }
        return null;
    }
}
