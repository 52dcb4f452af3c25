/*
 * Reads all feature switches at once. The request has no arguments. When the base parse reports
 * DONE, parse decodes every switch in the reply body into a list, and done delivers that list to
 * the FeatureSwitchesCallback.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops;

import com.prisavan.sdk.bluetoothsdk.interfaces.callback.FeatureSwitchesCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.GetTask;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.OpCodec;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.FeatureSwitch;
import com.prisavan.sdk.bluetoothsdk.interfaces.task.DataParseState;
import java.util.List;

/**
 * Command 0x45; the reply body holds the callback values as value units (value n in units of type n+1).
 */
public class GetFeatureSwitches extends GetTask {
    private List<FeatureSwitch> featureSwitches;

    public GetFeatureSwitches(FeatureSwitchesCallback callback) {
        super(callback);
    }

    @Override
    public DataParseState parse(byte[] data) {
        DataParseState state = super.parse(data);
        if (state == DataParseState.DONE) {
            byte[] bytes = getBusinessBytes();
            // Decoding starts at position 0 and takes every unit in the body. Unlike the
            // single-switch request, an empty result is not turned into ERROR here.
            featureSwitches = OpCodec.decodeList(bytes, 0, FeatureSwitch.class);
        }
        return state;
    }

    @Override
    protected void done() {
        if (getCallback() != null) {
            ((FeatureSwitchesCallback) getCallback()).onSuccess(featureSwitches);
        }
        super.done();
    }

    @Override
    public byte[] sendBytes() {
        return new ProtocolDataBuilder((byte) 0x45, (byte) 0x70).setData(OpCodec.encode()).build();
    }
}
