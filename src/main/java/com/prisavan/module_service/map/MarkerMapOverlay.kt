package com.prisavan.module_service.map

/**
 * A marker placed on a map, which can be moved or removed.
 */
interface MarkerMapOverlay {
    fun setPosition(geoPoint: GeoPoint)

    fun remove()
}
