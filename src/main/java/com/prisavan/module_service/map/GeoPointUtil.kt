/*
 * Measures and samples map tracks. It sums AMap line distances between consecutive points and
 * builds JTS line geometries from the same points. It then uses JTS length-indexed lookup to place
 * evenly spaced milestones along those lines. Each milestone method takes a distance total, either
 * computed here or passed in, turns each multiple of the interval into a share of that total, and
 * applies the share to the geometry's own length. Other helpers give a centroid, bounds and corner
 * lists, and a smoothed path that falls back to the input. Every geometry here stores latitude as
 * x and longitude as y.
 */
package com.prisavan.module_service.map

import com.amap.api.location.CoordinateConverter
import com.amap.api.location.DPoint
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.LatLngBounds
import com.prisavan.module_service.bean.DeviceWorkoutGpsPoint
import com.prisavan.module_service.util.DeviceLogger
import org.locationtech.jts.algorithm.Centroid
import org.locationtech.jts.geom.Coordinate
import org.locationtech.jts.geom.GeometryFactory
import org.locationtech.jts.geom.LineString
import org.locationtech.jts.geom.MultiLineString
import org.locationtech.jts.geom.PrecisionModel
import org.locationtech.jts.linearref.LengthLocationMap

object GeoPointUtil {
    /**
     * Every geometry built here uses this factory. The floating precision model leaves coordinates
     * unrounded, and 4326 is only an SRID tag, since JTS still measures in plain coordinate units.
     */
    private val geometryFactory = GeometryFactory(PrecisionModel(), 4326)
    /**
     * Computes the centroid of the track as a line, weighted by segment length. A list of zero or
     * one point gives an empty line whose centroid is null, so the first point is copied instead,
     * or (0, 0) is returned when the list is empty.
     */
    fun calculateCentroid(geoPointList: List<GeoPoint>): GeoPoint {
        val lineString = createLineString(geoPointList)
        val centroid = Centroid.getCentroid(lineString)
            ?: return geoPointList.firstOrNull()?.let { GeoPoint(it.latitude, it.longitude, it.altitude) }
                ?: GeoPoint(0.0, 0.0)
        return GeoPoint(centroid.x, centroid.y, centroid.z)
    }

    fun calculateMilestones(geoPointListList: List<List<GeoPoint>>, interval: Double): List<GeoPoint> {
        val milestones = mutableListOf<GeoPoint>()
        val totalDistance = calculateMultiDistance(geoPointListList)
        // Only whole intervals count: a total of 2500 with an interval of 1000 gives 2. A total
        // shorter than one interval gives 0, so with a positive interval the loop never divides by
        // a zero total.
        val milestoneCount = (totalDistance / interval).toInt()
        val multiLineString = createMultiLineString(geoPointListList)
        val multiLineStringLength = multiLineString.length
        for (i in 1..milestoneCount) {
            // Maps the i-th mark to the same share of the geometry's length. In the 2500/1000
            // case, i = 1 and i = 2 land at 0.4 and 0.8 of multiLineStringLength, and
            // LengthLocationMap walks the components in order to reach that spot.
            val milestoneLocation = LengthLocationMap.getLocation(multiLineString, multiLineStringLength * (interval * i / totalDistance))
            val milestone = milestoneLocation.getCoordinate(multiLineString)
            milestones += GeoPoint(milestone.x, milestone.y, milestone.z)
        }
        return milestones
    }

    /**
     * Places milestones the same way as calculateMilestones, but the share uses the caller's
     * totalDistance. A total larger than the summed point distances therefore moves every
     * milestone proportionally earlier on the line.
     */
    fun calculateMilestonesWithDistance(
        geoPointListList: List<List<GeoPoint>>,
        totalDistance: Double,
        interval: Double
    ): List<GeoPoint> {
        val milestones = mutableListOf<GeoPoint>()
        val milestoneCount = (totalDistance / interval).toInt()
        val multiLineString = createMultiLineString(geoPointListList)
        val multiLineStringLength = multiLineString.length
        for (i in 1..milestoneCount) {
            val milestoneLocation = LengthLocationMap.getLocation(multiLineString, multiLineStringLength * (interval * i / totalDistance))
            val milestone = milestoneLocation.getCoordinate(multiLineString)
            milestones += GeoPoint(milestone.x, milestone.y, milestone.z)
        }
        return milestones
    }

    /**
     * Works like calculateMilestones, but on one flat list of device GPS points treated as a
     * single unbroken line.
     */
    fun calculateMilestonesGPS(geoPointListList: List<DeviceWorkoutGpsPoint>, interval: Double): List<GeoPoint> {
        val milestones = mutableListOf<GeoPoint>()
        val totalDistance = calculateDistanceGPS(geoPointListList)
        DeviceLogger.info("calculateMilestonesGPS=totalDistance=$totalDistance")
        val milestoneCount = (totalDistance / interval).toInt()
        val multiLineString = createMultiLineStringGps(geoPointListList)
        val multiLineStringLength = multiLineString.length
        for (i in 1..milestoneCount) {
            val milestoneLocation = LengthLocationMap.getLocation(multiLineString, multiLineStringLength * (interval * i / totalDistance))
            val milestone = milestoneLocation.getCoordinate(multiLineString)
            milestones += GeoPoint(milestone.x, milestone.y, milestone.z)
        }
        return milestones
    }

