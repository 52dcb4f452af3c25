/*
 * Gives each AI feature kind a fixed int, 0 to 6 in declaration order, read through getValue.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops.models;

public enum AiType {
    Translate(0),
    Agent(1),
    Command(2),
    QnI(3),
    Watchface(4),
    Meeting(5),
    HealthAnalysis(6);
    private final int value;

    AiType(int value) {
        this.value = value;
    }
    public int getValue() {
        return value;
    }
    /**
     * Returns null for any int outside 0 to 6.
     */
    public static AiType valueOf(int value) {
        for (AiType v : values()) {
            if (v.value == value) return v;
        }
        return null;
    }
}
