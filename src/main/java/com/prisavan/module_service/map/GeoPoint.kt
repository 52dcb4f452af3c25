/*
 * Immutable location sample whose altitude, time and state fall back to defaults when omitted,
 * Java callers included.
 */
package com.prisavan.module_service.map

data class GeoPoint @JvmOverloads constructor(
    val latitude: Double,
    val longitude: Double,
    val altitude: Double = 0.0,
    val time: Long = 0L,
    val state: Boolean = false,
)
