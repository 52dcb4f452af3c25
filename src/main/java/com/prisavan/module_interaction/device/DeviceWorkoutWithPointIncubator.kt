/*
 * Collects one user's device workout into lists of realtime points, GPS locations and paused
 * intervals. addWorkoutRealtimeData runs a small state machine over the workout states: it appends
 * points and closes a paused section when a suspended workout resumes or stops. addWorkoutLocation
 * appends phone fixes unless the type is indoor-with-distance. fetchDistance splits the locations
 * at the paused sections and sums each optimized path. checkData uses that distance, or the
 * duration, to decide whether incubateLocation returns the locations at all.
 */
package com.prisavan.module_interaction.device

import android.location.Location

import com.prisavan.module_interaction.util.DeviceWorkoutUtil
import com.prisavan.module_service.app.SnowflakeIdWorker
import com.prisavan.module_service.bean.DeviceWorkoutLocation
import com.prisavan.module_service.bean.DeviceWorkoutPoint
import com.prisavan.module_service.bean.DeviceWorkoutSuspendedSection
import com.prisavan.module_service.map.GeoPoint
import com.prisavan.module_service.map.GeoPointUtil
import com.prisavan.module_service.util.StringUtils
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.WorkoutRealtimeData
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.WorkoutState
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.WorkoutType

import java.util.UUID

