/*
 * Converts device sleep sessions and their sampled sleep points into Health Connect sleep session
 * records, then writes them and reports the outcome through an RxJava single emitter. The upload
 * function checks write permission, merges and reorders the raw points, and builds one record per
 * merged session. Each record's stages come from consecutive points. The emitter receives false
 * when permission is missing, true after the write, and an error for any failure outside the
 * per-session build.
 */
package com.prisavan.module_service.fitness

import androidx.health.connect.client.permission.HealthPermission
import androidx.health.connect.client.records.SleepSessionRecord
import androidx.health.connect.client.records.metadata.Device
import androidx.health.connect.client.records.metadata.Metadata
import com.prisavan.module_service.bean.DeviceSleepWithPoint
import com.prisavan.module_service.util.DeviceLogger
import com.prisavan.module_service.util.SleepUtils
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.SleepPointState
import io.reactivex.SingleEmitter
import java.time.Instant
import java.time.ZoneOffset

/**
 * 上传睡眠的记录
 */
suspend fun HealthConnectManager.uploadSleepRecords( emitter: SingleEmitter<Boolean>,rawPoints: MutableList<DeviceSleepWithPoint>){
    try {
        val permissions = setOf(
            HealthPermission.getWritePermission(SleepSessionRecord::class)
        )

        // Missing permission is reported as a false success rather than an error, so callers can
        // tell it apart from a failed write.
        if (!checkEnable(permissions)) {
            emitter.onSuccess(false)
            return
        }

        val mergedPoints = SleepUtils.merge(rawPoints)!!
        reverseSleepPoints(mergedPoints)

        val records = mutableListOf<SleepSessionRecord>()
        for (devicePoint in mergedPoints) {
            // A session that fails to convert is logged and skipped
            val record = try {
                buildSleepRecord(devicePoint)
            } catch (e: Exception) {
                DeviceLogger.error("uploadSleep build records failed", e)
                null
            }
            if (record != null) records.add(record)
        }

        uploadRecordsToHealthConnect(records)
        emitter.onSuccess(true)
    } catch (e: Exception) {
        // Any exception that reaches here ends the single with an error instead of a boolean. This
        // includes a null from merge hitting the !! and a failed write.
        emitter.onError(e)
    }
}

private fun HealthConnectManager.buildSleepRecord(devicePoint: DeviceSleepWithPoint): SleepSessionRecord {
    return SleepSessionRecord(
        startTime = Instant.ofEpochMilli(devicePoint.sleep.startTime),
        startZoneOffset = ZoneOffset.UTC,
        endTime = Instant.ofEpochMilli(devicePoint.sleep.endTime),
        endZoneOffset = ZoneOffset.UTC,
        metadata = Metadata.autoRecorded(device = Device(type = Device.TYPE_WATCH)),
        stages = buildSleepStages(devicePoint)
    )
}

private fun HealthConnectManager.buildSleepStages(
    devicePoint: DeviceSleepWithPoint
): MutableList<SleepSessionRecord.Stage> {
    val stages = mutableListOf<SleepSessionRecord.Stage>()
    val sleepPoints = devicePoint.sleepPoints.reversed()
    if (sleepPoints.isEmpty()) return stages

    // Index of the first point after the session start, or the last index if there is none
    var startIndex = sleepPoints.indexOfFirst { it.time > devicePoint.sleep.startTime }
    // When no point lies after the start, the check below fails and the loop is empty, so only the
    // closing stage from the start to the end is added.
    if (startIndex == -1) startIndex = sleepPoints.lastIndex

    // For example, take start 1000, end 2500 and reversed point times 900, 1500 and 2000. Then
    // startIndex is 1, which gives stages 1000–1500 here, 1500–2000 in the loop and 2000–2500
    // after it.
    if (sleepPoints[startIndex].time > devicePoint.sleep.startTime) {
        stages.add(sleepStage(devicePoint.sleep.startTime, sleepPoints[startIndex].time, sleepPoints[startIndex].state))
    }

    // Iterate consecutive sleep point pairs:
    //   i-1 = previous point (its time = start)
    //   i   = current point  (its time = end, its state = this segment's state)
    for (i in (startIndex + 1) until sleepPoints.size) {
        stages.add(sleepStage(sleepPoints[i - 1].time, sleepPoints[i].time, sleepPoints[i].state))
    }

    // Close the final sleep segment up to the session end
    val lastPoint = sleepPoints.last()
    if (devicePoint.sleep.endTime > lastPoint.time) {
        // maxOf keeps the closing stage from beginning before the session when every point
        // precedes the start.
        stages.add(sleepStage(maxOf(lastPoint.time, devicePoint.sleep.startTime), devicePoint.sleep.endTime, lastPoint.state))
    }

    return stages
}

private fun HealthConnectManager.sleepStage(startTimeMs: Long, endTimeMs: Long, sleepState: Int): SleepSessionRecord.Stage {
    return SleepSessionRecord.Stage(
        startTime = clampedInstant(startTimeMs),
        endTime = clampedInstant(endTimeMs),
        stage = convertSleepState(SleepPointState.valueOf(sleepState))
    )
}

/**
 * Capping at the current time keeps stage bounds from lying in the future, while the session
 * bounds themselves are left uncapped.
 */
private fun clampedInstant(millis: Long): Instant =
    Instant.ofEpochMilli(millis.coerceAtMost(System.currentTimeMillis()))
