/*
 * Filters incoming location updates and forwards each usable one to subclasses through
 * onRouteLocationChanged. Null locations are dropped, and so are locations whose latitude or
 * longitude is NaN.
 */
package com.prisavan.module_service.kalman.Services

import android.location.Location
import com.prisavan.module_service.kalman.Interfaces.LocationServiceInterface
import kotlin.Pair

abstract class RouteLocationListener: LocationServiceInterface {

    override fun locationChanged(location: Location?) {
        location?.let {
            if(!it.longitude.isNaN() && !it.latitude.isNaN()){
                saveLocation(Pair(it.time, it))
            }

        }
    }

    private fun saveLocation(location: Pair<Long,Location>) {
        onRouteLocationChanged(location.second)
    }

    // Use this method to process location changes
    abstract fun onRouteLocationChanged(location: Location)

}
