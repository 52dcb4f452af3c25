/*
 * Reminder categories with fixed integer codes 0 to 7.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops.models;

public enum ReminderType {
    Custom(0),
    Sleep(1),
    TakeExercises(2),
    Eat(3),
    TakePills(4),
    BillingDate(5),
    Meet(6),
    Personal(7);
    private final int value;

    ReminderType(int value) {
        this.value = value;
    }
    public int getValue() {
        return value;
    }
    /**
     * Scans values() in order; a code no constant has, such as 8 or -1, returns null instead of
     * throwing.
     */
    public static ReminderType valueOf(int value) {
        for (ReminderType v : values()) {
            if (v.value == value) return v;
        }
        return null;
    }
}
