/*
 * Turns recorded workout positions into map overlays: colored polylines, dotted pause segments,
 * start and end markers and distance milestone labels, all handed to a MapController through
 * addOverlay, or through updateRealtimeTrack for the live view. There are two input families.
 * DeviceWorkoutLocation lists are first cut into pause and active segments by time, using
 * suspended sections. DeviceWorkoutGpsPoint lists carry their own suspended and turnBack flags and
 * are walked point by point. The methods that take raw points convert points flagged WGS84 through
 * MapUtils.autoFitLocation2 before drawing. A pace or speed value per point is averaged over the
 * latest ten values by get10PointAvg and mapped to a color band by getLineColor, while turn-back
 * tracks use two fixed colors; pathSmoothTrack is a separate step that rewrites a
 * DeviceWorkoutWithPoint before drawing.
 */
package com.prisavan.module_interaction.device

import com.amap.api.location.CoordinateConverter
import com.amap.api.location.DPoint
import com.prisavan.module_interaction.R
import com.prisavan.module_service.bean.DeviceWorkoutGpsPoint
import com.prisavan.module_service.bean.DeviceWorkoutLocation
import com.prisavan.module_service.bean.DeviceWorkoutSuspendedSection
import com.prisavan.module_service.bean.DeviceWorkoutWithPoint
import com.prisavan.module_service.device_manager.DeviceConfigManager
import com.prisavan.module_service.kalman.Commons.MapUtils
import com.prisavan.module_service.map.GeoPoint
import com.prisavan.module_service.map.GeoPointUtil
import com.prisavan.module_service.map.MapController
import com.prisavan.module_service.map.Marker
import com.prisavan.module_service.map.MilestoneIconBuilder
import com.prisavan.module_service.map.Polyline
import com.prisavan.module_service.util.DeviceLogger
import com.prisavan.module_service.util.LocationUtils
import com.prisavan.module_service.util.NumberUtils
import com.prisavan.module_service.util.UnitUtils
import com.prisavan.module_service.util.track.TrackUtil
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.WorkoutType
import com.cydetro.android.scaffold.app.Scaffold
import com.cydetro.android.scaffold.support.logger.Logger

object WorkoutRoute {
    // 默认平均配速（分钟/公里）
    private const val AVERAGE_RATE = 12.0
    
    // 轨迹线宽
    private const val LINE_WIDTH = 6.0f
    private const val LINE_SUSPEND_WIDTH = 4.0f
    
    /**
     * 绘制轨迹
     * @param mapController 地图控制器
     * @param workoutLocationList GPS定位点列表
     * @param workoutSuspendedSections 暂停区间列表
     * @param done 是否显示终点标记
     * @param realDistanceNumber 实际距离（用于里程碑计算限制）
     * @param workoutType 运动类型（骑行有速度颜色）
     */
    fun drawRoute(
        mapController: MapController,
        workoutLocationList: List<DeviceWorkoutLocation>,
        workoutSuspendedSections: List<DeviceWorkoutSuspendedSection>,
        done: Boolean = true,
        realDistanceNumber: Long? = null,
        workoutType: WorkoutType? = null
    ) {
        // Everything runs inside one try block. An exception in conversion, the pace helpers or
        // milestone building is only logged, and any overlays added before the failure stay on the
        // map.
        try {
            // lineList holds one color per visited point and lineListPace one pace or speed value
            // per point. Both live across the whole segment loop and are cleared only when a
            // paused segment is met, so consecutive active segments keep adding to the same lists.
            val lineList = mutableListOf<Int>()
            val lineListPace = mutableListOf<Double>()
            // Only WorkoutType.OutdoorCycling switches to speed values and the cycling bands; null
            // and every other type use the per-kilometre helper. The split that follows returns
            // segments in time order and never an empty one, which the [0] lookups below rely on.
            // It also sets suspended = true on the input locations inside each pause longer than
            // ten seconds.
            val isOutdoorCycling = workoutType == WorkoutType.OutdoorCycling
            
            // 根据暂停区间分割轨迹（包含标记）
            val routeList = splitWorkoutLocationListWithSuspended(workoutLocationList, workoutSuspendedSections)

            // 坐标转换
            val geoPointListList = routeList.map { routeItem ->
                routeItem.map { location ->
                    if (location.WGS84) {
                        // WGS84坐标系需要转换为GCJ-02（高德地图使用）
                        MapUtils.autoFitLocation2(
                            GeoPoint(
                                location.latitude,
                                location.longitude,
                                location.altitude,
                                location.time,
                                location.suspended
                            ), 1
                        )
                    } else {
                        // Non-WGS84 points are used as they are. The time and suspended flag
                        // travel into each GeoPoint so that the pace step and the paused check can
                        // read them.
                        GeoPoint(
                            location.latitude,
                            location.longitude,
                            location.altitude,
                            location.time,
                            location.suspended
                        )
                    }
                }
            }

            // 非暂停段（用于里程碑计算）
            val activeGeoPointListList = mutableListOf<List<GeoPoint>>()
            // Holds the last computed band color between the recalculations made at every tenth
            // index. It is set back to this starting value after every paused segment.
            var lineColor = 0xFFE4FD0B.toInt()

            // 遍历每段轨迹
            geoPointListList.forEach { geoPointList ->
                if (geoPointList[0].state) { // 暂停段（虚线）
                    val polyline = Polyline(geoPointList)
                    polyline.color = 0xFFC8C8C8.toInt() // 灰色虚线
                    polyline.width = LINE_WIDTH
                    polyline.isDottedLine = true
                    // Paused segments are drawn dotted and kept out of activeGeoPointListList, so
                    // they add no distance and get no milestones.
                    mapController.addOverlay(polyline)
                    // Clearing here restarts the ten-point average after a pause, so the first
                    // color after resuming is computed only from values recorded after the pause.
                    lineList.clear()
                    lineListPace.clear()
                    lineColor = 0xFFE4FD0B.toInt()
                    return@forEach
                }

                activeGeoPointListList.add(geoPointList)
                // The first point is compared with itself. Index 0 therefore has zero elapsed time
                // and zero distance, and the guard below turns the zero time into one second.
                var previousLocation = geoPointList[0]
                geoPointList.forEachIndexed { index, pointGps ->
                    var second = (pointGps.time - previousLocation.time)/1000
                    // The time difference is divided by 1000 before this check. A zero or negative
                    // gap, such as two fixes with the same timestamp, is replaced by 1 so the
                    // helpers never divide by zero seconds.
                    if (second <= 0) {
                        //定位时候可能结束第一个点和第二个点时间相等 这里做一个兼容
                        second = 1
                    }
                    // 计算速度/配速
                    var minute = if (isOutdoorCycling) {
                        // In the cycling branch the speed helper's result is used directly and is
                        // later compared against the speed bands 15, 22 and 28 in getLineColor.
                        LocationUtils.calculateSpeed(previousLocation.latitude,previousLocation.longitude, pointGps.latitude, pointGps.longitude, second)
                    } else {
                        // The seconds-per-kilometre result is divided by 60. This puts it on the
                        // same scale as the running thresholds 5, 6 and 7 in getLineColor and as
                        // AVERAGE_RATE.
                        LocationUtils.calculateSecondsPerKilometer(previousLocation.latitude,previousLocation.longitude, pointGps.latitude, pointGps.longitude, second)/60
                    }
                    // Only positive infinity is replaced. NaN and very large finite values pass
                    // into the average unchanged.
                    if (minute == Double.POSITIVE_INFINITY) {
                        minute = AVERAGE_RATE
                    }
                    // Every value is kept, because get10PointAvg reads the tail of this list.
                    lineListPace.add(minute)

                    // 每 10 个点计算一次渐变颜色
                    if (index % 10 == 0) {
                        // Colors are recomputed at indices 0, 10, 20 and so on of each segment,
                        // and the points in between repeat the last color. For example, a 25-point
                        // segment gets three distinct values repeated 10, 10 and 5 times. Because
                        // the list is shared, at index 0 of a later active segment the average can
                        // still include values from the previous active segment.
                        lineColor = getLineColor(get10PointAvg(lineListPace), false, false, isOutdoorCycling)
                    }
                    // One color is appended per visited point, after the possible recalculation,
                    // so the point at index 10 already uses the new color.
                    lineList.add(lineColor)
                    previousLocation = pointGps
                }

                // 绘制普通跑步路线
                val polyline = Polyline(geoPointList)
                // This is the polyline's base color; colorValues carries the per-point colors
                // built in the loop above.
                polyline.color = 0xFF34C759.toInt()
                polyline.colorValues = lineList // 渐变
                polyline.width = LINE_WIDTH
                mapController.addOverlay(polyline)
            }

            // 添加起点标记
            val firstGeoPoint = geoPointListList.firstOrNull()?.firstOrNull()
            // The start marker goes on the very first converted point, even when that point
            // belongs to a paused segment.
            if (firstGeoPoint != null) {
                val startMarker = Marker(firstGeoPoint).apply {
                    iconResourceId = R.drawable.app_main_workouts_gps_type_start_icon
                    anchor = Pair(0.5f, 0.4f)
                }
                mapController.addOverlay(startMarker)
            }
            
            // 添加终点标记（运动已完成）
            if (done) {
                // The end marker is added only when done is true. It uses the last point of the
                // last segment, so for a track that ends inside a pause it sits on the dotted
                // segment's final point.
                val lastGeoPoint = geoPointListList.lastOrNull()?.lastOrNull()
                if (lastGeoPoint != null) {
                    val endMarker = Marker(lastGeoPoint).apply {
                        iconResourceId = R.drawable.app_main_workouts_gps_type_end_icon
                        anchor = Pair(0.5f, 0.3f)
                    }
                    mapController.addOverlay(endMarker)
                }
            }
            
            // 绘制里程碑标记（公里数）
            if (activeGeoPointListList.isNotEmpty()) {
                // 计算总里程
                val totalDistanceMeters =
                    GeoPointUtil.calculateMultiDistance(activeGeoPointListList) // 返回米
                DeviceLogger.info("总距离==totalDistanceKm=before=${totalDistanceMeters}")
                // Only the active segments' distance is measured here. The total goes through the
                // same NumberUtils.isMetricDistance conversion as the real distance below, and the
                // converted value picks the milestone interval.
                val totalDistanceKm = NumberUtils.isMetricDistance(totalDistanceMeters / 1000.0) // 转换为 km
                
                // 获取设置的实际距离（优先使用传入的参数）
                val realDistance = realDistanceNumber?.let {
                    // The value is divided by 1000.0, so realDistanceNumber is taken in metres. A
                    // null becomes 0.0, which the display filter below treats as no limit.
                    NumberUtils.isMetricDistance(it / 1000.0)
                } ?: 0.0
                
                // The unit setting is read once here and used both for the interval table and for
                // the label values.
                val isMetric = UnitUtils.isMetric()
                DeviceLogger.info("总距离==totalDistanceKm=after=${totalDistanceKm}")
                DeviceLogger.info("实际距离==realDistance=after=${realDistance}")
                
                // 根据总距离自动设置里程碑间隔
                val milestoneInterval = if (isMetric) {
                    // 公制：公里为单位
                    when {
                        // The same thresholds on totalDistanceKm are used in both unit systems;
                        // only the interval lengths differ. Example: a converted total of 35
                        // passes the 10 and 20 checks and falls into the 50 band, giving 5000.0 m
                        // metric or 8046.72 m imperial.
                        totalDistanceKm <= 10 -> 1000.0      // 1km
                        totalDistanceKm <= 20 -> 2000.0      // 2km
                        totalDistanceKm <= 50 -> 5000.0      // 5km
                        totalDistanceKm <= 100 -> 10000.0    // 10km
                        totalDistanceKm <= 200 -> 20000.0    // 20km
                        else -> 50000.0                      // 50km
                    }
                } else {
                    // 英制：英里为单位（米）
                    when {
                        totalDistanceKm <= 10 -> 1609.34     // 1mile
                        totalDistanceKm <= 20 -> 3218.68     // 2miles
                        totalDistanceKm <= 50 -> 8046.72     // 5miles
                        totalDistanceKm <= 100 -> 16093.4    // 10miles
                        totalDistanceKm <= 200 -> 32186.9    // 20miles
                        else -> 80467.2                      // 50miles
                    }
                }
                
                // 计算所有里程碑
                val milestones = GeoPointUtil.calculateMilestonesWithDistance(
                    activeGeoPointListList,
                    totalDistanceMeters,
                    milestoneInterval
                )
                
                // 添加里程碑标记
                milestones.forEachIndexed { index, geoPoint ->
                    // 检查是否超过实际运动距离
                    val milestoneKm = (index + 1) * if (isMetric) {
                        // milestoneKm is the milestone's value in display units: (index + 1) times
                        // the interval in km or miles. Example: interval 5000.0 and index 2 give
                        // 15.0, which is then compared with realDistance.
                        milestoneInterval / 1000  // 转换为km
                    } else {
                        milestoneInterval / 1609.34  // 转换为miles
                    }
                    
                    // 如果有实际距离限制，只显示小于等于实际距离的里程碑
                    if (realDistance == 0.0 || milestoneKm <= realDistance) {
                        // 计算显示的里程数值
                        val displayValue = if (isMetric) {
                            // The exact Double match works because milestoneInterval always comes
                            // from the table above. Each case multiplies the one-based index by
                            // the interval size, so index 2 at 5000.0 prints "15". The else branch
                            // would print a Double such as "15.0".
                            when (milestoneInterval) {
                                1000.0 -> "${index + 1}"
                                2000.0 -> "${(index + 1) * 2}"
                                5000.0 -> "${(index + 1) * 5}"
                                10000.0 -> "${(index + 1) * 10}"
                                20000.0 -> "${(index + 1) * 20}"
                                50000.0 -> "${(index + 1) * 50}"
                                else -> "${(index + 1) * (milestoneInterval / 1000)}"
                            }
                        } else {
                            // Imperial intervals are matched after toInt truncation. For example,
                            // 3218.68 becomes 3218, so index 0 prints "2"; this avoids comparing
                            // fractional Doubles.
                            when (milestoneInterval.toInt()) {
                                1609 -> "${index + 1}"
                                3218 -> "${(index + 1) * 2}"
                                8046 -> "${(index + 1) * 5}"
                                16093 -> "${(index + 1) * 10}"
                                32186 -> "${(index + 1) * 20}"
                                80467 -> "${(index + 1) * 50}"
                                else -> "${(index + 1) * (milestoneInterval / 1609.34)}"
                            }
                        }
                        
                        // 生成文字Bitmap
                        val textBitmap = MilestoneIconBuilder.createTextBitmap(
                            Scaffold.context,
                            displayValue
                        )
                        
                        // 创建自定义Marker
                        val milestoneMarker = Marker(geoPoint).apply {
                            // A centered anchor puts the middle of the label bitmap on the
                            // milestone point.
                            anchor = Pair(0.5f, 0.5f)
                            iconBitmap = textBitmap
                        }
                        mapController.addOverlay(milestoneMarker)
                    }
                }
            }
        } catch (e: Exception) {
            Logger.error("【WorkoutRoute】 绘制轨迹出错", e)
        }
    }

