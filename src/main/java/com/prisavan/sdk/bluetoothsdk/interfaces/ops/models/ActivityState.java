/*
 * Maps the two activity states to fixed ints, which OpCodec sends through getValue.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops.models;

public enum ActivityState {
    Sedentary(0),
    Active(1);
    private final int value;

    ActivityState(int value) {
        this.value = value;
    }
    public int getValue() {
        return value;
    }
    /**
     * Unknown ints give null, not an exception.
     */
    public static ActivityState valueOf(int value) {
        for (ActivityState v : values()) {
            if (v.value == value) return v;
        }
        return null;
    }
}
