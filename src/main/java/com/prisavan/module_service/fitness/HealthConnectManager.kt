/*
 * Bridges watch readings held in the app's device beans to Health Connect: it keeps an on/off flag
 * in shared preferences, checks that the provider is usable and that the write permissions are
 * granted, and opens the system settings for them. Each upload method wraps coroutine work in an
 * RxJava Single. A build step turns device readings into Health Connect records and drops invalid
 * ones, then uploadRecordsToHealthConnect inserts the non-empty result in one call. The Single
 * emits false when nothing is left to send, true after a successful insert, and an error when
 * building or inserting throws. Every record gets UTC offsets and auto-recorded watch metadata,
 * and callers reach one shared instance through getInstance.
 */
package com.prisavan.module_service.fitness

import android.content.Intent
import android.os.Build
import androidx.activity.result.ActivityResultLauncher
import androidx.health.connect.client.HealthConnectClient
import androidx.health.connect.client.permission.HealthPermission
import androidx.health.connect.client.records.ActiveCaloriesBurnedRecord
import androidx.health.connect.client.records.BloodPressureRecord
import androidx.health.connect.client.records.DistanceRecord
import androidx.health.connect.client.records.ExerciseRoute
import androidx.health.connect.client.records.ExerciseSessionRecord
import androidx.health.connect.client.records.HeartRateRecord
import androidx.health.connect.client.records.Record
import androidx.health.connect.client.records.RestingHeartRateRecord
import androidx.health.connect.client.records.SleepSessionRecord
import androidx.health.connect.client.records.StepsRecord
import androidx.health.connect.client.records.metadata.Device
import androidx.health.connect.client.records.metadata.Metadata
import androidx.health.connect.client.units.Energy
import androidx.health.connect.client.units.Length
import androidx.health.connect.client.units.Pressure
import com.prisavan.module_service.bean.DeviceBloodPressure
import com.prisavan.module_service.bean.DeviceHeartRate
import com.prisavan.module_service.bean.DeviceSleepWithPoint
import com.prisavan.module_service.bean.DeviceSport
import com.prisavan.module_service.bean.DeviceWorkoutWithPoint
import com.prisavan.module_service.util.DeviceLogger
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.SleepPointState
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.WorkoutType
import com.cydetro.android.scaffold.app.Scaffold
import com.cydetro.android.scaffold.helper.SPHelper
import io.reactivex.CompletableEmitter
import io.reactivex.Single
import java.time.Instant
import java.time.ZoneOffset
import java.util.Collections
import kotlin.coroutines.resume
import kotlin.math.min
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/**
 * Health Connect 管理器
 */
class HealthConnectManager {

    companion object {

        @Volatile
        private var INSTANCE: HealthConnectManager? = null

        /**
         * Double-checked locking: the volatile read skips the lock once the instance exists, and
         * the second check inside synchronized keeps two racing threads from each building their
         * own instance.
         */
        fun getInstance(): HealthConnectManager {
            INSTANCE?.let { return it }
            return synchronized(this) {
                INSTANCE ?: HealthConnectManager().also { INSTANCE = it }
            }
        }
    }

    /**
     * Shared-preferences key for the user's switch; it only records the choice, and isEnabled
     * still requires the provider to be available before reporting true.
     */
    private val keyHealthConnectEnabled = "HealthConnect_enabled"
    /**
     * Request code that callers match against through isHealthConnectCode; nothing in this class
     * sends it itself.
     */
    private val healthPermissionCode = 6531

    /**
     * SupervisorJob keeps one failed upload from cancelling its siblings or the scope.
     * Dispatchers.Main means launched bodies start on the main thread, so work that must leave it
     * has to switch with withContext, as uploadRecordsToHealthConnect does.
     */
    private val coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /**
     * Reports true only when the stored flag is set and the provider is usable. The check runs in
     * a launched coroutine, so the callback is delivered later on the main thread rather than
     * before this method returns.
     */
    fun isEnabled(callback: (Boolean) -> Unit) {
        coroutineScope.launch {
            val enable = SPHelper.getBoolean(keyHealthConnectEnabled, false)
            val availabe = isHealthConnectAvailable()
            withContext(Dispatchers.Main) {
                callback(enable && availabe)
            }
        }
    }

