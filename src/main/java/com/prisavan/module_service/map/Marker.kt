/*
 * A map marker at a fixed point; title, snippet, icon, z-index and anchor stay null until set.
 */
package com.prisavan.module_service.map

import android.graphics.Bitmap

class Marker(val point: GeoPoint) : Overlay {

    var title: String? = null
    var snippet: String? = null
    var iconResourceId: Int? = null
    var iconBitmap: Bitmap? = null
    var zIndex: Float? = null
    var anchor: Pair<Float, Float>? = null
}
