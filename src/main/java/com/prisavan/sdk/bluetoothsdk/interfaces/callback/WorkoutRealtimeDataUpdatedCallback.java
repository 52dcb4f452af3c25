/*
 * Listener receiving WorkoutRealtimeData through onUpdate, outside the BaseInterfaceCallback
 * family.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.callback;

import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.WorkoutRealtimeData;

public interface WorkoutRealtimeDataUpdatedCallback {
    void onUpdate(WorkoutRealtimeData realtimeData);
}
