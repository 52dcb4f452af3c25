/*
 * Tracks the markers, polylines and polygons placed on an AMap so they can be removed singly, by
 * kind or all at once. Adding only records the overlay, so the caller must already have put it on
 * the map. Removing first takes the overlay off the map with remove(), then drops it from its
 * list.
 */
package com.prisavan.module_service.map

import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.Polygon
import com.amap.api.maps.model.Polyline

class GaodeOverlayContainer {

    private val markerList = mutableListOf<Marker>()
    private val polylineList = mutableListOf<Polyline>()
    private val polygonList = mutableListOf<Polygon>()

    // -------------------- ADD --------------------

    fun addMarker(marker: Marker) {
        markerList.add(marker)
    }

    fun addPolyline(polyline: Polyline) {
        polylineList.add(polyline)
    }

    fun addPolygon(polygon: Polygon) {
        polygonList.add(polygon)
    }

    // -------------------- GET --------------------

    fun getMarkers(): List<Marker> {
        // Returns the live backing list, so later adds and removes show through it.
        return markerList
    }

    fun getPolylines(): List<Polyline> {
        return polylineList
    }

    fun getPolygons(): List<Polygon> {
        return polygonList
    }

    // -------------------- REMOVE --------------------

    fun removeMarker(marker: Marker) {
        marker.remove()
        markerList.remove(marker)
    }

    fun removeMarkers() {
        // Every overlay is taken off the map first, and the list is emptied afterwards, so it is
        // never changed while being iterated.
        markerList.forEach {
            it.remove()
        }
        markerList.clear()
    }

    fun removePolyline(polyline: Polyline) {
        polyline.remove()
        polylineList.remove(polyline)
    }

    fun removePolylines() {
        polylineList.forEach {
            it.remove()
        }
        polylineList.clear()
    }

    fun removePolygon(polygon: Polygon) {
        polygon.remove()
        polygonList.remove(polygon)
    }

    fun removePolygons() {
        polygonList.forEach {
            it.remove()
        }
        polygonList.clear()
    }

    // -------------------- 一键清空 --------------------

    fun clearAll() {
        removeMarkers()
        removePolylines()
        removePolygons()
    }

    // -------------------- 工具 --------------------

    fun size(): Int {
        // Counts overlays of all three kinds; for example, 2 markers, 1 polyline and 0 polygons
        // give 3.
        return markerList.size +
                polylineList.size +
                polygonList.size
    }

    fun findMarkerById(id: String): Marker? {
        // Yields the first tracked marker with a matching id, or null.
        return markerList.firstOrNull {
            it.id == id
        }
    }
}