    /**
     * 绘制视频轨迹（已优化的轨迹点）
     * @param mapController 地图控制器
     * @param optimizedGeoPointListList 分段后的轨迹点列表
     * @param isStart 是否显示起点标记
     * @param isEnd 是否显示终点标记
     * @param markers 额外的标记
     * @param workoutType 运动类型（骑行有速度颜色）
     */
    fun drawVideoRoute(
        mapController: MapController,
        optimizedGeoPointListList: List<List<GeoPoint>>,
        isStart: Boolean = false,
        isEnd: Boolean = false,
        markers: List<Marker>? = null,
        workoutType: WorkoutType? = null
    ) {
        // Uses the same coloring loop as drawRoute, but the segments arrive already converted and
        // split, no milestones are drawn, and the start and end markers are optional. An empty
        // inner list makes the [0] lookup throw; the catch only logs this, and segments drawn
        // before it stay on the map.
        try {
            val lineList = mutableListOf<Int>()
            val lineListPace = mutableListOf<Double>()
            val isOutdoorCycling = workoutType == WorkoutType.OutdoorCycling
            var lineColor = 0xFFE4FD0B.toInt()

            optimizedGeoPointListList.forEach { geoPointList ->
                if (geoPointList[0].state) { // 暂停段（虚线）
                    val polyline = Polyline(geoPointList)
                    polyline.color = 0xFFC8C8C8.toInt() // 灰色虚线
                    polyline.width = LINE_WIDTH
                    polyline.isDottedLine = true
                    mapController.addOverlay(polyline)
                    lineList.clear()
                    lineListPace.clear()
                    lineColor = 0xFFE4FD0B.toInt()
                    return@forEach
                }

                // As in drawRoute, index 0 compares the point with itself. Its value therefore
                // comes from zero distance over the one-second fallback.
                var previousLocation = geoPointList[0]
                geoPointList.forEachIndexed { index, pointGps ->
                    var second = (pointGps.time - previousLocation.time)/1000
                    if (second <= 0) {
                        //定位时候可能结束第一个点和第二个点时间相等 这里做一个兼容
                        second = 1
                    }
                    var minute = if (isOutdoorCycling) {
                        LocationUtils.calculateSpeed(previousLocation.latitude,previousLocation.longitude, pointGps.latitude, pointGps.longitude, second)
                    } else {
                        LocationUtils.calculateSecondsPerKilometer(previousLocation.latitude,previousLocation.longitude, pointGps.latitude, pointGps.longitude, second)/60
                    }
                    if (minute == Double.POSITIVE_INFINITY) {
                        minute = AVERAGE_RATE
                    }
                    lineListPace.add(minute)

                    // 每 10 个点计算一次渐变颜色
                    if (index % 10 == 0) {
                        // The color is recomputed at every tenth index from the latest values, up
                        // to ten of them. lineListPace is shared across segments and is cleared
                        // only after a dotted segment.
                        lineColor = getLineColor(get10PointAvg(lineListPace), false, false, isOutdoorCycling)
                    }
                    lineList.add(lineColor)
                    previousLocation = pointGps
                }

                val polyline = Polyline(geoPointList)
                polyline.color = 0xFF34C759.toInt()
                polyline.colorValues = lineList // 渐变
                polyline.width = LINE_WIDTH
                mapController.addOverlay(polyline)
            }

            // 添加起点标记
            if (isStart) {
                val firstGeoPoint = optimizedGeoPointListList.firstOrNull()?.firstOrNull()
                if (firstGeoPoint != null) {
                    val startMarker = Marker(firstGeoPoint).apply {
                        iconResourceId = R.drawable.app_main_workouts_gps_type_start_icon
                        anchor = Pair(0.5f, 0.4f)
                    }
                    mapController.addOverlay(startMarker)
                }
            }

            // 添加终点标记
            if (isEnd) {
                val lastGeoPoint = optimizedGeoPointListList.lastOrNull()?.lastOrNull()
                if (lastGeoPoint != null) {
                    val endMarker = Marker(lastGeoPoint).apply {
                        iconResourceId = R.drawable.app_main_workouts_gps_type_end_icon
                        // This anchor for the end icon differs from the 0.3 that drawRoute and
                        // drawGpsRoute use.
                        anchor = Pair(0.5f, 0.25f)
                    }
                    mapController.addOverlay(endMarker)
                }
            }

            // Caller-supplied markers are added last, after the start and end markers.
            markers?.forEach { marker ->
                mapController.addOverlay(marker)
            }
        } catch (e: Exception) {
            Logger.error("【WorkoutRoute】 绘制轨迹出错", e)
        }
    }
    
