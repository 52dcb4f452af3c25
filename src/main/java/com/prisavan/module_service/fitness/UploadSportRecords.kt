/*
 * Writes device sport data to Health Connect as steps, active calories and distance records,
 * reporting through an RxJava single emitter. It checks write permission for all three record
 * types first and reports false if it is missing. An empty input list, or one that yields no
 * records, counts as success without writing. Any exception is logged and passed to the emitter as
 * an error.
 */
package com.prisavan.module_service.fitness

import androidx.health.connect.client.permission.HealthPermission
import androidx.health.connect.client.records.ActiveCaloriesBurnedRecord
import androidx.health.connect.client.records.DistanceRecord
import androidx.health.connect.client.records.StepsRecord
import com.prisavan.module_service.bean.DeviceSport
import com.prisavan.module_service.util.DeviceLogger
import io.reactivex.SingleEmitter

/**
 * 上传运动记录
 */
suspend fun HealthConnectManager.uploadSportRecords( emitter: SingleEmitter<Boolean>,sportList: MutableList<DeviceSport>){
    try {
        val permissions = setOf(
            HealthPermission.getWritePermission(StepsRecord::class),
            HealthPermission.getWritePermission(ActiveCaloriesBurnedRecord::class),
            HealthPermission.getWritePermission(DistanceRecord::class)
        )
        if (!checkEnable(permissions)) {
            DeviceLogger.info("SportM uploadSport: permissions not granted")
            emitter.onSuccess(false)
            return
        }

        if (sportList.isEmpty()) {
            DeviceLogger.info("SportM uploadSport: empty list, skip")
            // Nothing to write is treated as success, so only missing permission produces false.
            emitter.onSuccess(true)
            return
        }

        val records = buildHealthRecords(sportList)
        if (records.isEmpty()) {
            DeviceLogger.info("SportM uploadSport: no valid records to upload")
            emitter.onSuccess(true)
            return
        }
        uploadRecordsToHealthConnect(records)
        emitter.onSuccess(true)
    } catch (e: Exception) {
        DeviceLogger.error("SportM uploadSport failed", e)
        emitter.onError(e)
    }
}
