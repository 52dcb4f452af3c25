/*
 * Request result delivering a List of SleepPoint samples through onSuccess.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.callback;

import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.SleepPoint;
import java.util.List;

public interface SleepPointsCallback extends BaseInterfaceCallback {
    void onSuccess(List<SleepPoint> sleepPoints);
}
