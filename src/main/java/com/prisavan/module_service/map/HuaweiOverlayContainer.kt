/*
 * Keeps the Huawei markers, polylines and polygons that callers register, so they can later be
 * taken off the map and forgotten together. Each remove method first calls remove() on the map
 * object and then drops it from its list. clearAll does this for all three lists.
 */
package com.prisavan.module_service.map

import com.huawei.hms.maps.model.Marker
import com.huawei.hms.maps.model.Polygon
import com.huawei.hms.maps.model.Polyline

/**
 * 华为地图地图覆盖物容器
 */
class HuaweiOverlayContainer {
    val markers = mutableListOf<Marker>()
    val polylines = mutableListOf<Polyline>()
    val polygons = mutableListOf<Polygon>()

    // 添加Marker
    fun addMarker(marker: Marker) {
        markers.add(marker)
    }

    // 添加Polyline
    fun addPolyline(polyline: Polyline) {
        polylines.add(polyline)
    }

    // 添加Polygon
    fun addPolygon(polygon: Polygon) {
        polygons.add(polygon)
    }

    // 删除单个Marker（地图上移除 + 容器中移除）
    fun removeMarker(marker: Marker) {
        marker.remove()
        // A marker that was never tracked is still taken off the map; the list removal then has no
        // effect.
        markers.remove(marker)
    }

    // 批量删除所有Marker
    fun removeMarkers() {
        // Every item is removed from the map before clear(), so the list is not changed while
        // forEach is iterating over it.
        markers.forEach { it.remove() }
        markers.clear()
    }

    fun removePolyline(polyline: Polyline) {
        polyline.remove()
        polylines.remove(polyline)
    }

    // 批量删除所有Polyline
    fun removePolylines() {
        polylines.forEach { it.remove() }
        polylines.clear()
    }

    // 删除单个Polygon
    fun removePolygon(polygon: Polygon) {
        polygon.remove()
        polygons.remove(polygon)
    }

    // 批量删除所有Polygon
    fun removePolygons() {
        polygons.forEach { it.remove() }
        polygons.clear()
    }

    fun clearAll() {
        removeMarkers()
        removePolylines()
        removePolygons()
    }

    // 获取容器中总覆盖物数量
    fun size(): Int = markers.size + polylines.size + polygons.size

    // 查询指定Marker
    fun findMarkerById(id: String): Marker? {
        // Searches the list in order and returns the first marker whose id matches, or null if
        // none does.
        return markers.firstOrNull { it.id == id }
    }
}
