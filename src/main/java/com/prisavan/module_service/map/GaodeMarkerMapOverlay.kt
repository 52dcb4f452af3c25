/*
 * Adapts an AMap Marker to MarkerMapOverlay; setPosition copies only the GeoPoint's latitude and
 * longitude into the marker.
 */
package com.prisavan.module_service.map

import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker

/**
 * 高德地图覆盖物
 */
class GaodeMarkerMapOverlay(private val marker: Marker) : MarkerMapOverlay {

    override fun setPosition(geoPoint: GeoPoint) {
        marker.position = LatLng(geoPoint.latitude, geoPoint.longitude)
    }

    override fun remove() {
        marker.remove()
    }
}
