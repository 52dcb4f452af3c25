package com.prisavan.module_service.map

/**
 * Told by a MapFragment when its map can be used.
 */
interface OnMapReadyCallback {
    fun onMapReady(mapController: MapController)
}