    fun calculateMilestonesGPSWithDistance(
        geoPointListList: List<DeviceWorkoutGpsPoint>,
        totalDistance: Double,
        interval: Double,
        realDistance: Double
    ): List<GeoPoint> {
        val milestones = mutableListOf<GeoPoint>()
        DeviceLogger.info("calculateMilestonesGPS=totalDistance=$totalDistance")
        val milestoneCount = (totalDistance / interval).toInt()
        // This count comes from realDistance; when it is higher than the count from totalDistance,
        // one extra point is added after the loop.
        val realMilestoneCount = (realDistance / interval).toInt()
        val multiLineString = createMultiLineStringGps(geoPointListList)
        val multiLineStringLength = multiLineString.length
        for (i in 1..milestoneCount) {
            val milestoneLocation = LengthLocationMap.getLocation(multiLineString, multiLineStringLength * (interval * i / totalDistance))
            val milestone = milestoneLocation.getCoordinate(multiLineString)
            val latitude = milestone.x
            val longitude = milestone.y
            val altitude = milestone.z
            milestones += GeoPoint(latitude, longitude, altitude)
        }

        // Appends the second-to-last GPS point as one extra milestone, however large the gap
        // between the counts. For example, totalDistance 2900, realDistance 3100 and interval 1000
        // give counts 2 and 3, so the result is two interpolated points plus that point. The size
        // check keeps index size - 2 valid.
        if (milestoneCount < realMilestoneCount && geoPointListList.size > 2) {
            val lastItem = geoPointListList[geoPointListList.size - 2]
            milestones += GeoPoint(lastItem.latitude, lastItem.longitude, lastItem.altitude)
        }
        return milestones
    }

    /**
     * Sums each list on its own, so no distance is counted across the gap between one list's last
     * point and the next list's first point.
     */
    fun calculateMultiDistance(geoPointListList: List<List<GeoPoint>>): Double {
        var distance = 0.0
        for (geoPointList in geoPointListList) {
            distance += calculateDistance(geoPointList)
        }
        return distance
    }

    fun calculateDistance(geoPointList: List<GeoPoint>): Double {
        var distance = 0.0
        var lastGeoPoint: GeoPoint? = null
        // Walks consecutive pairs; an empty or single-point list returns 0.0.
        for (geoPoint in geoPointList) {
            val previous = lastGeoPoint
            if (previous != null) {
                // If the distance call throws for a pair, that pair adds nothing, yet lastGeoPoint
                // still advances, so measuring resumes from the current point.
                try {
                    distance += CoordinateConverter.calculateLineDistance(
                        DPoint(previous.latitude, previous.longitude),
                        DPoint(geoPoint.latitude, geoPoint.longitude)
                    )
                } catch (e: Exception) {
                }
            }
            lastGeoPoint = geoPoint
        }
        return distance
    }

    fun calculateDistanceGPS(geoPointList: List<DeviceWorkoutGpsPoint>): Double {
        var distance = 0.0
        var lastGeoPoint: DeviceWorkoutGpsPoint? = null
        for (geoPoint in geoPointList) {
            val previous = lastGeoPoint
            if (previous != null) {
                try {
                    distance += CoordinateConverter.calculateLineDistance(
                        DPoint(previous.latitude, previous.longitude),
                        DPoint(geoPoint.latitude, geoPoint.longitude)
                    )
                } catch (e: Exception) {
                }
            }
            lastGeoPoint = geoPoint
        }
        return distance
    }

    /**
     * Grows an AMap bounds box over every point and returns its southwest and northeast corners as
     * GeoPoints built from latitude and longitude only.
     */
    fun buildGeoPointBounds(geoPointList: List<GeoPoint>): GeoPointBounds {
        val builder = LatLngBounds.builder()
        for (geoPoint in geoPointList) {
            builder.include(LatLng(geoPoint.latitude, geoPoint.longitude))
        }
        val latLngBounds = builder.build()
        return GeoPointBounds(
            GeoPoint(latLngBounds.southwest.latitude, latLngBounds.southwest.longitude),
            GeoPoint(latLngBounds.northeast.latitude, latLngBounds.northeast.longitude)
        )
    }

