/*
 * Request result delivering a List of FeatureSwitch models, the plural of FeatureSwitchCallback.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.callback;

import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.FeatureSwitch;
import java.util.List;

public interface FeatureSwitchesCallback extends BaseInterfaceCallback {
    void onSuccess(List<FeatureSwitch> featureSwitches);
}
