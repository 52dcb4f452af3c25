/*
 * Numbers five goal kinds 0 to 4 for the wire form through getValue.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops.models;

public enum GoalType {
    Step(0),
    Duration(1),
    Distance(2),
    Calorie(3),
    Sleep(4);
    private final int value;

    GoalType(int value) {
        this.value = value;
    }
    public int getValue() {
        return value;
    }
    /**
     * Ints outside 0 to 4 give null.
     */
    public static GoalType valueOf(int value) {
        for (GoalType v : values()) {
            if (v.value == value) return v;
        }
        return null;
    }
}
