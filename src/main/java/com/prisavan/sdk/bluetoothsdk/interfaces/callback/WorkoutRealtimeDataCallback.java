/*
 * Request result delivering one WorkoutRealtimeData snapshot; WorkoutRealtimeDataUpdatedCallback
 * is the listener form.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.callback;

import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.WorkoutRealtimeData;

public interface WorkoutRealtimeDataCallback extends BaseInterfaceCallback {
    void onSuccess(WorkoutRealtimeData workoutRealtimeData);
}
