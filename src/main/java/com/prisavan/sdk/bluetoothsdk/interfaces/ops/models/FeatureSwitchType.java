/*
 * Numbers four device feature switches 0 to 3, the values OpCodec sends through getValue.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops.models;

public enum FeatureSwitchType {
    Spo2Monitor(0),
    FatigueMonitor(1),
    RaiseHandToActive(2),
    OffScreenDisplay(3);
    private final int value;

    FeatureSwitchType(int value) {
        this.value = value;
    }
    public int getValue() {
        return value;
    }
    /**
     * Any other int gives null rather than an exception.
     */
    public static FeatureSwitchType valueOf(int value) {
        for (FeatureSwitchType v : values()) {
            if (v.value == value) return v;
        }
        return null;
    }
}
