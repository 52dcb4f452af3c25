/*
 * Watch face widget kinds with codes 0 to 13, declared in code order.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops.models;

public enum WidgetType {
    Time(0),
    Date(1),
    Dial(2),
    HourHand(3),
    MinuteHand(4),
    SecondHand(5),
    Battery(6),
    Duration(7),
    Distance(8),
    Step(9),
    Calorie(10),
    Heartrate(11),
    Weather(12),
    Unknown(13);
    private final int value;

    WidgetType(int value) {
        this.value = value;
    }
    public int getValue() {
        return value;
    }
    /**
     * A code with no constant, such as 14, returns null, not the Unknown constant, which is itself
     * code 13.
     */
    public static WidgetType valueOf(int value) {
        for (WidgetType v : values()) {
            if (v.value == value) return v;
        }
        return null;
    }
}
