/*
 * An abstraction over a map view for placing markers and overlays, clearing them, steering the
 * camera, reading and capping zoom, and drawing a live track. No map engine is named in the calls,
 * but getCropBoxBounds returns a Huawei Maps LatLngBounds. Several camera methods default animated
 * to true, so callers get animation unless they opt out.
 */
package com.prisavan.module_service.map

import android.graphics.Rect
import androidx.fragment.app.FragmentActivity
import com.huawei.hms.maps.model.LatLngBounds

interface MapController {

    /**
     * The result is nullable, so callers must handle a marker that yields no MarkerMapOverlay.
     */
    fun addMarker(marker: Marker): MarkerMapOverlay?

    fun addOverlay(overlay: Overlay)

    fun clear()

    fun clearMarkers()

    fun clearPolylines()

    fun clearPolygons()

    fun setRotateEnabled(enabled: Boolean)

    fun setAllGesturesEnabled(enabled: Boolean)

    fun setLogoPositionBottomCenter()

    fun addMyLocationMarker(geoPoint: GeoPoint)

    fun moveMyLocationMarker(geoPoint: GeoPoint)

    fun clearMyLocationMarker()

    fun addMyLocationMarkerAndMoveTo(geoPoint: GeoPoint)

    fun moveToLocation(geoPoint: GeoPoint, animated: Boolean = true)

    fun moveToBounds(geoPointBounds: GeoPointBounds, padding: Int, animated: Boolean = true)

    fun zoomTo(zoomLevel: Float, animated: Boolean)

    fun scrollBy(xPixel: Float, yPixel: Float, animated: Boolean = true)

    /**
     * The image comes back through the callback, not as a return value.
     */
    fun snapshot(callback: MapSnapshotCallback)

    fun touchListener(callback: CameraChangeCallback)

    fun getCropBoxBounds(cropRect: Rect): LatLngBounds?

    fun moveToMyLocation(animated: Boolean = true, fragmentActivity: FragmentActivity)

    fun getRegionGeoPoint(pointType: Int): GeoPoint

    fun setZoomRange(
        cropRect: Rect,
        maxMetres: Int,
        minMetres: Int,
        defaultMetres: Int,
        center: GeoPoint,
        centerOffset: Int
    )

    /**
     * removeRealtimeTrack and clearTracks are the removal calls that go with this one.
     */
    fun updateRealtimeTrack(
        points: List<GeoPoint>,
        color: Int,
        width: Float
    )

    fun removeRealtimeTrack()

    fun clearTracks()

    fun getMapZoom(): Float

    fun getMapType(): Int

    fun setMapType(mapType:Int)

    fun getMaxZoom(): Float

    fun getMinZoom(): Float

    fun setMaxZoom(zoomLevel: Float)

    fun setMinZoom(zoomLevel: Float)

    /**
     * These are the values used with getMapType and setMapType: none, normal and hybrid.
     */
    companion object {
        const val MAP_TYPE_NONE = 0
        const val MAP_TYPE_NORMAL = 1
        const val MAP_TYPE_HYBRID = 2
    }

}