    /**
     * 计算里程碑间隔
     * @param totalDistanceMeters 总距离（米）
     * @return 里程碑间隔（米）
     */
    fun calculateMilestoneInterval(totalDistanceMeters: Double): Double {
        // Returns the same interval table that drawRoute and drawGpsRoute compute inline, chosen
        // from the converted total and the current unit setting. Example: a converted total of 150
        // gives 20000.0 metric or 32186.9 imperial. Anything above 200 gets the largest interval.
        val totalDistanceKm = NumberUtils.isMetricDistance(totalDistanceMeters / 1000.0)
        val isMetric = UnitUtils.isMetric()
        
        // The unit setting is read on every call, so this result and calculateMilestoneValue only
        // agree if the setting does not change between the two calls.
        return if (isMetric) {
            // 公制：公里为单位
            when {
                totalDistanceKm <= 10 -> 1000.0      // 1km
                totalDistanceKm <= 20 -> 2000.0      // 2km
                totalDistanceKm <= 50 -> 5000.0      // 5km
                totalDistanceKm <= 100 -> 10000.0    // 10km
                totalDistanceKm <= 200 -> 20000.0    // 20km
                else -> 50000.0                      // 50km
            }
        } else {
            // 英制：英里为单位（米）
            when {
                totalDistanceKm <= 10 -> 1609.34     // 1mile
                totalDistanceKm <= 20 -> 3218.68     // 2miles
                totalDistanceKm <= 50 -> 8046.72     // 5miles
                totalDistanceKm <= 100 -> 16093.4    // 10miles
                totalDistanceKm <= 200 -> 32186.9    // 20miles
                else -> 80467.2                      // 50miles
            }
        }
    }

    /**
     * 计算里程碑值
     * @param realDistanceMeters 实际距离（米）
     * @param index 里程碑索引（从0开始）
     * @param interval 里程碑间隔（米）
     * @return 里程碑值（字符串）
     */
    fun calculateMilestoneValue(
        realDistanceMeters: Double,
        index:Int,
        interval: Double
    ): String {
        // Returns the label for a zero-based milestone index, or an empty string when the
        // milestone lies past the real distance. Example: metric, interval 2000.0, index 3 gives
        // indexMeters 8.0. With a real distance that converts to 7.5 the result is "", and with
        // 0.0 (no limit) it is "8".
        val isMetric = UnitUtils.isMetric()
        val realControlDistanceKm = NumberUtils.isMetricDistance(realDistanceMeters / 1000.0)
        val indexMeters = (index + 1) * if (isMetric) {
            interval / 1000  // 转换为km
        } else {
            interval / 1609.34  // 转换为miles
        }

        // 如果有实际距离限制，只显示小于等于实际距离的里程碑
        return if (realControlDistanceKm != 0.0 && indexMeters > realControlDistanceKm) {
            ""
        } else {
            // Metric labels match the interval exactly. Imperial labels match after toInt
            // truncation, as in drawRoute, so 8046.72 selects the five-times multiplier.
            if (isMetric) {
                when (interval) {
                    1000.0 -> "${index + 1}"
                    2000.0 -> "${(index + 1) * 2}"
                    5000.0 -> "${(index + 1) * 5}"
                    10000.0 -> "${(index + 1) * 10}"
                    20000.0 -> "${(index + 1) * 20}"
                    50000.0 -> "${(index + 1) * 50}"
                    else -> "${(index + 1) * (interval / 1000)}"
                }
            } else {
                when (interval.toInt()) {
                    1609 -> "${index + 1}"
                    3218 -> "${(index + 1) * 2}"
                    8046 -> "${(index + 1) * 5}"
                    16093 -> "${(index + 1) * 10}"
                    32186 -> "${(index + 1) * 20}"
                    80467 -> "${(index + 1) * 50}"
                    else -> "${(index + 1) * (interval / 1609.34)}"
                }
            }
        }
    }
    
    /**
     * 绘制运动开始点（只画起点，不画轨迹）
     * @param mapController 地图控制器
     * @param workoutLocationList 运动定位点列表
     */
    fun drawTrackStartPoint(
        mapController: MapController,
        workoutLocationList: List<DeviceWorkoutLocation>
    ) {
        // 获取第一个点作为起点
        val firstPoint = workoutLocationList.firstOrNull()
        // Only the first location is read; an empty list yields null and nothing is drawn. Unlike
        // the other drawing methods there is no try block, so a failure in conversion or
        // addOverlay reaches the caller.
        val startPoint = firstPoint?.let { location ->
            if (location.WGS84) {
                // WGS84坐标系需要转换为GCJ-02（高德地图使用）
                MapUtils.autoFitLocation2(GeoPoint(location.latitude, location.longitude, location.altitude), 1)
            } else {
                GeoPoint(location.latitude, location.longitude, location.altitude)
            }
        }
        
        // 绘制起点标记
        startPoint?.let {
            val startMarker = Marker(it).apply {
                iconResourceId = R.drawable.app_main_workouts_gps_type_start_icon
                anchor = Pair(0.5f, 0.4f)
            }
            mapController.addOverlay(startMarker)
        }
    }
    
    /**
     * 绘制实时轨迹
     *
     * @param mapController 地图控制器
     * @param workoutLocationList 运动定位点列表
     * @param workoutSuspendedSections 暂停区间列表
     */
    fun drawRealRoute(
        mapController: MapController,
        workoutLocationList: List<DeviceWorkoutLocation>,
        workoutSuspendedSections: List<DeviceWorkoutSuspendedSection>
    ) {
        // The whole location list forms a single segment, so the live line is one solid color with
        // no dotted pause parts. Each call converts and optimizes the full list again.
        try {
            // 1. 整条轨迹作为一段
            val routeList = listOf(ArrayList(workoutLocationList))
            
            // 2. 转换坐标系并合并所有有效轨迹点
            val allGeoPoints = mutableListOf<GeoPoint>()
            
            routeList.forEach { routeItem ->
                val segmentPoints = routeItem.map { location ->
                    if (location.WGS84) {
                        // WGS84坐标系需要转换为GCJ-02（高德地图使用）
                        MapUtils.autoFitLocation2(
                            GeoPoint(location.latitude, location.longitude, location.altitude),
                            1
                        )
                    } else {
                        GeoPoint(location.latitude, location.longitude, location.altitude)
                    }
                }
                
                // 3. 对分段上的轨迹点进行优化
                val optimizedPoints = GeoPointUtil.pathOptimize(segmentPoints)
                
                // A segment whose optimized result is empty adds nothing. If allGeoPoints ends up
                // empty, updateRealtimeTrack still receives the empty list and no location marker
                // is added, because lastOrNull returns null.
                if (optimizedPoints.isNotEmpty()) {
                    allGeoPoints.addAll(optimizedPoints)
                }
            }
            
            // 使用地图控制器更新实时轨迹
            mapController.updateRealtimeTrack(
                allGeoPoints,
                0xFF34C759.toInt(),
                LINE_WIDTH
            )
            
            // 同时更新当前位置标记
            allGeoPoints.lastOrNull()?.let { currentLocation ->
                mapController.addMyLocationMarker(currentLocation)
            }
            
        } catch (e: Exception) {
            DeviceLogger.error("【WorkoutRoute】 绘制实时轨迹出错", e)
        }
    }
    


