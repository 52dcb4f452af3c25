/*
 * Writes device blood pressure readings to Health Connect and reports the outcome through an
 * RxJava SingleEmitter. The emitter gets false when write permission for BloodPressureRecord is
 * missing. It gets true when the list is empty, when conversion yields nothing, or when the upload
 * returns. Any thrown exception goes to onError.
 */
package com.prisavan.module_service.fitness

import androidx.health.connect.client.permission.HealthPermission
import androidx.health.connect.client.records.BloodPressureRecord

import com.prisavan.module_service.bean.DeviceBloodPressure
import com.prisavan.module_service.util.DeviceLogger

import io.reactivex.SingleEmitter

private suspend fun HealthConnectManager.uploadBloodPressureRecords(
    emitter: SingleEmitter<Boolean>,
    bloodPressures: List<DeviceBloodPressure>
) {
    try {
        val write = setOf(HealthPermission.getWritePermission(BloodPressureRecord::class))
        if (!checkEnable(write)) {
            DeviceLogger.info("BloodPressureM uploadBloodPressure: permissions not granted")
            emitter.onSuccess(false)
            return
        }
        if (bloodPressures.isEmpty()) {
            DeviceLogger.info("BloodPressureM uploadBloodPressure: empty list, skip")
            emitter.onSuccess(true)
            return
        }
        val records = buildBloodPressureRecords(bloodPressures)
        if (records.isEmpty()) {
            DeviceLogger.info("BloodPressureM uploadBloodPressure: no valid records to upload")
            emitter.onSuccess(true)
            return
        }
        // Success is emitted only after this suspend call returns; if the call throws, the catch
        // sends onError instead.
        uploadRecordsToHealthConnect(records)
        emitter.onSuccess(true)
    } catch (e: Exception) {
        DeviceLogger.error("BloodPressureM uploadBloodPressure failed", e)
        emitter.onError(e)
    }
}
