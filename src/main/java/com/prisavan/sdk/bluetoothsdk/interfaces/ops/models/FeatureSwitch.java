/*
 * Pairs a FeatureSwitchType with an on flag, both fixed at construction; OpCodec sends the type's
 * int value in type 1 and the flag as one byte in type 2.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops.models;

public class FeatureSwitch {
    private FeatureSwitchType featureSwitchType;
    private boolean on;

    public FeatureSwitch() {
    }

    public FeatureSwitch(FeatureSwitchType featureSwitchType, boolean on) {
        this.featureSwitchType = featureSwitchType;
        this.on = on;
    }

    public boolean isOn() {
        return on;
    }

    public FeatureSwitchType getFeatureSwitchType() {
        return featureSwitchType;
    }
}