    /**
     * Turns the callback-style isEnabled into a suspend call, then checks that every permission in
     * the given set is granted. An empty set passes once enabled, since containsAll of nothing is
     * true. Any exception while reading the granted permissions yields false rather than an error.
     */
    suspend fun checkEnable(permissions: Set<String>): Boolean = withContext(Dispatchers.Default) {
        val enable = suspendCancellableCoroutine { continuation ->
            isEnabled {
                continuation.resume(it)
            }
        }
        if (!enable) return@withContext false

        try {
            val grantedPermissions = getHealthConnectClient()
                .permissionController
                .getGrantedPermissions()
            grantedPermissions.containsAll(permissions)
        } catch (_: Exception) {
            false
        }
    }

    /**
     * Only stores the flag; permissions still have to be requested through requestPermissions.
     */
    fun enable() {
        SPHelper.putBoolean(keyHealthConnectEnabled, true)
    }

    /**
     * Clears the flag and starts an asynchronous revoke of all permissions, so this returns before
     * the revoke has finished.
     */
    fun disable() {
        SPHelper.putBoolean(keyHealthConnectEnabled, false)
        revokePermissions()
    }

    fun isHealthConnectCode(code: Int): Boolean = code == healthPermissionCode

    /**
     * Builds the client from the application context each time it is called.
     */
    fun getHealthConnectClient(): HealthConnectClient {
        val context = Scaffold.getContext().applicationContext
        return HealthConnectClient.getOrCreate(context)
    }

    // Google Health Connect (com.google.android.apps.healthdata)
    private val providerPackageName = "com.google.android.apps.healthdata"

    /**
     * Maps the SDK status to yes or no: available is true, unavailable and
     * provider-update-required are false, and any other status code counts as available.
     */
    private fun isHealthConnectAvailable(): Boolean {
        val sdkStatus = HealthConnectClient.getSdkStatus(Scaffold.getContext(), providerPackageName)
        return when (sdkStatus) {
            HealthConnectClient.SDK_AVAILABLE -> true
            HealthConnectClient.SDK_UNAVAILABLE -> false
            HealthConnectClient.SDK_UNAVAILABLE_PROVIDER_UPDATE_REQUIRED -> false
            else -> true
        }
    }

    /**
     * The set that requestPermissions asks for and checkPermissionsResult requires in full: write
     * access for eight record types plus the exercise-route write permission given as a raw
     * string. A record type added to an upload needs its permission here as well, or these checks
     * do not cover it.
     */
    fun getRequiredPermissions(): Set<String> {
        return setOf(
            HealthPermission.getWritePermission(StepsRecord::class),
            HealthPermission.getWritePermission(ActiveCaloriesBurnedRecord::class),
            HealthPermission.getWritePermission(ExerciseSessionRecord::class),
            HealthPermission.getWritePermission(HeartRateRecord::class),
            HealthPermission.getWritePermission(DistanceRecord::class),
            HealthPermission.getWritePermission(RestingHeartRateRecord::class),
            HealthPermission.getWritePermission(BloodPressureRecord::class),
            HealthPermission.getWritePermission(SleepSessionRecord::class),
            "android.permission.health.WRITE_EXERCISE_ROUTE",
        )
    }

    /**
     * Returns only whether the launch itself succeeded; the user's answer arrives later through
     * the launcher's own callback, where checkPermissionsResult can confirm it.
     */
    fun requestPermissions(activityResultLauncher: ActivityResultLauncher<Set<String>>): Boolean {
        return try {
            activityResultLauncher.launch(getRequiredPermissions())
            true
        } catch (_: Exception) {
            false
        }
    }

    /**
     * A partial grant gives false, because every required permission must be present. Exceptions
     * from the permission controller propagate to the caller.
     */
    suspend fun checkPermissionsResult(): Boolean {
        val grantedPermissions = getHealthConnectClient()
            .permissionController
            .getGrantedPermissions()
        return grantedPermissions.containsAll(getRequiredPermissions())
    }