    /**
     * 根据暂停区间和GPS点分割轨迹点列表（新版本，包含标记信息）
     * @param workoutLocationList GPS定位点列表
     * @param workoutSuspendedSections 暂停区间列表
     * @return 分割后的轨迹段列表，每段包含是否暂停的标记
     */
    private fun splitWorkoutLocationListNew(
        workoutLocationList: List<DeviceWorkoutLocation>,
        workoutSuspendedSections: List<DeviceWorkoutSuspendedSection>
    ): List<Pair<List<DeviceWorkoutLocation>, Boolean>> {
        // Produces ordered pairs of points and a paused flag. It filters the whole list once per
        // region, so the cost grows with points times sections. Sections are used in the order
        // given, without the ten-second filter or the sorting that checkSuspendedSections applies.
        if (workoutLocationList.isEmpty()) {
            return emptyList()
        }
        
        if (workoutSuspendedSections.isEmpty()) {
            // 没有暂停区间，整个轨迹为正常状态
            return listOf(Pair(workoutLocationList.toList(), false))
        }
        
        val result = mutableListOf<Pair<List<DeviceWorkoutLocation>, Boolean>>()
        
        // 第一段（开始到第一个暂停点）可以是正常状态
        val firstSection = workoutSuspendedSections.first()
        // The opening active part, made of points before the first pause, exists only when the
        // track begins before that pause starts. A track that begins inside or after the first
        // pause gets no opening part.
        if (firstSection.startTime > workoutLocationList.first().time) {
            val firstPart = workoutLocationList.filter { it.time < firstSection.startTime }
            if (firstPart.isNotEmpty()) {
                result.add(Pair(firstPart, false))
            }
        }
        
        // 按暂停区间分割轨迹，区间内为暂停状态
        for (i in workoutSuspendedSections.indices) {
            val section = workoutSuspendedSections[i]
            
            // 暂停区间内的点
            val activeSectionPart = workoutLocationList.filter { point ->
                point.time >= section.startTime && point.time <= section.endTime
            }
            
            // Pause bounds are inclusive at both ends, while the active parts between and after
            // pauses use strict comparisons. A point exactly on a pause boundary therefore lands
            // only in the paused part.
            if (activeSectionPart.isNotEmpty()) {
                result.add(Pair(activeSectionPart, true))  // 标记为暂停段
            }
            
            // 下一个区间前的活跃段
            if (i + 1 < workoutSuspendedSections.size) {
                // Example: sections 10–20 and 30–40 with points at 5, 15, 25, 35 and 45 give [5]
                // active, [15] paused, [25] active, [35] paused and [45] active.
                val nextSection = workoutSuspendedSections[i + 1]
                val betweenSectionPart = workoutLocationList.filter { point ->
                    point.time > section.endTime && point.time < nextSection.startTime
                }
                
                if (betweenSectionPart.isNotEmpty()) {
                    result.add(Pair(betweenSectionPart, false))
                }
            } else {
                // 最后一个区间后的活跃段
                val lastPart = workoutLocationList.filter { point ->
                    point.time > section.endTime
                }
                
                if (lastPart.isNotEmpty()) {
                    result.add(Pair(lastPart, false))
                }
            }
        }
        
        return result
    }
    
    /**
     * 根据暂停区间和GPS点分割轨迹点列表
     * @param workoutLocationList GPS定位点列表
     * @param workoutSuspendedSections 暂停区间列表
     * @return 分割后的轨迹段列表
     */
    fun splitWorkoutLocationList(
        workoutLocationList: List<DeviceWorkoutLocation>,
        workoutSuspendedSections: List<DeviceWorkoutSuspendedSection>
    ): List<List<DeviceWorkoutLocation>> {
        // With no points or no sections, the whole list comes back as a single segment built by
        // toList. Callers therefore always get at least one list, which may be empty.
        if (workoutLocationList.isEmpty() || workoutSuspendedSections.isEmpty()) {
            return listOf(workoutLocationList.toList())
        }
        
        // 计算活动段的时间区间
        val activeSections = mutableListOf<Pair<Long, Long>>()
        // Active time windows are built by walking the sections in the order given, starting from
        // the first point's time. Each window runs from the end of one pause to the start of the
        // next, so the sections must already be in time order.
        var currentStart = workoutLocationList.first().time
        
        workoutSuspendedSections.forEach { section ->
            if (section.startTime > currentStart) {
                // A section that starts at or before currentStart adds no window. This skips a
                // pause that overlaps the previous one or starts before the first point.
                activeSections.add(Pair(currentStart, section.startTime))
            }
            // currentStart moves to the pause end even when no window was added, so the next
            // window always begins after this pause.
            currentStart = section.endTime
        }
        
        // 添加最后一个活动段
        val lastTime = workoutLocationList.last().time
        // Example: first point at 0, sections 10–20 and 30–40, last point at 50 give windows 0–10,
        // 20–30 and 40–50. The later filter is inclusive at both ends, so points exactly at 10,
        // 20, 30 or 40 stay in the active segments. Points strictly inside a pause are dropped,
        // and windows that hold no points are removed.
        if (lastTime > currentStart) {
            activeSections.add(Pair(currentStart, lastTime))
        }
        
        // 将GPS点按活动段分组
        return activeSections.map { (start, end) ->
            workoutLocationList.filter { it.time >= start && it.time <= end }
        }.filter { it.isNotEmpty() }  // 过滤空段
    }
    
    /**
     * 计算轨迹距离（依次累加相邻GPS点的距离，不按暂停区间）
     * @param locationList 整个轨迹的GPS点列表
     * @return 轨迹总距离（米）
     */
    fun calculateDistance(locationList: List<DeviceWorkoutLocation>): Double {
        // Sums the straight-line distances between consecutive points in list order, ignoring
        // pauses, using the map library's CoordinateConverter. An empty or one-point list returns
        // 0.0.
        DeviceLogger.error("【WorkoutRoute】 计算距离")
        var totalDistance = 0.0
        var previousLocation: DeviceWorkoutLocation? = null
        
        // 只按相邻GPS点计算，不考虑暂停区间
        locationList.forEach { location ->
            if (previousLocation != null) {
                // A pair that throws is skipped, but previousLocation still advances at the end of
                // the iteration. The next pair therefore starts from the point whose distance
                // failed.
                try {
                    // 计算两个GPS点之间的直线距离
                    val distance = CoordinateConverter.calculateLineDistance(
                        DPoint(previousLocation!!.latitude, previousLocation!!.longitude),
                        DPoint(location.latitude, location.longitude)
                    ).toDouble()
                    totalDistance += distance
                } catch (e: Exception) {
                    // 忽略距离计算异常
                }
            }
            previousLocation = location
        }
        
        return totalDistance
    }

