/*
 * Builds a start command for the workout type from cached play settings and sends it to the
 * device, blocking until the send finishes.
 */
package com.prisavan.hawofit.ui.page.main.workouts

import com.prisavan.module_interaction.util.DeviceWorkoutUtil
import com.prisavan.module_service.device_manager.DeviceSDKProxy
import com.prisavan.module_service.util.DeviceLogger
import com.prisavan.module_service.util.WorkoutsGpsPlaySettingCache
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.SetWorkoutAction
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.WorkoutAction
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.WorkoutType

internal suspend fun MainWorkoutsGpsFragment.startWorkoutSetup(workoutType: WorkoutType) {
    val setWorkoutActionParam = SetWorkoutAction.SetWorkoutActionParam()
    setWorkoutActionParam.action = WorkoutAction.START
    setWorkoutActionParam.type = workoutType
    setWorkoutActionParam.dataUpdateInterval = 1
    try {
        // Goal kinds are compared by identity, so at most one goal field is set; a kind that
        // matches none leaves every goal unset.
        val goalType: WorkoutsGpsPlaySettingCache.goalType = WorkoutsGpsPlaySettingCache.getGoalType(workoutType)
        if (WorkoutsGpsPlaySettingCache.goalType.distanceGoal === goalType) {
            setWorkoutActionParam.distanceGoal = WorkoutsGpsPlaySettingCache.getGoalDistance(workoutType)
        } else if (WorkoutsGpsPlaySettingCache.goalType.durationGoal === goalType) {
            setWorkoutActionParam.durationGoal = WorkoutsGpsPlaySettingCache.getGoalDuration(workoutType)
        } else if (WorkoutsGpsPlaySettingCache.goalType.calorieGoal === goalType) {
            setWorkoutActionParam.caloriesGoal = WorkoutsGpsPlaySettingCache.getGoalCalorie(workoutType)
        } else if (WorkoutsGpsPlaySettingCache.goalType.swimGoal === goalType) {
            setWorkoutActionParam.goalLaps = WorkoutsGpsPlaySettingCache.getGoalSwimming(workoutType)
        }
        // Pool length depends only on the workout being a swimming type, not on the chosen goal.
        if (DeviceWorkoutUtil.isWorkoutTypeWithSwimming(workoutType)) {
            setWorkoutActionParam.poolLength = WorkoutsGpsPlaySettingCache.getSwimPoolLength(workoutType)
        }
        // Both the play switch and the heart-rate warning switch must be on.
        if (WorkoutsGpsPlaySettingCache.getPlaySwitch(workoutType) && WorkoutsGpsPlaySettingCache.getHeartRateWarningSwitch(
                workoutType
            )
        ) {
            setWorkoutActionParam.heartRateGoal = WorkoutsGpsPlaySettingCache.getHeartRate(workoutType)
        }
    } catch (e: Exception) {
        // A failure here ends the go button's loading state but does not stop the function. Fields
        // set before the exception are still sent.
        finishLoadingGobtn()
        DeviceLogger.warn("【MainWorkoutsGpsFragment】 无法在启动锻炼时设置目标值", e)
    }
    // Blocks the calling thread until the device call completes and rethrows any error it reports.
    DeviceSDKProxy.setWorkoutAction(setWorkoutActionParam).blockingAwait()
}
