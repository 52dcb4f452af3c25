package com.prisavan.hawofit.ui.page.main.workouts

import com.prisavan.module_interaction.util.DeviceWorkoutUtil
import com.prisavan.module_service.device_manager.DeviceSDKProxy
import com.prisavan.module_service.util.DeviceLogger
import com.prisavan.module_service.util.WorkoutsGpsPlaySettingCache
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.SetWorkoutAction
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.WorkoutAction
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.WorkoutType

/**
 * Sends START to the device even when reading goal settings fails; the failure only drops the
 * goals, not the start.
 */
internal suspend fun MainWorkoutsGpsFragment.startWorkoutSetup(workoutType: WorkoutType) {
    val setWorkoutActionParam = SetWorkoutAction.SetWorkoutActionParam()
    setWorkoutActionParam.action = WorkoutAction.START
    setWorkoutActionParam.type = workoutType
    setWorkoutActionParam.dataUpdateInterval = 1
    // The goal types are exclusive, so at most one of distance, duration, calories or laps is set.
    try {
        val goalType: WorkoutsGpsPlaySettingCache.goalType = WorkoutsGpsPlaySettingCache.getGoalType(workoutType)
        val anyType = workoutType
        if (WorkoutsGpsPlaySettingCache.goalType.distanceGoal === goalType) {
            val goalDistance = WorkoutsGpsPlaySettingCache.getGoalDistance(anyType)
            setWorkoutActionParam.distanceGoal = goalDistance
        } else if (WorkoutsGpsPlaySettingCache.goalType.durationGoal === goalType) {
            val goalDuration = WorkoutsGpsPlaySettingCache.getGoalDuration(anyType)
            setWorkoutActionParam.durationGoal = goalDuration
        } else if (WorkoutsGpsPlaySettingCache.goalType.calorieGoal === goalType) {
            val goalCalorie = WorkoutsGpsPlaySettingCache.getGoalCalorie(anyType)
            setWorkoutActionParam.caloriesGoal = goalCalorie
        } else if (WorkoutsGpsPlaySettingCache.goalType.swimGoal === goalType) {
            val goalLaps = WorkoutsGpsPlaySettingCache.getGoalSwimming(anyType)
            setWorkoutActionParam.goalLaps = goalLaps
        }
        // Pool length depends on the workout type alone, not on the chosen goal.
        if (DeviceWorkoutUtil.isWorkoutTypeWithSwimming(workoutType)) {
            val poolLength = WorkoutsGpsPlaySettingCache.getSwimPoolLength(workoutType)
            setWorkoutActionParam.poolLength = poolLength
        }
        // A heart-rate goal is sent only when both switches are on.
        if (WorkoutsGpsPlaySettingCache.getPlaySwitch(workoutType) && WorkoutsGpsPlaySettingCache.getHeartRateWarningSwitch(
                workoutType
            )
        ) {
            val heartRate = WorkoutsGpsPlaySettingCache.getHeartRate(workoutType)
            setWorkoutActionParam.heartRateGoal = heartRate
        }
    } catch (e: Exception) {
        finishLoadingGobtn()
        DeviceLogger.warn("【MainWorkoutsGpsFragment】 无法在启动锻炼时设置目标值", e)
    }
    // Blocks the calling thread until the device acknowledges the action.
    DeviceSDKProxy.setWorkoutAction(setWorkoutActionParam).blockingAwait()
}