    /**
     * 绘制GPS轨迹（按暂停和折返分段）
     * @param mapController 地图控制器
     * @param workoutGpsPoint GPS定位点列表
     * @param done 是否显示终点标记
     * @param realDistanceNumber 实际距离（用于里程碑计算限制）
     * @param workoutType 运动类型（骑行有速度颜色）
     */
    fun drawGpsRoute(
        mapController: MapController,
        workoutGpsPoint: List<DeviceWorkoutGpsPoint>,
        done: Boolean = true,
        realDistanceNumber: Double? = null,
        workoutType: WorkoutType? = null,
        averagePace:Double? = null,
        averageSpeed:Double? = null
    ) {
        // Draws a DeviceWorkoutGpsPoint track in four steps: convert, optimize, walk the points
        // while splitting at pause and turn-back changes, then add milestones and the start and
        // end markers. All steps share one try block, so a null latitude, longitude, altitude or
        // time reached by !! stops the rest of the drawing after logging.
        try {
            DeviceLogger.info("drawGpsRoute--- 336 : "+ workoutGpsPoint.size)
            val isOutdoorCycling = workoutType == WorkoutType.OutdoorCycling

            val mWorkoutGpsPoints = mutableListOf<DeviceWorkoutGpsPoint>()
            workoutGpsPoint.forEach {
                // Each point is cloned first, and the converted coordinates are written into the
                // clone rather than assigned onto the caller's point object.
                val gpsPoint = it.clone()
                if (it.WGS84) {
                    val latLng = MapUtils.autoFitLocation2(GeoPoint(it.latitude!!, it.longitude!!), 1)
                    gpsPoint.latitude = latLng.latitude
                    gpsPoint.longitude = latLng.longitude
                }
                mWorkoutGpsPoints.add(gpsPoint)
            }

            val workoutGpsPoints = mWorkoutGpsPoints

            val mGPSTrajectoryOptimizer = GPSTrajectoryOptimizer()
            // Everything after this line works on the optimizer's output, not on the converted
            // input. An empty result returns before anything is drawn.
            val workoutGpsPointFinal = mGPSTrajectoryOptimizer.optimizeTrajectory(workoutGpsPoints)

            val firstPoint: DeviceWorkoutGpsPoint = workoutGpsPointFinal.firstOrNull() ?: return

            // This is the same list object as workoutGpsPointFinal; no filtering happens here.
            val workoutGpsPointsNoNull =
                workoutGpsPointFinal

            DeviceLogger.info("drawGpsRoute--- 352 : " + workoutGpsPointsNoNull.size)

            // 是否折返跑
            val isTurnBackTrack = workoutGpsPointsNoNull.any { it.turnBack == true }

            // 记录上一段的折返状态
            var lastSectionTurnBackState = firstPoint.turnBack == true

            // geoList collects the points of the segment being built and geoColors the colors for
            // them. Both are replaced with fresh lists when a segment is flushed, while
            // lineListPace keeps the values of the whole track.
            var geoList = mutableListOf<GeoPoint>()  // 当前轨迹点
            var geoColors = mutableListOf<Int>()       // 当前轨迹颜色
            val lineListPace = mutableListOf<Double>()

            // prevGpsPoint starts as the first point, so index 0 measures zero distance over the
            // one-second fallback. isStart, declared next, is true when the previous point was
            // suspended; together with the current point's suspended flag it selects one of the
            // four transitions below.
            var prevGpsPoint = firstPoint
            // 上一个点是否为暂停点
            var isStart = false
            var lineColor = 0xFFE4FD0B.toInt()

            workoutGpsPointFinal.forEachIndexed { index, pointGps ->
                var second = (pointGps.time!! - prevGpsPoint.time!!) / 1000

                // A zero or negative gap, after dividing by 1000, is treated as one second, as in
                // drawRoute.
                if (second <= 0) second = 1

                var pace = if (isOutdoorCycling) {
                    LocationUtils.calculateSpeed(
                        prevGpsPoint.latitude!!, prevGpsPoint.longitude!!,
                        pointGps.latitude!!, pointGps.longitude!!, second
                    )
                } else {
                    LocationUtils.calculateSecondsPerKilometer(
                        prevGpsPoint.latitude!!, prevGpsPoint.longitude!!,
                        pointGps.latitude!!, pointGps.longitude!!, second
                    ) / 60
                }
                // Positive infinity is replaced by AVERAGE_RATE so the averages used for coloring
                // stay finite.
                if (pace == Double.POSITIVE_INFINITY) {
                    pace = AVERAGE_RATE
                }

                lineListPace.add(pace)

                // ------------------------------
                // 有折返跑，使用折返颜色
                // ------------------------------
                if (isTurnBackTrack) {

                    // This block runs when turnBack changes state, never at index 0. The points
                    // gathered so far are drawn as one solid line in the previous state's color,
                    // if there are at least two. geoList then restarts with the previous point and
                    // the current one, so the new color joins the old line.
                    if (pointGps.turnBack != lastSectionTurnBackState && index > 0) {

                        if (geoList.size >= 2) {
                            val polyline = Polyline(ArrayList(geoList))
                            polyline.color = if (lastSectionTurnBackState) 0xFF1C81F7.toInt() else 0xFFF70101.toInt()
                            polyline.width = LINE_WIDTH
                            mapController.addOverlay(polyline)
                        }

                        geoList.clear()

                        // The previous point is re-added only from index 2 on, because index - 1 >
                        // 0 excludes index 1; a flip at index 1 restarts from the current point
                        // alone.
                        if (index - 1 > 0) {
                            try {
                                val p = workoutGpsPointFinal[index - 1]
                                geoList.add(GeoPoint(p.latitude!!, p.longitude!!, p.altitude!!))
                            } catch (_: Exception) {}
                        }

                        geoList.add(GeoPoint(pointGps.latitude!!, pointGps.longitude!!, pointGps.altitude!!))

                        // The new state is recorded before the transition below runs, so the
                        // segment flushed later in this iteration uses the new color.
                        lastSectionTurnBackState = pointGps.turnBack
                    }

                    when {

                        // 普通轨迹
                        !isStart && !pointGps.suspended -> {
                            geoList.add(GeoPoint(pointGps.latitude!!, pointGps.longitude!!, pointGps.altitude!!))
                            // A track that ends while moving is drawn only here, at its final
                            // index; otherwise the open geoList would never reach the map.
                            if (index == workoutGpsPointFinal.size - 1) {
                                drawSegment(mapController, geoList, lastSectionTurnBackState, false)
                            }
                        }

                        // 普通 → 暂停
                        !isStart && pointGps.suspended -> {
                            geoList.add(GeoPoint(pointGps.latitude!!, pointGps.longitude!!, pointGps.altitude!!))
                            // Moving to paused: the pause point closes the solid segment and also
                            // opens the next one, so the dotted line starts exactly where the
                            // solid line ended.
                            drawSegment(mapController, geoList, lastSectionTurnBackState, false)
                            geoList = mutableListOf()
                            geoList.add(GeoPoint(pointGps.latitude!!, pointGps.longitude!!, pointGps.altitude!!))
                        }

                        // 暂停 → 普通
                        isStart && !pointGps.suspended -> {
                            geoList.add(GeoPoint(pointGps.latitude!!, pointGps.longitude!!, pointGps.altitude!!))
                            // Paused to moving: the open segment is drawn dotted, ending on the
                            // first moving point, and that point then opens the next solid
                            // segment.
                            drawSegment(mapController, geoList, lastSectionTurnBackState, true)
                            geoList = mutableListOf()
                            geoList.add(GeoPoint(pointGps.latitude!!, pointGps.longitude!!, pointGps.altitude!!))
                        }

                        // 暂停中
                        isStart && pointGps.suspended -> {
                            geoList.add(GeoPoint(pointGps.latitude!!, pointGps.longitude!!, pointGps.altitude!!))
                            if (index == workoutGpsPointFinal.size - 1) {
                                drawSegment(mapController, geoList, lastSectionTurnBackState, true)
                            }
                        }
                    }
                    // isStart and prevGpsPoint must be updated before the early return. Otherwise
                    // the next point would read a stale transition and measure time from the wrong
                    // point.
                    isStart = pointGps.suspended
                    prevGpsPoint = pointGps
                    return@forEachIndexed
                }

                // ------------------------------
                // 无折返跑，使用渐变颜色
                // ------------------------------
                // 每 10 个点计算一次渐变颜色
                if (index % 10 == 0) {
                    // In this branch isTurnBackTrack is false, so getLineColor ignores turnBack
                    // and always picks a pace or speed band.
                    lineColor = getLineColor(get10PointAvg(lineListPace), pointGps.turnBack,isTurnBackTrack, isOutdoorCycling)
                }
                // A color is appended for every point, including suspended ones, because this runs
                // before the transition is chosen.
                geoColors.add(lineColor)

                when {
                    // 正常轨迹（非暂停）
                    !isStart && !pointGps.suspended -> {
                        geoList.add(GeoPoint(pointGps.latitude!!, pointGps.longitude!!, pointGps.altitude!!))

                        // 如果是最后一个点，绘制剩余轨迹
                        if (index == workoutGpsPointFinal.size - 1) {
                            // The base color comes from getAveragePace: the caller's averageSpeed
                            // for cycling, or averagePace otherwise, falling back to the mean of
                            // all per-point values.
                            drawGradientSegment(mapController, geoList, geoColors, getAveragePace(isOutdoorCycling,averagePace,averageSpeed,lineListPace), pointGps.turnBack,isTurnBackTrack)
                        }
                    }

                    // 普通轨迹 -> 暂停点
                    !isStart && pointGps.suspended -> {
                        // 添加暂停点到当前段末尾
                        geoList.add(GeoPoint(pointGps.latitude!!, pointGps.longitude!!, pointGps.altitude!!))

                        // 绘制当前段（含暂停点）
                        drawGradientSegment(mapController, geoList, geoColors, getAveragePace(isOutdoorCycling,averagePace,averageSpeed,lineListPace), pointGps.turnBack,isTurnBackTrack)

                        // 初始化新段，暂停点作为起点
                        geoList = mutableListOf()
                        geoColors = mutableListOf()
                        geoList.add(GeoPoint(pointGps.latitude!!, pointGps.longitude!!, pointGps.altitude!!))
                    }

                    // 暂停点 -> 正常轨迹
                    isStart && !pointGps.suspended -> {
                        // 添加当前点到新段
                        geoList.add(GeoPoint(pointGps.latitude!!, pointGps.longitude!!, pointGps.altitude!!))

                        // Even in gradient mode, the pause part goes through drawSegment with
                        // isSuspended true, so it keeps the dotted style and
                        // lastSectionTurnBackState has no effect on it.
                        drawSegment(mapController, geoList, lastSectionTurnBackState, true)

                        // 初始化新段
                        geoList = mutableListOf()
                        geoColors = mutableListOf()
                        geoList.add(GeoPoint(pointGps.latitude!!, pointGps.longitude!!, pointGps.altitude!!))
                    }

                    // 暂停点 -> 暂停点
                    isStart && pointGps.suspended -> {
                        // 添加到当前段
                        geoList.add(GeoPoint(pointGps.latitude!!, pointGps.longitude!!, pointGps.altitude!!))

                        // 如果是最后一个点，绘制剩余轨迹
                        if (index == workoutGpsPointFinal.size - 1) {
                            drawSegment(mapController, geoList, lastSectionTurnBackState, true)
                        }
                    }
                }
                isStart = pointGps.suspended
                prevGpsPoint = pointGps
            }

            // ---------------- 里程碑 ----------------
            if (workoutGpsPointsNoNull.isNotEmpty()) {
                // The distance helper receives all optimized points, suspended ones included,
                // whereas drawRoute passes only its active segments.
                val totalDistanceMeters = GeoPointUtil.calculateDistanceGPS(workoutGpsPointsNoNull)
                val totalDistanceKm = NumberUtils.isMetricDistance(totalDistanceMeters / 1000.0)
                val isMetric = UnitUtils.isMetric()
                DeviceLogger.info("总距离==" + totalDistanceKm)
                val realDistance = realDistanceNumber?.let { NumberUtils.isMetricDistance(it / 1000.0) } ?: 0.0
                // realDistanceMeters falls back to the measured total and is passed to the
                // milestone calculation. realDistance, which is 0.0 when no value is given, drives
                // the display filter below.
                val realDistanceMeters = realDistanceNumber ?: totalDistanceMeters

                // This is the same interval table as calculateMilestoneInterval, written as
                // if-else chains. Example: a converted total of 12 gives 2000.0 m metric or
                // 3218.68 m imperial.
                val milestoneInterval = when {
                    isMetric -> {
                        if (totalDistanceKm <= 10) 1000.0
                        else if (totalDistanceKm <= 20) 2000.0
                        else if (totalDistanceKm <= 50) 5000.0
                        else if (totalDistanceKm <= 100) 10000.0
                        else if (totalDistanceKm <= 200) 20000.0
                        else 50000.0
                    }
                    else -> {
                        if (totalDistanceKm <= 10) 1609.34
                        else if (totalDistanceKm <= 20) 3218.68
                        else if (totalDistanceKm <= 50) 8046.72
                        else if (totalDistanceKm <= 100) 16093.4
                        else if (totalDistanceKm <= 200) 32186.9
                        else 80467.2
                    }
                }

                val milestones = GeoPointUtil.calculateMilestonesGPSWithDistance(
                    workoutGpsPointsNoNull,
                    totalDistanceMeters,
                    milestoneInterval,
                    realDistanceMeters
                )

                milestones.forEachIndexed { index, geoPoint ->
                    val milestoneKm = (index + 1) * if (isMetric) milestoneInterval/1000 else milestoneInterval/1609.34
                    // A milestone is shown when no real distance was given or when its value does
                    // not exceed it. Example: with interval 1000.0 and a real distance converting
                    // to 4.6, indices 0 to 3 (values 1 to 4) pass and index 4 (value 5.0) is
                    // skipped.
                    if (realDistance == 0.0 || milestoneKm <= realDistance) {
                        val displayValue = if (isMetric) {
                            when (milestoneInterval) {
                                1000.0 -> "${index + 1}"
                                2000.0 -> "${(index + 1) * 2}"
                                5000.0 -> "${(index + 1) * 5}"
                                10000.0 -> "${(index + 1) * 10}"
                                20000.0 -> "${(index + 1) * 20}"
                                50000.0 -> "${(index + 1) * 50}"
                                else -> "${(index + 1) * (milestoneInterval / 1000)}"
                            }
                        } else {
                            when (milestoneInterval.toInt()) {
                                1609 -> "${index + 1}"
                                3218 -> "${(index + 1) * 2}"
                                8046 -> "${(index + 1) * 5}"
                                16093 -> "${(index + 1) * 10}"
                                32186 -> "${(index + 1) * 20}"
                                80467 -> "${(index + 1) * 50}"
                                else -> "${(index + 1) * (milestoneInterval / 1609.34)}"
                            }
                        }

                        val textBitmap = MilestoneIconBuilder.createTextBitmap(Scaffold.context, displayValue.toString())
                        val milestoneMarker = Marker(geoPoint).apply {
                            anchor = Pair(0.5f, 0.5f)
                            iconBitmap = textBitmap
                            // Milestones get zIndex 2.0 and the end marker gets 10f; the start
                            // marker sets none.
                            zIndex = 2.0f
                        }
                        mapController.addOverlay(milestoneMarker)
                    }
                }
            }
            // ---------------- 起点 / 终点 ----------------
            val startGpsPoint = workoutGpsPointFinal.firstOrNull()
            if (startGpsPoint != null) {
                // The start and end markers are built from the optimized points, not the raw
                // input, so they sit where the drawn line begins and ends.
                val startLatLng = GeoPoint(startGpsPoint.latitude!!, startGpsPoint.longitude!!, startGpsPoint.altitude!!)
                val startMarker = com.prisavan.module_service.map.Marker(startLatLng).apply {
                    iconResourceId = R.drawable.app_main_workouts_gps_type_start_icon
                    anchor = Pair(0.5f, 0.4f)
                }
                mapController.addOverlay(startMarker)
            }

            if (done) {
                val endGpsPoint = workoutGpsPointFinal.lastOrNull()
                if (endGpsPoint != null) {
                    val endLatLng = GeoPoint(endGpsPoint.latitude!!, endGpsPoint.longitude!!, endGpsPoint.altitude!!)
                    val endMarker = com.prisavan.module_service.map.Marker(endLatLng).apply {
                        iconResourceId = R.drawable.app_main_workouts_gps_type_end_icon
                        anchor = Pair(0.5f, 0.3f)
                        zIndex = 10f
                    }
                    mapController.addOverlay(endMarker)
                }
            }

        } catch (e: Exception) {
            Logger.error("【WorkoutRoute】 绘制轨迹出错", e)
        }
    }

