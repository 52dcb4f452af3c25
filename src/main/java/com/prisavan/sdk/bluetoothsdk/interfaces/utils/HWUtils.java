package com.prisavan.sdk.bluetoothsdk.interfaces.utils;

import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.WorkoutType;

/**
 * Workout types from their numbers as the watch and the app store them.
 */
public class HWUtils {
    /**
     * The type with this value, or Unknown for a number no type has.
     */
    public static WorkoutType valueOf(int value) {
        WorkoutType type = WorkoutType.valueOf(value);
        return type != null ? type : WorkoutType.Unknown;
    }
}
