/*
 * Upgrade state: Normal is code 0, Upgrading is code 1.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops.models;

public enum UpgradeStatus {
    Normal(0),
    Upgrading(1);
    private final int value;

    UpgradeStatus(int value) {
        this.value = value;
    }
    public int getValue() {
        return value;
    }
    /**
     * Callers must handle null, which any code besides 0 and 1 produces.
     */
    public static UpgradeStatus valueOf(int value) {
        for (UpgradeStatus v : values()) {
            if (v.value == value) return v;
        }
        return null;
    }
}
