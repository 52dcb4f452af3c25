package com.prisavan.sdk.bluetoothsdk.interfaces.utils;

import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.WorkoutType;

import java.util.Map;

/**
 * Workout type numbers of the LS protocol. Without a table the LS number is the type's own value;
 * a table (LS number to type) overrides it.
 */
public class LSUtils {
    public static WorkoutType workoutTypeFromIntValue(int value, Map<Integer, WorkoutType> table) {
        if (table != null && table.containsKey(value)) return table.get(value);
        return WorkoutType.valueOf(value);
    }

    public static int workoutTypeIntValue(WorkoutType type, Map<Integer, WorkoutType> table) {
        if (type == null) return 0;
        if (table != null) {
            for (Map.Entry<Integer, WorkoutType> e : table.entrySet()) {
                if (e.getValue() == type) return e.getKey();
            }
        }
        return type.getValue();
    }
}
