package com.prisavan.module_service.map

import com.amap.api.maps.model.LatLng

/**
 * Smooths a GPS track: each pass runs a one-dimensional Kalman filter over latitude and longitude;
 * intensity is the number of passes. The first point is kept as it is.
 */
class PathSmoothTool {
    var intensity: Int = 3

    fun pathOptimize(originList: List<LatLng>): List<LatLng>? {
        if (originList.size <= 2) return ArrayList(originList)
        var points = originList
        repeat(intensity) { points = kalmanPass(points) }
        return points
    }

    private fun kalmanPass(list: List<LatLng>): List<LatLng> {
        var lat = list[0].latitude
        var lng = list[0].longitude
        var p = 1.0
        val result = ArrayList<LatLng>(list.size)
        result.add(list[0])
        for (i in 1 until list.size) {
            p += PROCESS_NOISE
            val k = p / (p + MEASUREMENT_NOISE)
            lat += k * (list[i].latitude - lat)
            lng += k * (list[i].longitude - lng)
            p *= 1 - k
            result.add(LatLng(lat, lng))
        }
        return result
    }

    private companion object {
        const val PROCESS_NOISE = 1.0
        const val MEASUREMENT_NOISE = 3.0
    }
}
