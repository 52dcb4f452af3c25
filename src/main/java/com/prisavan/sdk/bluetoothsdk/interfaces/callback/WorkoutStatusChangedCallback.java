/*
 * Listener receiving a changed WorkoutStatus through onUpdate.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.callback;

import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.WorkoutStatus;

public interface WorkoutStatusChangedCallback {
    void onUpdate(WorkoutStatus workoutStatus);
}