    /**
     * Repeats drawGpsRoute's point walk for points the caller has already converted and optimized:
     * there is no WGS84 conversion, no trajectory optimization and no milestones. isTurnBackTrack
     * comes from the caller instead of being derived from the points. Caller markers are added
     * before the optional start and end markers.
     */
    fun drawVideoGpsRoute(
        mapController: MapController,
        workoutGpsPointFinal: List<DeviceWorkoutGpsPoint>,
        isStart: Boolean = false,
        isEnd: Boolean = false,
        markers: List<Marker>? = null,
        workoutType: WorkoutType? = null,
        isTurnBackTrack: Boolean = false,
        averagePace:Double? = null,
        averageSpeed:Double? = null
    ) {
        try {
            val isOutdoorCycling = workoutType == WorkoutType.OutdoorCycling

            // An empty list returns before any drawing.
            val firstPoint: DeviceWorkoutGpsPoint = workoutGpsPointFinal.firstOrNull() ?: return

            // 记录上一段的折返状态
            var lastSectionTurnBackState = firstPoint.turnBack == true


            var geoList = mutableListOf<GeoPoint>()  // 当前轨迹点
            var geoColors = mutableListOf<Int>()       // 当前轨迹颜色
            val lineListPace = mutableListOf<Double>()

            // isLastSuspended, declared next, plays the role of drawGpsRoute's isStart: it records
            // whether the previous point was suspended.
            var prevGpsPoint = firstPoint
            // 上一个点是否为暂停点
            var isLastSuspended = false
            var lineColor = 0xFFE4FD0B.toInt()

            workoutGpsPointFinal.forEachIndexed { index, pointGps ->
                var second = (pointGps.time!! - prevGpsPoint.time!!) / 1000

                if (second <= 0) second = 1

                var pace = if (isOutdoorCycling) {
                    LocationUtils.calculateSpeed(
                        prevGpsPoint.latitude!!, prevGpsPoint.longitude!!,
                        pointGps.latitude!!, pointGps.longitude!!, second
                    )
                } else {
                    LocationUtils.calculateSecondsPerKilometer(
                        prevGpsPoint.latitude!!, prevGpsPoint.longitude!!,
                        pointGps.latitude!!, pointGps.longitude!!, second
                    ) / 60
                }
                if (pace == Double.POSITIVE_INFINITY) {
                    pace = AVERAGE_RATE
                }

                lineListPace.add(pace)

                // ------------------------------
                // 有折返跑，使用折返颜色
                // ------------------------------
                if (isTurnBackTrack) {

                    // Same turn-back handling as in drawGpsRoute: at a turnBack change the open
                    // points are flushed in the previous color, and the new segment reopens with
                    // the previous and current points.
                    if (pointGps.turnBack != lastSectionTurnBackState && index > 0) {

                        if (geoList.size >= 2) {
                            val polyline = Polyline(ArrayList(geoList))
                            polyline.color = if (lastSectionTurnBackState) 0xFF1C81F7.toInt() else 0xFFF70101.toInt()
                            polyline.width = LINE_WIDTH
                            mapController.addOverlay(polyline)
                        }

                        geoList.clear()

                        if (index - 1 > 0) {
                            try {
                                val p = workoutGpsPointFinal[index - 1]
                                geoList.add(GeoPoint(p.latitude!!, p.longitude!!, p.altitude!!))
                            } catch (_: Exception) {}
                        }

                        geoList.add(GeoPoint(pointGps.latitude!!, pointGps.longitude!!, pointGps.altitude!!))

                        lastSectionTurnBackState = pointGps.turnBack
                    }

                    when {

                        // 普通轨迹
                        !isLastSuspended && !pointGps.suspended -> {
                            geoList.add(GeoPoint(pointGps.latitude!!, pointGps.longitude!!, pointGps.altitude!!))
                            if (index == workoutGpsPointFinal.size - 1) {
                                drawSegment(mapController, geoList, lastSectionTurnBackState, false)
                            }
                        }

                        // 普通 → 暂停
                        !isLastSuspended && pointGps.suspended -> {
                            geoList.add(GeoPoint(pointGps.latitude!!, pointGps.longitude!!, pointGps.altitude!!))
                            drawSegment(mapController, geoList, lastSectionTurnBackState, false)
                            geoList = mutableListOf()
                            geoList.add(GeoPoint(pointGps.latitude!!, pointGps.longitude!!, pointGps.altitude!!))
                        }

                        // 暂停 → 普通
                        isLastSuspended && !pointGps.suspended -> {
                            geoList.add(GeoPoint(pointGps.latitude!!, pointGps.longitude!!, pointGps.altitude!!))
                            drawSegment(mapController, geoList, lastSectionTurnBackState, true)
                            geoList = mutableListOf()
                            geoList.add(GeoPoint(pointGps.latitude!!, pointGps.longitude!!, pointGps.altitude!!))
                        }

                        // 暂停中
                        isLastSuspended && pointGps.suspended -> {
                            geoList.add(GeoPoint(pointGps.latitude!!, pointGps.longitude!!, pointGps.altitude!!))
                            if (index == workoutGpsPointFinal.size - 1) {
                                drawSegment(mapController, geoList, lastSectionTurnBackState, true)
                            }
                        }
                    }
                    isLastSuspended = pointGps.suspended
                    prevGpsPoint = pointGps
                    return@forEachIndexed
                }

                // ------------------------------
                // 无折返跑，使用渐变颜色
                // ------------------------------
                // 每 10 个点计算一次渐变颜色
                if (index % 10 == 0) {
                    // With isTurnBackTrack false in this branch, getLineColor ignores turnBack and
                    // picks a pace or speed band.
                    lineColor = getLineColor(get10PointAvg(lineListPace), pointGps.turnBack,isTurnBackTrack, isOutdoorCycling)
                }
                geoColors.add(lineColor)

                when {
                    // 正常轨迹（非暂停）
                    !isLastSuspended && !pointGps.suspended -> {
                        geoList.add(GeoPoint(pointGps.latitude!!, pointGps.longitude!!, pointGps.altitude!!))

                        // 如果是最后一个点，绘制剩余轨迹
                        if (index == workoutGpsPointFinal.size - 1) {
                            // Ending while moving is drawn only at the last index, with the
                            // gradient colors collected since the last flush.
                            drawGradientSegment(mapController, geoList, geoColors, getAveragePace(isOutdoorCycling,averagePace,averageSpeed,lineListPace), pointGps.turnBack,isTurnBackTrack)
                        }
                    }

                    // 普通轨迹 -> 暂停点
                    !isLastSuspended && pointGps.suspended -> {
                        // 添加暂停点到当前段末尾
                        geoList.add(GeoPoint(pointGps.latitude!!, pointGps.longitude!!, pointGps.altitude!!))

                        // 绘制当前段（含暂停点）
                        drawGradientSegment(mapController, geoList, geoColors, getAveragePace(isOutdoorCycling,averagePace,averageSpeed,lineListPace), pointGps.turnBack,isTurnBackTrack)

                        // 初始化新段，暂停点作为起点
                        geoList = mutableListOf()
                        geoColors = mutableListOf()
                        geoList.add(GeoPoint(pointGps.latitude!!, pointGps.longitude!!, pointGps.altitude!!))
                    }

                    // 暂停点 -> 正常轨迹
                    isLastSuspended && !pointGps.suspended -> {
                        // 添加当前点到新段
                        geoList.add(GeoPoint(pointGps.latitude!!, pointGps.longitude!!, pointGps.altitude!!))

                        drawSegment(mapController, geoList, lastSectionTurnBackState, true)

                        // 初始化新段
                        geoList = mutableListOf()
                        geoColors = mutableListOf()
                        geoList.add(GeoPoint(pointGps.latitude!!, pointGps.longitude!!, pointGps.altitude!!))
                    }

                    // 暂停点 -> 暂停点
                    isLastSuspended && pointGps.suspended -> {
                        // 添加到当前段
                        geoList.add(GeoPoint(pointGps.latitude!!, pointGps.longitude!!, pointGps.altitude!!))

                        // 如果是最后一个点，绘制剩余轨迹
                        if (index == workoutGpsPointFinal.size - 1) {
                            drawSegment(mapController, geoList, lastSectionTurnBackState, true)
                        }
                    }
                }
                isLastSuspended = pointGps.suspended
                prevGpsPoint = pointGps
            }

            // Extra markers go on before the start and end markers, which is the reverse of
            // drawVideoRoute's order.
            markers?.let {
                it.forEach { marker ->
                    mapController.addOverlay(marker)
                }
            }

            if (isStart) {
                // ---------------- 起点 / 终点 ----------------
                val startGpsPoint = workoutGpsPointFinal.firstOrNull()
                if (startGpsPoint != null) {
                    val startLatLng = GeoPoint(startGpsPoint.latitude!!, startGpsPoint.longitude!!, startGpsPoint.altitude!!)
                    val startMarker = com.prisavan.module_service.map.Marker(startLatLng).apply {
                        iconResourceId = R.drawable.app_main_workouts_gps_type_start_icon
                        anchor = Pair(0.5f, 0.4f)
                    }
                    mapController.addOverlay(startMarker)
                }
            }

            if (isEnd) {
                val endGpsPoint = workoutGpsPointFinal.lastOrNull()
                if (endGpsPoint != null) {
                    val endLatLng = GeoPoint(endGpsPoint.latitude!!, endGpsPoint.longitude!!, endGpsPoint.altitude!!)
                    val endMarker = com.prisavan.module_service.map.Marker(endLatLng).apply {
                        iconResourceId = R.drawable.app_main_workouts_gps_type_end_icon
                        // No zIndex is set on this end marker, unlike the end marker in
                        // drawGpsRoute.
                        anchor = Pair(0.5f, 0.3f)
                    }
                    mapController.addOverlay(endMarker)
                }
            }

        } catch (e: Exception) {
            Logger.error("【WorkoutRoute】 绘制轨迹出错", e)
        }
    }

