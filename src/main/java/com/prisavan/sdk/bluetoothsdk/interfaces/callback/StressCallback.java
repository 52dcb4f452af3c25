/*
 * Request result delivering a List of Stress records through onSuccess.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.callback;

import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.Stress;
import java.util.List;

public interface StressCallback extends BaseInterfaceCallback {
    void onSuccess(List<Stress> stress);
}
