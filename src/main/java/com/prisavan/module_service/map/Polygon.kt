package com.prisavan.module_service.map

/**
 * A closed area; a null property means not specified.
 */
class Polygon(val points: List<GeoPoint>) : Overlay {

    var fillColor: Int? = null
    var strokeColor: Int? = null
    var strokeWidth: Float? = null
}
