/*
 * Runs the Health Connect upload for a batch of workouts in a coroutine and reports the outcome
 * through an RxJava SingleEmitter. It checks write permission for exercise sessions first,
 * converts the list with buildWorkoutRecords, then writes the result. Each exit path signals the
 * emitter.
 */
package com.prisavan.module_service.fitness

import android.util.Log
import androidx.health.connect.client.permission.HealthPermission
import androidx.health.connect.client.records.ExerciseSessionRecord
import com.prisavan.module_service.bean.DeviceWorkoutWithPoint
import com.prisavan.module_service.util.DeviceLogger
import io.reactivex.SingleEmitter

/**
 * 上传运动记录到 Health Connect 的协程实现。
 *
 * 依次执行权限检查、数据准备和实际上传（均为挂起工作），
 * 并通过 emitter 通知结果或错误。
 */
internal suspend fun uploadWorkoutJob(
    manager: HealthConnectManager,
    emitter: SingleEmitter<Boolean?>,
    workoutWithPoints: List<DeviceWorkoutWithPoint>
) {
    try {
        val permissions =
            setOf(HealthPermission.getWritePermission(ExerciseSessionRecord::class))
        Log.i("uploadWorkout", "permissions: $permissions")
        // ensure we will be able to write exercise records
        val enable = manager.checkEnable(permissions)
        // A missing permission is reported as success with false, not as an error, so callers must
        // check the value.
        if (!enable) {
            DeviceLogger.info("ExerciseSessionRecord::class : permissions not granted")
            emitter.onSuccess(false)
            return
        }

        // An empty input counts as a successful upload of nothing, but only after the permission
        // check has passed.
        if (workoutWithPoints.isEmpty()) {
            DeviceLogger.info("WorkoutM uploadWorkout: empty list, skip")
            emitter.onSuccess(true)
            return
        }

        val records = manager.buildWorkoutRecords(workoutWithPoints)
        // Non-empty input can still yield no records from buildWorkoutRecords, and that case is
        // also reported as true.
        if (records.isEmpty()) {
            DeviceLogger.info("WorkoutM uploadWorkout: no valid records to upload")
            emitter.onSuccess(true)
            return
        }

        manager.uploadRecordsToHealthConnect(records)
        emitter.onSuccess(true)
    } catch (e: Exception) {
        DeviceLogger.error("WorkoutM uploadWorkout failed", e)
        emitter.onError(e)
    }
}
