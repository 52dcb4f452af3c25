/*
 * Request result delivering a single FeatureSwitch; FeatureSwitchesCallback is the list form.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.callback;

import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.FeatureSwitch;

public interface FeatureSwitchCallback extends BaseInterfaceCallback {
    void onSuccess(FeatureSwitch featureSwitch);
}
