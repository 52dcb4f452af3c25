/*
 * Sends device heart rate samples to Health Connect and settles an RxJava Single with the result.
 * Write permission for HeartRateRecord is checked first, then the samples pass through
 * buildHeartRateRecords and uploadRecordsToHealthConnect. An empty input or an empty conversion
 * ends early with true; any exception is logged and passed to onError.
 */
package com.prisavan.module_service.fitness

import androidx.health.connect.client.permission.HealthPermission
import androidx.health.connect.client.records.HeartRateRecord

import com.prisavan.module_service.bean.DeviceHeartRate
import com.prisavan.module_service.util.DeviceLogger

import io.reactivex.SingleEmitter

private suspend fun HealthConnectManager.uploadHeartRateRecords(
    emitter: SingleEmitter<Boolean>,
    heartRates: List<DeviceHeartRate>
) {
    try {
        val write = setOf(HealthPermission.getWritePermission(HeartRateRecord::class))
        // Lacking permission yields false rather than an error, keeping it distinct from a failed
        // write.
        if (!checkEnable(write)) {
            DeviceLogger.info("HeartRateM uploadHeartRate: permissions not granted")
            emitter.onSuccess(false)
            return
        }
        if (heartRates.isEmpty()) {
            DeviceLogger.info("HeartRateM uploadHeartRate: empty list, skip")
            emitter.onSuccess(true)
            return
        }
        val records = buildHeartRateRecords(heartRates)
        if (records.isEmpty()) {
            DeviceLogger.info("HeartRateM uploadHeartRate: no valid records to upload")
            emitter.onSuccess(true)
            return
        }
        uploadRecordsToHealthConnect(records)
        emitter.onSuccess(true)
    } catch (e: Exception) {
        DeviceLogger.error("HeartRateM uploadHeartRate failed", e)
        emitter.onError(e)
    }
}
