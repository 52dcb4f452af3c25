/*
 * Adapts a Huawei Marker to MarkerMapOverlay; moves use only latitude and longitude, so altitude
 * is ignored.
 */
package com.prisavan.module_service.map

import com.huawei.hms.maps.model.LatLng
import com.huawei.hms.maps.model.Marker

/**
 * 华为地图覆盖物
 */
class HuaweiMarkerMapOverlay(private val marker: Marker) : MarkerMapOverlay {
    override fun setPosition(geoPoint: GeoPoint) {
        marker.position = LatLng(geoPoint.latitude, geoPoint.longitude)
    }

    override fun remove() {
        marker.remove()
    }
}
