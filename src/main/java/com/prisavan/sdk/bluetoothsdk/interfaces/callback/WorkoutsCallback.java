/*
 * Request result delivering a List of Workout records through onSuccess.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.callback;

import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.Workout;
import java.util.List;

public interface WorkoutsCallback extends BaseInterfaceCallback {
    void onSuccess(List<Workout> data);
}
