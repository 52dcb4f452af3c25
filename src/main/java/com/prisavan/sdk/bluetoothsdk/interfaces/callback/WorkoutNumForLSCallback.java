/*
 * Request result delivering one WorkoutNumForLS model through onSuccess.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.callback;

import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.WorkoutNumForLS;

public interface WorkoutNumForLSCallback extends BaseInterfaceCallback {
    void onSuccess(WorkoutNumForLS workoutNum);
}
