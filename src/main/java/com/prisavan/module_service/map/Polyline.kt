/*
 * A line overlay through the given points, with optional color, colorValues list, width and dotted
 * style.
 */
package com.prisavan.module_service.map

class Polyline(val points: List<GeoPoint>) : Overlay {

    var color: Int? = null
    var width: Float? = null
    var colorValues:List<Int>? = null
    var isDottedLine: Boolean? = null

}
