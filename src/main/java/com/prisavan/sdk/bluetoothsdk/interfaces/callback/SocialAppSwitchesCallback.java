/*
 * Request result delivering a List of SocialAppSwitch entries, distinct from the SocialApp list.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.callback;

import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.SocialAppSwitch;
import java.util.List;

public interface SocialAppSwitchesCallback extends BaseInterfaceCallback {
    void onSuccess(List<SocialAppSwitch> data);
}