    /**
     * Runs on its own IO scope rather than the shared one. Disposing the Single cancels the job,
     * and tryOnError drops the error instead of raising an undeliverable-error if the subscriber
     * has already gone.
     */
    fun checkPermissions(): Single<Boolean> {
        return Single.create<Boolean> { emitter ->
            val job = CoroutineScope(Dispatchers.IO).launch {
                try {
                    emitter.onSuccess(checkPermissionsResult())
                } catch (e: Exception) {
                    emitter.tryOnError(e)
                }
            }
            emitter.setCancellable {
                job.cancel()
            }
        }
    }

    /**
     * On API 34 and later this uses the platform action for this app's Health Connect permission
     * page, passing the package name; earlier versions open the Health Connect settings screen.
     * FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from a non-activity
     * context.
     */
    fun openHealthConnectSetting() {
        try {
            val intent: Intent
            if (Build.VERSION.SDK_INT >= 34) {
                intent = Intent("android.health.connect.action.MANAGE_HEALTH_PERMISSIONS").apply {
                    putExtra(Intent.EXTRA_PACKAGE_NAME, Scaffold.getContext().packageName)
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
            } else {
                intent = Intent(HealthConnectClient.ACTION_HEALTH_CONNECT_SETTINGS).apply {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
            }
            Scaffold.getContext().startActivity(intent)
        } catch (throwable: Throwable) {
            // If the first intent cannot be started, falls back once to the general settings
            // action; if that also fails the error is only logged and the caller gets no signal.
            DeviceLogger.info("openHealthConnectSetting faile", throwable)
            try {
                val intent = Intent(HealthConnectClient.ACTION_HEALTH_CONNECT_SETTINGS).apply {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                Scaffold.getContext().startActivity(intent)
            } catch (finalError: Exception) {
                DeviceLogger.info("openHealthConnectSetting faile final", finalError)
            }
        }
    }

    /**
     * Runs on the shared scope, so it finishes in the background after disable has returned;
     * failures are printed and otherwise ignored.
     */
    private fun revokePermissions() {
        coroutineScope.launch {
            try {
                getHealthConnectClient()
                    .permissionController
                    .revokeAllPermissions()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * The flow shared by the upload methods: build, emit false when nothing was built, otherwise
     * insert and emit true. Exceptions from building or inserting reach the subscriber through
     * tryOnError, and disposing the Single cancels the coroutine.
     */
    fun uploadSport(sportList: List<DeviceSport>): Single<Boolean> {
        return Single.create<Boolean> { emitter ->
            val job = coroutineScope.launch {
                try {
                    val records = buildHealthRecords(sportList)
                    if (records.isEmpty()) {
                        emitter.onSuccess(false)
                    } else {
                        uploadRecordsToHealthConnect(records)
                        emitter.onSuccess(true)
                    }
                } catch (e: Exception) {
                    emitter.tryOnError(e)
                }
            }
            emitter.setCancellable {
                job.cancel()
            }
        }
    }

    /**
     * 构建运动数据记录
     *
     * @param sportList 运动数据列表
     * @return Health Connect 记录列表
     */
    fun buildHealthRecords(sportList: List<DeviceSport>): List<Record> {
        // Each sport yields up to three records sharing one start and end: steps, active calories
        // and distance, each only when its value is positive. Example: step 500, calorie 0 and
        // distance null give a single StepsRecord.
        val allRecords = mutableListOf<Record>()

        sportList.forEach { sport ->
            try {
                // calculateSportStartTime throws when time is null, so such a sport fails here and
                // is logged and skipped by the catch below; one bad entry does not stop the
                // others.
                val startTime = Instant.ofEpochMilli(calculateSportStartTime(sport))
                val endTime = Instant.ofEpochMilli(sport.time ?: return@forEach)
                val records = listOfNotNull(
                    // 步数记录
                    sport.step?.takeIf { it > 0 }?.let { stepCount ->
                        StepsRecord(
                            startTime = startTime,
                            startZoneOffset = ZoneOffset.UTC,
                            endTime = endTime,
                            endZoneOffset = ZoneOffset.UTC,
                            count = stepCount,
                            metadata = Metadata.autoRecorded(device = Device(type = Device.TYPE_WATCH))
                        )
                    },
                    // 消耗卡路里记录
                    sport.calorie?.takeIf { it > 0 }?.let { calories ->
                        ActiveCaloriesBurnedRecord(
                            startTime = startTime,
                            startZoneOffset = ZoneOffset.UTC,
                            endTime = endTime,
                            endZoneOffset = ZoneOffset.UTC,
                            energy = Energy.calories(calories.toDouble()),
                            metadata = Metadata.autoRecorded(device = Device(type = Device.TYPE_WATCH))
                        )
                    },
                    // 运动距离记录
                    sport.distance?.takeIf { it > 0 }?.let { distance ->
                        DistanceRecord(
                            startTime = startTime,
                            startZoneOffset = ZoneOffset.UTC,
                            endTime = endTime,
                            endZoneOffset = ZoneOffset.UTC,
                            distance = Length.meters(distance.toDouble()),
                            metadata = Metadata.autoRecorded(device = Device(type = Device.TYPE_WATCH))
                        )
                    }
                )

                // 添加所有记录
                allRecords.addAll(records)
            } catch (e: Exception) {
                DeviceLogger.error("SportM buildHealthRecords failed for sport: ${sport.id}", e)
            }
        }
        return allRecords
    }

    /**
     * Sends the whole list in one insert on the IO dispatcher. Any failure is rewrapped with a
     * message and rethrown, and an empty id list is also treated as failure, so callers see
     * success only when at least one id came back.
     */
    suspend fun uploadRecordsToHealthConnect(records: List<Record>) {
        DeviceLogger.info("SportM uploadRecords: inserting ${records.size} records")
        val response = try {
            withContext(Dispatchers.IO) {
                getHealthConnectClient().insertRecords(records)
            }
        } catch (e: Exception) {
            throw Exception("Failed to insert records: ${e.message}", e)
        }
        if (response.recordIdsList.isEmpty()) {
            throw Exception("No records inserted")
        } else {
            DeviceLogger.info("SportM uploadRecords: inserted ${response.recordIdsList.size} records")
        }
    }

    /**
     * Same build, insert and emit flow as uploadSport, for heart-rate readings.
     */
    fun uploadHeartRate(heartRates: List<DeviceHeartRate>): Single<Boolean> {
        return Single.create<Boolean> { emitter ->
            val job = coroutineScope.launch {
                try {
                    val records = buildHeartRateRecords(heartRates)
                    if (records.isEmpty()) {
                        emitter.onSuccess(false)
                    } else {
                        uploadRecordsToHealthConnect(records)
                        emitter.onSuccess(true)
                    }
                } catch (e: Exception) {
                    emitter.tryOnError(e)
                }
            }
            emitter.setCancellable {
                job.cancel()
            }
        }
    }

    /**
     * 构建心率记录
     *
     * @param heartRates 心率数据列表
     * @return Health Connect 心率记录列表
     */
    fun buildHeartRateRecords(heartRates: List<DeviceHeartRate>): List<HeartRateRecord> {
        // Each reading becomes its own record with start equal to end and a single sample. A null
        // time throws at the !! and the reading is logged and skipped; a future time is clamped to
        // now, so a reading stamped one hour ahead is stored at the current moment.
        return heartRates.mapNotNull { deviceHeartRate ->
            try {
                val time = min(deviceHeartRate.time!!, System.currentTimeMillis())
                // Zero or negative bpm is logged and dropped rather than sent.
                if (deviceHeartRate.bpm <= 0) {
                    DeviceLogger.warn("HeartRateM invalid bpm value: ${deviceHeartRate.bpm} at $time")
                    return@mapNotNull null
                }

                val instantTime = Instant.ofEpochMilli(time)
                HeartRateRecord(
                    startTime = instantTime,
                    startZoneOffset = ZoneOffset.UTC,
                    endTime = instantTime,
                    endZoneOffset = ZoneOffset.UTC,
                    samples = listOf(HeartRateRecord.Sample(instantTime, deviceHeartRate.bpm.toLong())),
                    metadata = Metadata.autoRecorded(device = Device(type = Device.TYPE_WATCH))
                )
            } catch (e: Exception) {
                DeviceLogger.error("HeartRateM buildHeartRateRecord failed", e)
                null
            }
        }
    }

    /**
     * Same build, insert and emit flow as uploadSport, for blood-pressure readings.
     */
    fun uploadBloodPressure(bloodPressures: List<DeviceBloodPressure>): Single<Boolean> {
        return Single.create<Boolean> { emitter ->
            val job = coroutineScope.launch {
                try {
                    val records = buildBloodPressureRecords(bloodPressures)
                    if (records.isEmpty()) {
                        emitter.onSuccess(false)
                    } else {
                        uploadRecordsToHealthConnect(records)
                        emitter.onSuccess(true)
                    }
                } catch (e: Exception) {
                    emitter.tryOnError(e)
                }
            }
            emitter.setCancellable {
                job.cancel()
            }
        }
    }

    /**
     * 构建血压记录
     *
     * @param bloodPressures 血压数据列表
     * @return Health Connect 血压记录列表
     */
    fun buildBloodPressureRecords(bloodPressures: List<DeviceBloodPressure>): List<BloodPressureRecord> {
        return bloodPressures.mapNotNull { bloodPressure ->
            try {
                // As with heart rate, a null time skips the reading through the catch and a future
                // time is clamped to now.
                val time = min(bloodPressure.time!!, System.currentTimeMillis())

                if (bloodPressure.systolic <= 0 || bloodPressure.diastolic <= 0) {
                    DeviceLogger.warn("BloodPressureM invalid values: systolic=${bloodPressure.systolic}, diastolic=${bloodPressure.diastolic} at $time")
                    return@mapNotNull null
                }

                // Diastolic must be strictly below systolic: 120/80 passes, while 80/80 and 70/90
                // are logged and dropped.
                if (bloodPressure.diastolic >= bloodPressure.systolic) {
                    DeviceLogger.warn("BloodPressureM diastolic (${bloodPressure.diastolic}) >= systolic (${bloodPressure.systolic}) at $time")
                    return@mapNotNull null
                }

                val instantTime = Instant.ofEpochMilli(time)
                val systolicPressure = Pressure.millimetersOfMercury(bloodPressure.systolic.toDouble())
                val diastolicPressure = Pressure.millimetersOfMercury(bloodPressure.diastolic.toDouble())

                BloodPressureRecord(
                    time = instantTime,
                    zoneOffset = ZoneOffset.UTC,
                    metadata = Metadata.autoRecorded(device = Device(type = Device.TYPE_WATCH)),
                    systolic = systolicPressure,
                    diastolic = diastolicPressure
                )
            } catch (e: Exception) {
                DeviceLogger.error("BloodPressureM buildBloodPressureRecord failed", e)
                null
            }
        }
    }

    /**
     * Builds one sleep session per entry that has points. reverseSleepPoints first sorts each
     * point list in place by descending index, which the stage loop depends on. An exception while
     * building any session, such as a state name that SleepPointState.valueOf rejects, fails the
     * whole Single instead of skipping that entry.
     */
    fun uploadSleep(rawPoints: List<DeviceSleepWithPoint>): Single<Boolean> {
        return Single.create { emitter ->
            coroutineScope.launch {
                try {
                    reverseSleepPoints(rawPoints)
                    val records = rawPoints.mapNotNull { sleepWithPoint ->
                        val points = sleepWithPoint.sleepPoints
                        // Entries with a null or empty point list produce no session.
                        if (points.isNullOrEmpty()) return@mapNotNull null
                        // The stages are re-sorted by start time, so the session start is the
                        // earliest stage. The end uses the latest stage end, not the end of the
                        // last-starting stage.
                        // A point is a stage change at its time; the stage lasts until the next
                        // (later) point, the last one until the sleep ends. Points are in
                        // descending index order here, so the later point is the previous one.
                        // A point whose stage would have no length (the Exit point) makes no stage.
                        val stages = points.mapIndexedNotNull { i, point ->
                            val end = if (i > 0) points[i - 1].time else sleepWithPoint.sleep.endTime
                            // Example: points with indices 1, 2, 3 at 01:00, 02:00, 03:00 and a
                            // sleep end of 07:00 are reordered to 3, 2, 1, giving stages 03:00 to
                            // 07:00, 02:00 to 03:00 and 01:00 to 02:00; after sorting, the session
                            // runs from 01:00 to 07:00.
                            if (end <= point.time) null else SleepSessionRecord.Stage(
                                startTime = Instant.ofEpochMilli(point.time),
                                endTime = Instant.ofEpochMilli(end),
                                stage = convertSleepState(SleepPointState.valueOf(point.state))
                            )
                        }.sortedBy { it.startTime }.ifEmpty { return@mapNotNull null }
                        // A session whose points all gave zero-length stages was already dropped
                        // by ifEmpty, so first and maxOf always have data here.
                        SleepSessionRecord(
                            startTime = stages.first().startTime,
                            startZoneOffset = ZoneOffset.UTC,
                            endTime = stages.maxOf { it.endTime },
                            endZoneOffset = ZoneOffset.UTC,
                            metadata = Metadata.autoRecorded(device = Device(type = Device.TYPE_WATCH)),
                            stages = stages
                        )
                    }
                    if (records.isEmpty()) {
                        emitter.onSuccess(false)
                    } else {
                        uploadRecordsToHealthConnect(records)
                        emitter.onSuccess(true)
                    }
                } catch (e: Exception) {
                    emitter.tryOnError(e)
                }
            }
        }
    }

    /**
     * Same build, insert and emit flow as uploadSport, for workouts with their routes.
     */
    fun uploadWorkout(workoutWithPoints: List<DeviceWorkoutWithPoint>): Single<Boolean> {
        return Single.create<Boolean> { emitter ->
            val job = coroutineScope.launch {
                try {
                    val records = buildWorkoutRecords(workoutWithPoints)
                    if (records.isEmpty()) {
                        emitter.onSuccess(false)
                    } else {
                        uploadRecordsToHealthConnect(records)
                        emitter.onSuccess(true)
                    }
                } catch (e: Exception) {
                    emitter.tryOnError(e)
                }
            }
            emitter.setCancellable {
                job.cancel()
            }
        }
    }

    /**
     * 构建运动记录
     *
     * @param workouts 运动数据列表
     * @return Health Connect 运动记录列表
     */
    fun buildWorkoutRecords(workouts: List<DeviceWorkoutWithPoint>): List<ExerciseSessionRecord> {
        // Each valid workout becomes one exercise session with an optional route. Problems inside
        // a single workout are logged and that workout is skipped, leaving the rest of the list
        // intact.
        return workouts.mapNotNull { workoutWithPoint ->
            try {
                val workout = workoutWithPoint.workout

                // Drops a workout whose start is not before its end or whose end lies in the
                // future, since both would give an impossible session.
                if (workout.startTime >= workout.endTime || workout.endTime > System.currentTimeMillis()) {
                    DeviceLogger.warn("WorkoutM invalid time range: start=${workout.startTime}, end=${workout.endTime}")
                    return@mapNotNull null
                }

                val startTime = Instant.ofEpochMilli(workout.startTime)
                val endTime = Instant.ofEpochMilli(workout.endTime)
                // A type name that WorkoutType does not contain throws here, so the workout is
                // logged and skipped by the catch.
                val workoutType = WorkoutType.valueOf(workout.type)

                // GPS 轨迹（优先使用 workoutGpsPoints，其次 workoutLocations）
                var routeLocations = workoutWithPoint.workoutGpsPoints
                    ?.filter {
                        // A GPS point needs both coordinates and a time inside [start, end); a
                        // point with coordinates but no time throws at the !!, which drops the
                        // whole workout through the catch.
                        it.latitude != null && it.longitude != null &&
                            it.time!! >= workout.startTime && it.time!! < workout.endTime
                    }
                    ?.sortedBy { it.time }
                    ?.map {
                        // A reported accuracy of exactly 0 is sent as 1 m and a missing one stays
                        // null; altitude is passed in meters only when present.
                        ExerciseRoute.Location(
                            time = Instant.ofEpochMilli(it.time!!),
                            latitude = it.latitude!!,
                            longitude = it.longitude!!,
                            horizontalAccuracy = it.accuracy?.let { a ->
                                Length.meters(if (a == 0.0f) 1.0 else a.toDouble())
                            },
                            verticalAccuracy = null,
                            altitude = it.altitude?.let { alt -> Length.meters(alt) }
                        )
                    }
                    ?: emptyList()

                // The fallback applies when the GPS list is absent or nothing survived the filter.
                // These locations are kept only inside [start, end) and are sent with an accuracy of 0 m.
                if (routeLocations.isNullOrEmpty()) {
                    // The fallback replaces the GPS result rather than merging with it.
                    routeLocations = workoutWithPoint.workoutLocations
                        ?.filter { it.time >= workout.startTime && it.time < workout.endTime }
                        ?.sortedBy { it.time }
                        ?.map {
                            ExerciseRoute.Location(
                                time = Instant.ofEpochMilli(it.time),
                                latitude = it.latitude,
                                longitude = it.longitude,
                                horizontalAccuracy = Length.meters(0.0),
                                verticalAccuracy = null,
                                altitude = Length.meters(it.altitude)
                            )
                        } ?: emptyList()
                }

                // The route is attached only when some location survived; the title is the device
                // enum's name, such as Hiking.
                ExerciseSessionRecord(
                    startTime = startTime,
                    startZoneOffset = ZoneOffset.UTC,
                    endTime = endTime,
                    endZoneOffset = ZoneOffset.UTC,
                    metadata = Metadata.autoRecorded(device = Device(type = Device.TYPE_WATCH)),
                    exerciseType = getExerciseType(workoutType),
                    title = workoutType.name,
                    exerciseRoute = if (routeLocations.isNotEmpty()) ExerciseRoute(routeLocations) else null
                )
            } catch (e: Exception) {
                DeviceLogger.error("WorkoutM buildWorkoutRecord failed", e)
                null
            }
        }
    }

    private fun insertRecords(records: List<Record>, emitter: CompletableEmitter) {
        coroutineScope.launch {
            val responses = getHealthConnectClient().insertRecords(records)
            if (responses.recordIdsList.isEmpty()) {
                emitter.onError(Exception("No records inserted"))
            } else {
                emitter.onComplete()
            }
        }
    }

    /**
     * 计算运动开始时间
     */
    private fun calculateSportStartTime(sport: DeviceSport): Long {
        // The end is the sport's time and the start is the end minus the duration in minutes, e.g.
        // a time of 10:30 with duration 30 gives 10:00. Both branches cap the start at one second
        // before now, so a sport ending in the future still starts in the past.
        val endTime = sport.time
            ?: throw IllegalArgumentException("The time of DeviceSport must not be null")

        val durationMinutes = sport.duration ?: 0
        val durationMillis = durationMinutes * 60 * 1000L

        // A null, zero or negative duration falls through to the estimate branch.
        if (durationMillis > 0) {
            val rawStartTime = endTime - durationMillis
            val safeStartTime = min(rawStartTime, System.currentTimeMillis() - 1000)
            return safeStartTime
        } else {
            // Without a duration the length is estimated from the metrics and the largest wins.
            // Each estimate has a floor of 1000 ms. Example: 600 steps gives 60 s, 1200 distance
            // gives 1000 s and 60 calories gives 10000 ms, so 1000 s is used.
            val stepBasedDuration = maxOf((sport.step ?: 0) / 10, 1).toLong() * 1000
            val distanceBasedDuration = maxOf((sport.distance ?: 0) / 1.2 * 1000, 1000.0).toLong()
            val calorieBasedDuration =
                maxOf((sport.calorie ?: 0) * 1000 / 6.0, 1000.0).toLong()

            // durationMillis is zero or negative here, so it never beats the three estimates, each
            // of which is at least 1000 ms.
            val estimatedDuration = maxOf(
                durationMillis,
                stepBasedDuration,
                distanceBasedDuration,
                calorieBasedDuration
            )

            val rawStartTime = endTime - estimatedDuration
            val safeStartTime = min(rawStartTime, System.currentTimeMillis() - 1000)

            return safeStartTime
        }
    }

    /**
     * Awake, Light, Deep and REM map directly; every other state is sent as generic sleeping.
     */
    fun convertSleepState(state: SleepPointState): Int {
        return when (state) {
            SleepPointState.Awake -> SleepSessionRecord.STAGE_TYPE_AWAKE
            SleepPointState.Light -> SleepSessionRecord.STAGE_TYPE_LIGHT
            SleepPointState.Deep -> SleepSessionRecord.STAGE_TYPE_DEEP
            SleepPointState.REM -> SleepSessionRecord.STAGE_TYPE_REM
            else -> SleepSessionRecord.STAGE_TYPE_SLEEPING
        }
    }

    /**
     * Sorts each entry's point list in place, highest index first, so the caller's lists are
     * changed; null points compare as index 0. uploadSleep relies on this order to treat the
     * previous element as the later point.
     */
    fun reverseSleepPoints(deviceSleepWithPoints: List<DeviceSleepWithPoint>) {
        deviceSleepWithPoints.forEach {
            it.sleepPoints?.let { data ->
                if (data.isNotEmpty())
                    Collections.sort(data) { lhs, rhs -> (rhs?.index ?: 0).compareTo(lhs?.index ?: 0) }
            }
        }
    }

    /**
     * 获取运动类型
     */
    private fun getExerciseType(workoutType: WorkoutType): Int {
        // Health Connect 运动类型映射
        return when (workoutType) {
            // 跑步类
            WorkoutType.OutdoorRuning -> ExerciseSessionRecord.EXERCISE_TYPE_RUNNING
            // Several device types share one Health Connect type, so the record type alone cannot
            // tell them apart; the session title keeps the device name.
            WorkoutType.IndoorRunning -> ExerciseSessionRecord.EXERCISE_TYPE_RUNNING
            WorkoutType.CrossCountry -> ExerciseSessionRecord.EXERCISE_TYPE_RUNNING
            WorkoutType.Marathon -> ExerciseSessionRecord.EXERCISE_TYPE_RUNNING

            // 步行类
            WorkoutType.OutdoorWalking -> ExerciseSessionRecord.EXERCISE_TYPE_WALKING
            WorkoutType.RaceWalking -> ExerciseSessionRecord.EXERCISE_TYPE_WALKING

            // 骑行类
            WorkoutType.OutdoorCycling -> ExerciseSessionRecord.EXERCISE_TYPE_BIKING
            WorkoutType.IndoorCycling -> ExerciseSessionRecord.EXERCISE_TYPE_BIKING

            // 游泳类
            WorkoutType.IndoorSwimming -> ExerciseSessionRecord.EXERCISE_TYPE_SWIMMING_POOL
            WorkoutType.OutdoorSwimming -> ExerciseSessionRecord.EXERCISE_TYPE_SWIMMING_OPEN_WATER

            // 户外活动类
            WorkoutType.Hiking -> ExerciseSessionRecord.EXERCISE_TYPE_HIKING
            // Mountainerring is sent as stair climbing.
            WorkoutType.Mountainerring -> ExerciseSessionRecord.EXERCISE_TYPE_STAIR_CLIMBING
            WorkoutType.Climbing -> ExerciseSessionRecord.EXERCISE_TYPE_ROCK_CLIMBING

            // 水上运动类
            WorkoutType.Canoeing -> ExerciseSessionRecord.EXERCISE_TYPE_PADDLING
            WorkoutType.Rowing -> ExerciseSessionRecord.EXERCISE_TYPE_ROWING
            WorkoutType.Surfing -> ExerciseSessionRecord.EXERCISE_TYPE_SURFING

            // 滑行类
            WorkoutType.IceSkating -> ExerciseSessionRecord.EXERCISE_TYPE_ICE_SKATING
            WorkoutType.Rollerskating -> ExerciseSessionRecord.EXERCISE_TYPE_SKATING

            // 健身类
            WorkoutType.EllipticalTraining -> ExerciseSessionRecord.EXERCISE_TYPE_ELLIPTICAL
            WorkoutType.StrengthTraining -> ExerciseSessionRecord.EXERCISE_TYPE_STRENGTH_TRAINING
            WorkoutType.WeightTraining -> ExerciseSessionRecord.EXERCISE_TYPE_WEIGHTLIFTING

            // 运动类
            WorkoutType.Yoga -> ExerciseSessionRecord.EXERCISE_TYPE_YOGA
            // Any type not listed here falls back to running.
            WorkoutType.Fencing -> ExerciseSessionRecord.EXERCISE_TYPE_FENCING

            // 默认跑步
            else -> ExerciseSessionRecord.EXERCISE_TYPE_RUNNING
        }
    }
}