    /**
     * 轨迹平滑：存在有效暂停区间时把GPS点转为定位点，再分别做轨迹优化
     */
    fun pathSmoothTrack(deviceWorkoutWithPoint: DeviceWorkoutWithPoint): DeviceWorkoutWithPoint {
        // Mutates and returns the same DeviceWorkoutWithPoint. When there are GPS points and at
        // least one pause longer than ten seconds, the GPS points are copied into
        // workoutLocations, replacing any existing list, and the GPS list is cleared, so the data
        // takes the location path. workoutLocations, whether original or just built, is then
        // optimized with TrackUtil.optimize.
        try {
            if (deviceWorkoutWithPoint.workoutGpsPoints != null) {
                if (deviceWorkoutWithPoint.workoutGpsPoints.isNotEmpty()) {
                    // checkSuspendedSections is used only as a test here; the sections stored on
                    // the object keep their original content and order.
                    if (deviceWorkoutWithPoint.suspendedSections != null && checkSuspendedSections(deviceWorkoutWithPoint.suspendedSections.toList()).isNotEmpty()) {

                        val workoutLocations = mutableListOf<DeviceWorkoutLocation>()
                        deviceWorkoutWithPoint.workoutGpsPoints.forEach {
                            workoutLocations.add(
                                DeviceWorkoutLocation().apply {
                                    // The suspended flag is not copied into the new locations;
                                    // splitWorkoutLocationListWithSuspended can set it again from
                                    // the sections when they are drawn.
                                    latitude = it.latitude!!
                                    longitude = it.longitude!!
                                    id = it.id
                                    workoutId = it.workoutId
                                    altitude = it.altitude!!
                                    WGS84 = it.WGS84
                                    time = it.time!!
                                }
                            )
                        }
                        deviceWorkoutWithPoint.workoutLocations = workoutLocations

                        // The list is cleared in place, which also makes the optimizeWithGPS check
                        // below skip.
                        deviceWorkoutWithPoint.workoutGpsPoints.clear()
                    }

                    if (deviceWorkoutWithPoint.workoutGpsPoints.isNotEmpty()) {
                        // Without qualifying pauses, the GPS points stay in place and are replaced
                        // by the result of TrackUtil.optimizeWithGPS.
                        deviceWorkoutWithPoint.workoutGpsPoints = TrackUtil.optimizeWithGPS(deviceWorkoutWithPoint.workoutGpsPoints)
                    }
                }
            }


            if (deviceWorkoutWithPoint.workoutLocations != null && deviceWorkoutWithPoint.workoutLocations.isNotEmpty()) {
                deviceWorkoutWithPoint.workoutLocations = TrackUtil.optimize(deviceWorkoutWithPoint.workoutLocations)
            }

        } catch (e: Exception) {
            // 优化失败时返回已处理的数据
        }

        // Any exception, including a !! on a null coordinate or time, is swallowed. The object is
        // returned in whatever state it had reached, so locations may already be replaced while
        // the GPS points are not yet cleared or optimized.
        return deviceWorkoutWithPoint
    }

    /**
     * 过滤出时长超过10秒的暂停区间，并按开始时间排序
     */
    private fun checkSuspendedSections(workoutSuspendedSections:List<DeviceWorkoutSuspendedSection>):List<DeviceWorkoutSuspendedSection>{
        // Keeps only sections with both times set and a length over 10 * 1000, then sorts them by
        // start time. Example: 1000 to 11000 lasts exactly 10000 and is dropped, while 1000 to
        // 11001 is kept.
        val sections = mutableListOf<DeviceWorkoutSuspendedSection>()
        workoutSuspendedSections.forEach {
            if (it.startTime != null && it.endTime != null) {
                if (it.endTime!! - it.startTime!! > 10 * 1000) {
                    sections.add(it)
                }
            }
        }
        return sections.sortedBy { it.startTime }
    }
    
