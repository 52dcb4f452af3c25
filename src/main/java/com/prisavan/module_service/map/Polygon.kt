package com.prisavan.module_service.map

/**
 * A closed area; a null property means not specified.
 */
class Polygon(val points: List<GeoPoint>) : Overlay {

    var fillColor: Int? = null
    var strokeColor: Int? = null
    var strokeWidth: Float? = null

    /** For Java callers that give a whole number. */
    fun setStrokeWidth(width: Int) {
        strokeWidth = width.toFloat()
    }
}
