package com.prisavan.module_service.map

import android.graphics.Bitmap
import com.amap.api.maps.AMap

/**
 * Hands an AMap screenshot on to a MapSnapshotCallback; a null bitmap is not passed on.
 */
class MapScreenShotListener(private val callback: MapSnapshotCallback) : AMap.OnMapScreenShotListener {
    override fun onMapScreenShot(bitmap: Bitmap?) {
        bitmap?.let { callback.onSnapshot(it) }
    }

    override fun onMapScreenShot(bitmap: Bitmap?, status: Int) {
        onMapScreenShot(bitmap)
    }
}