    /**
     * 根据暂停区间和GPS点分割轨迹点列表（包含暂停状态标记）
     * @param workoutLocationList GPS定位点列表
     * @param workoutSuspendedSections 暂停区间列表
     * @return 分割后的轨迹段列表（会设置每个点的suspended标记）
     */
    fun splitWorkoutLocationListWithSuspended(
        workoutLocationList: List<DeviceWorkoutLocation>,
        workoutSuspendedSections: List<DeviceWorkoutSuspendedSection>
    ): List<List<DeviceWorkoutLocation>> {

        // Only sections that pass the ten-second filter split the track. With none left, or no
        // points, the whole list is returned as one segment and no point is flagged.
        val suspendedSectionList = checkSuspendedSections(workoutSuspendedSections)

        if (workoutLocationList.isNotEmpty() && suspendedSectionList.isNotEmpty()) {
            // suspendedItemIndex collects boundary indices, up to two per section: the first point
            // at or after the pause start, and the first point after the pause end. The points
            // must be in time order for these boundaries to make sense.
            val suspendedItemIndex = mutableListOf<Int>()
            //遍历覆盖数据
            val suspendedItemListCount = suspendedSectionList.size

            val pointCount = workoutLocationList.size
            // pointIndexTag lets each section resume scanning where the previous section's end was
            // found. It advances only when a point after that end exists.
            var pointIndexTag = 0
            for (suspendedItemIndex1 in 0 until suspendedItemListCount) {
                val suspendedModel = suspendedSectionList[suspendedItemIndex1]

                var isFirst = false

                for (pointIndex in pointIndexTag until pointCount) {
                    val trackPoint = workoutLocationList[pointIndex]

                    val trackPointTime = trackPoint.time

                    // isFirst ensures that only one start boundary is recorded per section.
                    if (!isFirst && trackPointTime >= suspendedModel.startTime!!) {
                        suspendedItemIndex.add(pointIndex)
                        isFirst = true
                    }

                    if (trackPointTime >= suspendedModel.startTime!! && trackPointTime <= suspendedModel.endTime!!) {
                        // This sets suspended = true on the caller's own objects, so any later use
                        // of the same list sees these flags.
                        workoutLocationList[pointIndex].suspended = true
                    }

                    // The first point after the pause end is both the end boundary and the place
                    // where the next section's scan starts. When the pause runs past the last
                    // point, no end boundary is added for it.
                    if (trackPointTime > suspendedModel.endTime!!) {
                        suspendedItemIndex.add(pointIndex)
                        pointIndexTag = pointIndex
                        break
                    }
                }

            }

            val suspendedLastModel = suspendedItemIndex.lastOrNull()
            val trackPointListCount=workoutLocationList.size
            // Boundaries are always indices below the list size, so the size is appended as the
            // final boundary and the last slice reaches the final point.
            if (suspendedLastModel == null || suspendedLastModel != trackPointListCount) {
                suspendedItemIndex.add(workoutLocationList.size)
            }

            val pointListList= mutableListOf<List<DeviceWorkoutLocation>>()
            // Worked example: points at 0, 5, …, 45 s (indices 0–9) and one pause from 12 to 30 s
            // mark indices 3–6 as suspended and give boundaries 3, 7 and 10. The slices are
            // indices 0–2 (active); a paused slice made of a clone of index 2, indices 3–6 and a
            // clone of index 7; and indices 7–9 (active).
            suspendedItemIndex.forEachIndexed { i, item ->
                var pointList: List<DeviceWorkoutLocation> = mutableListOf()
                if (i == 0) {
                    pointList = workoutLocationList.subList(0, item)
                } else  {
                    // A slice counts as paused when its last point is flagged. The neighbouring
                    // points are added as clones marked suspended, so the dotted line meets both
                    // solid segments without flagging the original points.
                    if (workoutLocationList[item - 1].suspended) {
                        // 开始点
                        val pointArray = mutableListOf<DeviceWorkoutLocation>()
                        // No leading clone is added when the pause slice starts at index 0.
                        if ((suspendedItemIndex[i-1]-1)>=0){
                            val startPoint = workoutLocationList[suspendedItemIndex[i-1]-1]
                            val startPointCopy =startPoint.clone()
                            startPointCopy.suspended=true
                            pointArray.add(startPointCopy)
                        }

                        pointArray.addAll(workoutLocationList.subList(suspendedItemIndex[i-1], item))
                        // 结束点
                        if(item<workoutLocationList.size){
                            // A trailing clone is added only when a point exists after the slice,
                            // so a pause that runs to the end of the track has none.
                            val endPoint = workoutLocationList[item]
                            val endPointCopy =endPoint.clone()
                            endPointCopy.suspended=true
                            pointArray.add(endPointCopy)
                        }
                        pointList=pointArray
                    }else{
                        pointList = workoutLocationList.subList(suspendedItemIndex[i-1], item)
                    }
                }

                // Zero-length slices are dropped, for example the first slice when the track
                // starts inside a pause and its first boundary is 0.
                if (pointList.isNotEmpty()) {
                    pointListList.add(pointList)
                }
            }

            return pointListList
        } else {
            // 没有暂停区间，整个轨迹为正常状态
            return listOf(workoutLocationList.toList())
        }
    }
    
    /**
     * 获取线条颜色
     * @param pace 配速或速度
     * @param turnBack 当前点是否处于返航
     * @param isTurnBackTrack 是否为折返轨迹
     * @param isOutdoorCycling 是否为骑行
     * @return 颜色值
     */
    private fun getLineColor(pace: Double,turnBack: Boolean = false,isTurnBackTrack:Boolean = false, isOutdoorCycling: Boolean = false): Int {
        // With an offline-map product config and a turn-back track, pace is ignored and one of the
        // two turn-back colors is returned; each such call also logs its choice.
        if (DeviceConfigManager.getProductConfigs().hasOfflineMap && isTurnBackTrack){
            if (turnBack) {
                DeviceLogger.info("trackdev--- 是否定位返航  true----0xFF1C81F7")
                return 0xFF1C81F7.toInt()
            } else {
                DeviceLogger.info("trackdev--- 是否定位返航  false----0xFFF70101")
                return 0xFFF70101.toInt()
            }
        }
        // Cycling bands use thresholds above 28, above 22 and above 15, plus a fourth color for
        // everything else. Running bands use thresholds above 7, above 6 and above 5, plus a
        // fourth color for everything else. The same four colors are assigned in opposite order in
        // the two cases. Example: running 6.5 picks the above-6 color, and cycling 18 picks the
        // above-15 color.
        return if (isOutdoorCycling) {
             when {
                pace > 28 -> 0xFFFF3A06.toInt()
                pace > 22 -> 0xFFFB8223.toInt()
                pace > 15 -> 0xFFFEC724.toInt()
                else -> 0xFF56E753.toInt()
            }
        } else {
                     when {
                pace > 7 -> 0xFF56E753.toInt()
                pace > 6 -> 0xFFFEC724.toInt()
                pace > 5 -> 0xFFFB8223.toInt()
                else -> 0xFFFF3A06.toInt()
            }
        }
    }
    

    
    /**
     * 计算最近10个点的平均值
     * @param lineListPace 配速/速度列表
     * @return 平均值
     */
    private fun get10PointAvg(lineListPace: List<Double>): Double {
        // The list must not be empty, because the last element is read first; every caller appends
        // a value just before calling. With ten or fewer values the result is simply the latest
        // value. From eleven values on it is the mean of the last ten. Example: with 3 values it
        // returns element 2; with 11 values it averages elements 1 to 10.
        var avg = lineListPace[lineListPace.size - 1]
        if (lineListPace.size > 10) {
            avg = 0.0
            var count = 0
            for (i in 0..9) {
                count++
                avg += lineListPace[lineListPace.size - count]
            }
            avg /= 10
        }
        return avg
    }

    private fun getAveragePace(
        isOutdoorCycling: Boolean,
        averagePace: Double?,
        averageSpeed: Double?,
        lineListPace: List<Double>
    ): Double {
        // A passed average is used only when it matches the mode: averageSpeed for cycling,
        // averagePace otherwise; a mismatched one is ignored. The fallback mean divides by the
        // list size; callers always pass a non-empty list.
        if (isOutdoorCycling && averageSpeed != null) {
            return averageSpeed
        }

        if (!isOutdoorCycling && averagePace != null) {
            return averagePace
        }

        var sum = 0.0
        for (pace in lineListPace) {
            sum += pace
        }

        return sum / lineListPace.size
    }

    
    /**
     * 绘制单段轨迹（普通跑步/暂停段）
     */
    private fun drawSegment(
        mapController: MapController,
        points: List<GeoPoint>,
        isTurnBack: Boolean,
        isSuspended: Boolean
    ) {
        // Fewer than two points draw nothing, so the one-point segments left after transitions do
        // not produce overlays.
        if (points.size < 2) return
        
        val polyline = com.prisavan.module_service.map.Polyline(points)
        
        // Paused lines ignore isTurnBack; only solid lines choose their color from it.
        if (isSuspended) {
            // 暂停段：灰色虚线
            polyline.color = 0xFFC8C8C8.toInt()
            polyline.isDottedLine = true
        } else {
            // 普通轨迹：根据折返状态设置颜色
            // turnBack=true 蓝色（0xFF1C81F7），turnBack=false 红色（0xFFF70101）
            polyline.color = if (isTurnBack) 0xFF1C81F7.toInt() else 0xFFF70101.toInt()
        }
        
        polyline.width = LINE_WIDTH
        mapController.addOverlay(polyline)
    }
    
    /**
     * 绘制带渐变颜色的轨迹段（按每10个点计算的颜色分段）
     */
    private fun drawGradientSegment(
        mapController: MapController,
        points: List<GeoPoint>,
        colors: List<Int>,
        pace: Double,
        isTurnBack: Boolean,
        hasTurnBackStyle: Boolean
    ) {
        // Fewer than two points draw nothing, as in drawSegment.
        if (points.size < 2) return
        
        // 创建 Polyline，基础颜色由平均配速决定
        val polyline = com.prisavan.module_service.map.Polyline(points)
        // The cycling argument is false, so when hasTurnBackStyle does not lead to a turn-back
        // color, the base color comes from the non-cycling pace bands. The per-point colors in
        // colorValues come from the caller.
        polyline.color = getLineColor(pace, isTurnBack,hasTurnBackStyle, false)
        polyline.colorValues = colors
        polyline.width = LINE_WIDTH
        
        mapController.addOverlay(polyline)
    }
}