internal class DeviceWorkoutWithPointIncubator(
        val userId: Long,
        val deviceId: String,
        val workoutType: WorkoutType) {
    /**
     * Supplies the numeric part of each location id built in toDeviceWorkoutLocation.
     */
    private var idWorker = SnowflakeIdWorker(2, 1)

    val workoutPoints = ArrayList<DeviceWorkoutPoint>()
    val workoutLocations = ArrayList<DeviceWorkoutLocation>()
    val suspendedSections = ArrayList<DeviceWorkoutSuspendedSection>()
    private var lastRealtimeData: WorkoutRealtimeData? = null

    fun fetchDistance(): Long {
        var distance = 0.0
        // Each path is measured on its own, so no distance is added across the gap between one
        // path and the next.
        val pathList = WorkoutRoute.splitWorkoutLocationList(workoutLocations, suspendedSections)
        pathList.forEach { path ->
            val geoPoints = path.map { GeoPoint(it.latitude, it.longitude, it.altitude) }
            val newGeoPoints = GeoPointUtil.pathOptimize(geoPoints)
            distance += GeoPointUtil.calculateDistance(newGeoPoints)
        }
        // The sum is truncated toward zero, so fractions of the unit from calculateDistance are
        // lost.
        return distance.toLong()
    }

    /***
     * 获取 当前速度，单位 0.01km/h
     */
    fun fetchCurrSpeed(nowTime: Long): Double {
        // Only fixes from the 23 seconds ending at nowTime count, and fixes stamped after nowTime
        // are ignored.
        val list = workoutLocations.filter { it.time >= (nowTime - 23000) && it.time <= nowTime }
        if (list.size > 1) {
            val lastTime = list.last().time
            val firstTime = list.first().time
            val time = lastTime - firstTime
            // This returns 0 when all fixes in the window share one timestamp, which would
            // otherwise divide by zero.
            if (time <= 0) {
                return 0.0
            }
            val dis = WorkoutRoute.calculateDistance(list) / (time / 1000.0)
            // This converts metres per second into 0.01 km/h units, as the doc comment states; for
            // example, 50 m in 10 s gives 5 m/s, which is 18 km/h or 1800.
            val speed = 3.6 * dis * 100
            return speed
        }
        return 0.0
    }

    fun fetchCurrPace(nowTime: Long): Long {
        val paceSec = fetchCurrSpeed(nowTime)
        if (paceSec > 0) {
            // paceSec holds a speed in 0.01 km/h, so 360000 divided by it gives seconds per km;
            // for example, 1800 gives 200 s/km. A speed of 0 gives a pace of 0.
            return (360000 / paceSec).toLong()
        }
        return 0
    }

    fun checkData(): Boolean {
        // Distance types pass once either the local route or
        // PhoneWorkoutManager.distanceObservable reaches 100. The other types need the last
        // point's duration to be above 60.
        if (DeviceWorkoutUtil.isWorkoutTypeWithDistance_saveData(workoutType)) {
            return if (fetchDistance() >= 100) {
                true
            } else PhoneWorkoutManager.distanceObservable.get() >= 100
        }
        // With no points the duration falls back to 0, so the check fails.
        val duration = workoutPoints.lastOrNull()?.duration ?: 0L
        return duration > 60
    }

    fun addWorkoutLocation(location: Location) {
        // Indoor-with-distance types keep no fixes, so their fetchDistance is 0 and checkData
        // depends on distanceObservable alone.
        if (DeviceWorkoutUtil.isWorkoutTypeWithDistanceAndIndoor(workoutType)) {
            return
        }
        // The fix keeps its own timestamp rather than the time it arrived here.
        workoutLocations.add(toDeviceWorkoutLocation(location, location.time))
    }

    fun addWorkoutRealtimeData(realtimeData: WorkoutRealtimeData) {
        // Samples are dropped until a STARTED one arrives. Once a STOPPED sample is stored, no
        // branch matches, so every later sample is ignored.
        if (this.lastRealtimeData == null) {
            if (WorkoutState.STARTED == realtimeData.state) {
                workoutPoints.add(toDeviceWorkoutPoint(realtimeData))
                this.lastRealtimeData = realtimeData
                return
            }
        } else if (WorkoutState.STARTED == this.lastRealtimeData!!.state || WorkoutState.RESUMED == this.lastRealtimeData!!.state ||
                WorkoutState.DATAUPDATED == this.lastRealtimeData!!.state) {
            // While the workout is running, DATAUPDATED and STOPPED samples add points. SUSPENDED
            // adds no point.
            if (WorkoutState.DATAUPDATED == realtimeData.state) {
                workoutPoints.add(toDeviceWorkoutPoint(realtimeData))
                this.lastRealtimeData = realtimeData
                return
            } else if (WorkoutState.STOPPED == realtimeData.state) {
                workoutPoints.add(toDeviceWorkoutPoint(realtimeData))
                this.lastRealtimeData = realtimeData
                return
            } else if (WorkoutState.SUSPENDED == realtimeData.state) {
                // This stored SUSPENDED sample marks the start time of the section that is closed
                // later.
                this.lastRealtimeData = realtimeData
                return
            }
        } else if (WorkoutState.SUSPENDED == this.lastRealtimeData!!.state) {
            // Resuming or stopping closes the paused section, which runs from the SUSPENDED
            // sample's time to this sample's time. Any other state leaves the pause open.
            if (WorkoutState.RESUMED == realtimeData.state || WorkoutState.STOPPED == realtimeData.state) {
                workoutPoints.add(toDeviceWorkoutPoint(realtimeData))
                suspendedSections.add(toDeviceWorkoutSuspendedSection(this.lastRealtimeData!!, realtimeData))
                this.lastRealtimeData = realtimeData
                return
            }
        }
    }

    /**
     * Returns the live list rather than a copy, or null when checkData fails.
     */
    fun incubateLocation(): MutableList<DeviceWorkoutLocation>? {
        if (!checkData()) {
            return null
        }
        return workoutLocations
    }

    private fun toDeviceWorkoutPoint(wrd: WorkoutRealtimeData): DeviceWorkoutPoint {
        val dwp = DeviceWorkoutPoint()
        // Points and suspended sections get random UUID ids, while locations join the user, the
        // device and a snowflake id.
        dwp.id = UUID.randomUUID().toString()
        dwp.userId = userId
        dwp.deviceId = deviceId
        dwp.time = wrd.time
        dwp.step = wrd.step.toLong()
        dwp.calories = wrd.calories.toLong()
        dwp.distance = wrd.distance.toLong()
        dwp.duration = wrd.duration.toLong()
        dwp.bpm = wrd.bpm
        return dwp
    }

    private fun toDeviceWorkoutLocation(location: Location, time: Long): DeviceWorkoutLocation {
        val dwl = DeviceWorkoutLocation()
        dwl.id = StringUtils.joinWith_(userId, deviceId, idWorker.nextId())
        dwl.userId = userId
        dwl.deviceId = deviceId
        dwl.latitude = location.latitude
        dwl.longitude = location.longitude
        dwl.altitude = location.altitude
        dwl.time = time
        // The coordinates come unchanged from android.location.Location, which reports WGS84
        // values.
        dwl.WGS84 = true
        return dwl
    }

    private fun toDeviceWorkoutSuspendedSection(startWrd: WorkoutRealtimeData, endWrd: WorkoutRealtimeData): DeviceWorkoutSuspendedSection {
        val dwss = DeviceWorkoutSuspendedSection()
        dwss.id = UUID.randomUUID().toString()
        dwss.userId = userId
        dwss.deviceId = deviceId
        dwss.startTime = startWrd.time
        dwss.endTime = endWrd.time
        return dwss
    }
}
