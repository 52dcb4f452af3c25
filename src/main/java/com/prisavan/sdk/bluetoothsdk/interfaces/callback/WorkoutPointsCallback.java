/*
 * Request result delivering two lists in one call, WorkoutPoint samples and WorkoutGpsPoint fixes,
 * as separate parameters.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.callback;

import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.WorkoutGpsPoint;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.WorkoutPoint;
import java.util.List;

public interface WorkoutPointsCallback extends BaseInterfaceCallback {
    void onSuccess(List<WorkoutPoint> workoutPointList, List<WorkoutGpsPoint> workoutGpsPointList);
}
