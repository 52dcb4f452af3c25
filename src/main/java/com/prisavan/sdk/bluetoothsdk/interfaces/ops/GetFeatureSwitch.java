/*
 * Reads the state of one feature switch chosen by a FeatureSwitchType. The type is the only
 * request argument. parse decodes the reply's first value into a FeatureSwitch. It turns a DONE
 * into ERROR when nothing could be decoded, so a missing switch is reported as a parse error
 * rather than passed to the callback as null.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops;

import com.prisavan.sdk.bluetoothsdk.interfaces.callback.FeatureSwitchCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.GetTask;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.OpCodec;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.FeatureSwitch;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.FeatureSwitchType;
import com.prisavan.sdk.bluetoothsdk.interfaces.task.DataParseState;

/**
 * Command 0x44; the reply body holds the callback values as value units (value n in units of type n+1).
 */
public class GetFeatureSwitch extends GetTask {
    private final FeatureSwitchType featureSwitchType;
    private FeatureSwitch featureSwitch;

    public GetFeatureSwitch(FeatureSwitchCallback callback, FeatureSwitchType featureSwitchType) {
        super(callback);
        this.featureSwitchType = featureSwitchType;
    }

    @Override
    public DataParseState parse(byte[] data) {
        DataParseState state = super.parse(data);
        if (state == DataParseState.DONE) {
            byte[] bytes = getBusinessBytes();
            // Position 0 is the first value in the reply body.
            featureSwitch = OpCodec.decode(bytes, 0, FeatureSwitch.class);
            // An empty answer holds no switch: it fails through onFail.
            if (featureSwitch == null) return DataParseState.ERROR;
        }
        return state;
    }

    @Override
    protected void done() {
        if (getCallback() != null) {
            ((FeatureSwitchCallback) getCallback()).onSuccess(featureSwitch);
        }
        super.done();
    }

    @Override
    public byte[] sendBytes() {
        // Only the requested type is sent. The switch that comes back is not compared against it.
        return new ProtocolDataBuilder((byte) 0x44, (byte) 0x70).setData(OpCodec.encode(featureSwitchType)).build();
    }
}
