/*
 * Changes a single feature switch on the watch in one frame, reporting through the BoolCallback
 * kept by SetTask.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops;

import com.prisavan.sdk.bluetoothsdk.interfaces.callback.BoolCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.OpCodec;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.SetTask;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.FeatureSwitch;

/**
 * Set command 0x44; arguments travel as value units in constructor order.
 */
public class SetFeatureSwitch extends SetTask {
    /**
     * One switch per frame; SetFeatureSwitches sends a whole list under a separate command
     * instead.
     */
    private final FeatureSwitch featureSwitch;

    public SetFeatureSwitch(BoolCallback callback, FeatureSwitch featureSwitch) {
        super(callback);
        this.featureSwitch = featureSwitch;
    }

    @Override
    public byte[] sendBytes() {
        // Rebuilt on each call from the stored switch.
        return new ProtocolDataBuilder((byte) 0x44, (byte) 0x71).setData(OpCodec.encode(featureSwitch)).build();
    }
}
