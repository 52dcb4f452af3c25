/*
 * Off and On for the SpO2 monitor, coded 0 and 1.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops.models;

public enum SpO2MonitorStatus {
    Off(0),
    On(1);
    private final int value;

    SpO2MonitorStatus(int value) {
        this.value = value;
    }
    public int getValue() {
        return value;
    }
    /**
     * Any other code, such as 2, maps to null.
     */
    public static SpO2MonitorStatus valueOf(int value) {
        for (SpO2MonitorStatus v : values()) {
            if (v.value == value) return v;
        }
        return null;
    }
}