    /**
     * Works like buildGeoPointBounds, but folds all inner lists into one box.
     */
    fun buildGeoPointsBounds(geoPointList: List<List<GeoPoint>>): GeoPointBounds {
        val builder = LatLngBounds.builder()
        for (points in geoPointList) {
            for (geoPoint in points) {
                builder.include(LatLng(geoPoint.latitude, geoPoint.longitude))
            }
        }
        val latLngBounds = builder.build()
        return GeoPointBounds(
            GeoPoint(latLngBounds.southwest.latitude, latLngBounds.southwest.longitude),
            GeoPoint(latLngBounds.northeast.latitude, latLngBounds.northeast.longitude)
        )
    }

    fun buildGpsPointBounds(geoPointList: List<DeviceWorkoutGpsPoint>): GeoPointBounds {
        val builder = LatLngBounds.builder()
        for (geoPoint in geoPointList) {
            builder.include(LatLng(geoPoint.latitude, geoPoint.longitude))
        }
        val latLngBounds = builder.build()
        return GeoPointBounds(
            GeoPoint(latLngBounds.southwest.latitude, latLngBounds.southwest.longitude),
            GeoPoint(latLngBounds.northeast.latitude, latLngBounds.northeast.longitude)
        )
    }

    /**
     * Builds the other two corners by mixing the stored latitudes and longitudes; the first point
     * is not repeated at the end.
     */
    fun boundToCornerPoint(bound: GeoPointBounds): List<GeoPoint> {
        val list = mutableListOf<GeoPoint>()
        // 顺序：左下、左上、右上、右下
        // 左下
        list.add(GeoPoint(bound.southwest.latitude, bound.southwest.longitude))
        // 左上
        list.add(GeoPoint(bound.northeast.latitude, bound.southwest.longitude))
        // 右上
        list.add(GeoPoint(bound.northeast.latitude, bound.northeast.longitude))
        // 右下
        list.add(GeoPoint(bound.southwest.latitude, bound.northeast.longitude))
        return list
    }

    /**
     * Smooths the path with PathSmoothTool. A list with fewer than two points, a thrown exception,
     * or a null or empty result each return originalPoints itself. Smoothed points carry no
     * altitude.
     */
    fun pathOptimize(originalPoints: List<GeoPoint>): List<GeoPoint> {
        try {
            if (originalPoints.size >= 2) {
                val pathSmoothTool = PathSmoothTool().apply {
                    intensity = 4
                }

                // 转换为高德LatLng列表
                val originalLatLngs = originalPoints.map { geoPoint ->
                    LatLng(geoPoint.latitude, geoPoint.longitude)
                }

                // 转换回GeoPoint列表
                val optimizedGeoPoints = pathSmoothTool.pathOptimize(originalLatLngs)?.map { latLng ->
                    GeoPoint(latLng.latitude, latLng.longitude)
                }

                if (!optimizedGeoPoints.isNullOrEmpty()) {
                    return optimizedGeoPoints
                }
            }
        } catch (e: Exception) {
        }
        // 优化失败时返回原始点
        return originalPoints
    }

    fun pathOptimizeSaiWei(originalPoints: List<GeoPoint>): List<GeoPoint>{
        return originalPoints
    }

    private fun createLineString(geoPointList: List<GeoPoint>): LineString {
        // JTS rejects a line string of exactly one point, so zero or one point yields an empty
        // line with zero length and no centroid.
        return if (geoPointList.size <= 1) {
            geometryFactory.createLineString()
        } else {
            val coordinates = Array(geoPointList.size) {
                val geoPoint = geoPointList[it]
                // Latitude goes into x and longitude into y, and every reader here takes x and y
                // back in that same order.
                Coordinate(geoPoint.latitude, geoPoint.longitude, geoPoint.altitude)
            }
            geometryFactory.createLineString(coordinates)
        }
    }

    private fun createMultiLineString(geoPointListList: List<List<GeoPoint>>): MultiLineString {
        // Adds one component per inner list, in order, so milestone lookup walks the lists one
        // after another; short lists add empty components of zero length.
        val lineStringArray = Array(geoPointListList.size) {
            createLineString(geoPointListList[it])
        }
        return geometryFactory.createMultiLineString(lineStringArray)
    }

    private fun createLineStringGPS(geoPointList: List<DeviceWorkoutGpsPoint>): LineString {
        return if (geoPointList.size <= 1) {
            geometryFactory.createLineString()
        } else {
            val coordinates = Array(geoPointList.size) {
                val geoPoint = geoPointList[it]
                val latitude = geoPoint.latitude
                val longitude = geoPoint.longitude
                val altitude = geoPoint.altitude
                Coordinate(latitude, longitude, altitude)
            }
            geometryFactory.createLineString(coordinates)
        }
    }

    private fun createMultiLineStringGps(geoPointListList: List<DeviceWorkoutGpsPoint>): MultiLineString {
        // Wraps the whole list as one component so GPS milestones use the same multi-line lookup
        // as nested lists.
        val lineStringArray = arrayOf(createLineStringGPS(geoPointListList))
        return geometryFactory.createMultiLineString(lineStringArray)
    }
}
