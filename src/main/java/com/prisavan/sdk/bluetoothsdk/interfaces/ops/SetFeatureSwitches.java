/*
 * Sends a list of feature switches to the watch in one frame, reporting the outcome through the
 * callback handed to SetTask.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops;

import com.prisavan.sdk.bluetoothsdk.interfaces.callback.BoolCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.OpCodec;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.SetTask;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.FeatureSwitch;
import java.util.List;

/**
 * Set command 0x45; arguments travel as value units in constructor order.
 */
public class SetFeatureSwitches extends SetTask {
    /**
     * Held by reference without copying, so items added or removed before sendBytes runs change
     * what is sent; an empty list still yields a frame.
     */
    private final List<FeatureSwitch> featureSwitches;

    public SetFeatureSwitches(BoolCallback callback, List<FeatureSwitch> featureSwitches) {
        super(callback);
        this.featureSwitches = featureSwitches;
    }

    @Override
    public byte[] sendBytes() {
        // The whole list goes into one payload; nothing here splits a long list across frames.
        return new ProtocolDataBuilder((byte) 0x45, (byte) 0x71).setData(OpCodec.encode(featureSwitches)).build();
    }
}
