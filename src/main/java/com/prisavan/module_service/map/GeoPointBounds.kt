/*
 * Pairs a southwest and a northeast corner to describe a rectangular area.
 */
package com.prisavan.module_service.map

data class GeoPointBounds(
    val southwest: GeoPoint,
    val northeast: GeoPoint
)
