/*
 * Receives a MapController once the map is ready; getLocation may return null.
 */
package com.prisavan.module_service.map

import android.location.Location

interface OnStillMapReadyCallback {

    fun getLocation(): Location?

    fun onMapReady(mapController: MapController)

}
