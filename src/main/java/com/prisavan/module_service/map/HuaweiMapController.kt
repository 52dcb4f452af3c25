/*
 * Adapts a HuaweiMap to the MapController interface: camera moves, zoom limits, overlays, a
 * realtime track line and a my-location marker that turns with the phone's heading. Marker,
 * polyline and polygon overlays created by addOverlay, addMarker and updateRealtimeTrack are
 * registered with HuaweiOverlayContainer, so the clear methods can remove them by kind. Adding the
 * my-location marker activates PhoneOrientationSource with this controller as listener, and
 * onOrientationChanged then rotates that marker. clearMyLocationMarker deactivates the source
 * before the marker is dropped. lastPhoneOrientationValue carries the last applied heading into
 * any marker created later.
 */
package com.prisavan.module_service.map

import android.graphics.Point
import android.graphics.Rect
import android.os.Handler
import android.os.Looper

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

import com.huawei.hms.maps.CameraUpdateFactory
import com.huawei.hms.maps.HuaweiMap
import com.huawei.hms.maps.Projection
import com.huawei.hms.maps.model.BitmapDescriptorFactory
import com.huawei.hms.maps.model.Dash
import com.huawei.hms.maps.model.Dot
import com.huawei.hms.maps.model.Gap
import com.huawei.hms.maps.model.LatLng
import com.huawei.hms.maps.model.LatLngBounds
import com.huawei.hms.maps.model.MarkerOptions
import com.huawei.hms.maps.model.PatternItem
import com.huawei.hms.maps.model.PolygonOptions
import com.huawei.hms.maps.model.PolylineOptions
import com.prisavan.module_service.R
import com.prisavan.module_service.kalman.Commons.MapUtils
import com.prisavan.module_service.util.DeviceLogger
import com.prisavan.module_service.util.LocationUtils
import com.cydetro.android.scaffold.app.Scaffold

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import kotlin.math.cos
import kotlin.math.ln

/**
 * Also receives orientation arrays from PhoneOrientationSource, which is activated only while a
 * my-location marker exists.
 */
class HuaweiMapController(private val huaweiMap: HuaweiMap) : MapController,
    PhoneOrientationSource.OnOrientationChangedListener {

    /**
     * Holds the overlays this controller creates, so clearMarkers, clearPolygons and
     * clearPolylines can remove them without clearing the whole map.
     */
    private val overlayContainer = HuaweiOverlayContainer()
    private val orientationSource = PhoneOrientationSource()
    /**
     * Heading in degrees, 0 to 360, last applied to the my-location marker; it is the reference
     * for the 15-degree threshold in onOrientationChanged.
     */
    private var lastPhoneOrientationValue = 0f

    private var myLocationMarker: com.huawei.hms.maps.model.Marker? = null
    /**
     * The map starts with every gesture off and at zoom 17; callers turn gestures back on through
     * setAllGesturesEnabled or setRotateEnabled.
     */
    init {
        huaweiMap.uiSettings.apply {
            isMyLocationButtonEnabled = false
            setAllGesturesEnabled(false)
        }
        huaweiMap.moveCamera(CameraUpdateFactory.zoomTo(17f))
    }

    override fun setLogoPositionBottomCenter() {
    }

    /**
     * Clearing first keeps a single my-location marker and deactivates the orientation source
     * before it is activated again.
     */
    override fun addMyLocationMarker(geoPoint: GeoPoint) {
        clearMyLocationMarker()
        val markerOptions = MarkerOptions().apply {
            icon(BitmapDescriptorFactory.fromResource(R.drawable.service_map_my_location_icon))
            anchorMarker(0.5f, 0.5f)
            position(LatLng(geoPoint.latitude, geoPoint.longitude))
            // Starting from the last known heading keeps a new marker from pointing north until
            // the next orientation event passes the threshold.
            rotation(lastPhoneOrientationValue)
        }
        myLocationMarker = huaweiMap.addMarker(markerOptions)
        orientationSource.activate(this)
    }

    override fun moveMyLocationMarker(geoPoint: GeoPoint) {
        // Reuses the existing marker when there is one; otherwise it falls back to creating it,
        // which also starts orientation updates.
        myLocationMarker?.apply { position = LatLng(geoPoint.latitude, geoPoint.longitude) }
            ?: run{
                addMyLocationMarker(geoPoint)
            }
    }

    override fun addMyLocationMarkerAndMoveTo(geoPoint: GeoPoint) {
        clearMyLocationMarker()
        val markerOptions = MarkerOptions().apply {
            icon(BitmapDescriptorFactory.fromResource(R.drawable.service_map_my_location_icon))
            anchorMarker(0.5f, 0.5f)
            position(LatLng(geoPoint.latitude, geoPoint.longitude))
            rotation(lastPhoneOrientationValue)
        }
        myLocationMarker = huaweiMap.addMarker(markerOptions)
        orientationSource.activate(this)
        // newLatLng changes only the camera target, so the current zoom is kept.
        val cameraUpdate = CameraUpdateFactory.newLatLng(LatLng(geoPoint.latitude, geoPoint.longitude))
        huaweiMap.animateCamera(cameraUpdate)
    }

    override fun setAllGesturesEnabled(enabled: Boolean) {
        huaweiMap.uiSettings.setAllGesturesEnabled(enabled)
    }

    override fun setRotateEnabled(enabled: Boolean) {
        huaweiMap.uiSettings.isRotateGesturesEnabled = enabled
    }

    override fun getMapZoom(): Float {
        return huaweiMap.cameraPosition.zoom
    }

    override fun zoomTo(zoomLevel: Float, animated: Boolean) {
        if (animated) {
            huaweiMap.animateCamera(CameraUpdateFactory.zoomTo(zoomLevel))
        } else {
            huaweiMap.moveCamera(CameraUpdateFactory.zoomTo(zoomLevel))
        }
    }

    override fun setMaxZoom(zoomLevel: Float) {
        huaweiMap.setMaxZoomPreference(zoomLevel)
    }

    override fun setMinZoom(zoomLevel: Float) {
        huaweiMap.setMinZoomPreference(zoomLevel)
    }

    override fun getMaxZoom(): Float {
        return huaweiMap.maxZoomLevel
    }

    override fun getMinZoom(): Float {
        return huaweiMap.minZoomLevel
    }

    /**
     * Turns metre widths across cropRect into zoom levels with the Web Mercator ground resolution,
     * metres per pixel = 156543.03392 * cos(lat) / 2^zoom, solved for zoom. Example at the equator
     * with density 2 and a 1000 px wide rect: maxMetres 2000 gives zoom about 15.26 (minimum zoom)
     * and minMetres 500 gives about 17.26 (maximum zoom). maxMetres must differ from minMetres,
     * otherwise the ratio below divides by zero.
     */
    override fun setZoomRange(
        cropRect: Rect,
        maxMetres: Int,
        minMetres: Int,
        defaultMetres: Int,
        center: GeoPoint,
        centerOffset: Int
    ) {
        val widthInPx = (cropRect.right - cropRect.left)
        val minMeters = minMetres.toDouble()
        val maxMeters = maxMetres.toDouble()

        // 156543.03392 is the ground resolution of a 256-pixel tile at zoom 0 on the equator;
        // dividing by density converts it to device pixels.
        val metersPerPxAtEquator = 156_543.03392 / Scaffold.getContext().resources.displayMetrics.density
        val metersPerPxAtLatitude = metersPerPxAtEquator * cos(Math.toRadians(center.latitude))

        val zoomAtMinMeters = ln(metersPerPxAtLatitude / (maxMeters / widthInPx)) / ln(2.0)
        val zoomAtMaxMeters = ln(metersPerPxAtLatitude / (minMeters / widthInPx)) / ln(2.0)

        huaweiMap.setMinZoomPreference(zoomAtMinMeters.toFloat())
        huaweiMap.setMaxZoomPreference(zoomAtMaxMeters.toFloat())

        // Interpolation is linear in zoom. In the example above, defaultMetres 1000 gives ratio
        // 1000/1500 = 0.667 and zoom 15.26 + 2 * 0.667 = 16.59, which differs from solving the
        // formula directly for 1000 m.
        val ratio = (maxMeters - defaultMetres) / (maxMeters - minMeters)
        val interpolatedZoom = zoomAtMinMeters + (zoomAtMaxMeters - zoomAtMinMeters) * ratio

        huaweiMap.moveCamera(
                CameraUpdateFactory.newLatLngZoom(
                LatLng(center.latitude, center.longitude), interpolatedZoom.toFloat()
        ))
    }

    /**
     * Projects the four screen corners of cropRect to coordinates. Returns null when the map has
     * no projection, the rect is empty, or fewer than two corners map to usable coordinates.
     */
    override fun getCropBoxBounds(cropRect: Rect): LatLngBounds? {
        val projection = huaweiMap.projection ?: return null

        val topLeft = Point(cropRect.left, cropRect.top)
        val topRight = Point(cropRect.right, cropRect.top)
        val bottomLeft = Point(cropRect.left, cropRect.bottom)
        val bottomRight = Point(cropRect.right, cropRect.bottom)

        if (cropRect.width() <= 0 || cropRect.height() <= 0) return null

        val corners = listOf(
            projection.fromScreenLocation(topLeft),
            projection.fromScreenLocation(topRight),
            projection.fromScreenLocation(bottomLeft),
            projection.fromScreenLocation(bottomRight)
        )

        // Drops corners that are null, NaN or outside the valid latitude and longitude ranges.
        val validCorners = corners.mapNotNull { latLng ->
            latLng?.takeIf {
                !it.latitude.isNaN() && !it.longitude.isNaN() &&
                        it.latitude in -90.0..90.0 &&
                        it.longitude in -180.0..180.0
            }
        }

        // Two points are enough for a bounds; if only the two top corners are valid, the result
        // spans just that edge.
        if (validCorners.size < 2) return null

        val builder = LatLngBounds.Builder()
        validCorners.forEach { builder.include(it) }

        return builder.build()
    }

    /**
     * Requests one location on the IO scheduler and delivers it on the main thread, where the map
     * camera may be moved. MapUtils.autoFitLocation2 converts the fix before the camera moves to
     * it. Failures are only logged.
     */
    override fun moveToMyLocation(animated: Boolean, fragmentActivity: FragmentActivity) {
        val disposable = LocationUtils.requestCurrentLocation()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { location ->
                    val geoPoint = MapUtils.autoFitLocation2(location, 1)
                    moveToLocation(geoPoint!!, animated)
                },
                { error ->
                    DeviceLogger.error("【HuaweiMapController】 moveToMyLocation error", error)
                }
            )
        // Ties the request to the activity: on ON_DESTROY the subscription is disposed so the
        // callback cannot move a map whose screen is gone, and the observer removes itself.
        fragmentActivity.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    disposable.dispose()
                    source.lifecycle.removeObserver(this)
                }
            }
        })
    }

    override fun moveToLocation(geoPoint: GeoPoint, animated: Boolean) {
        val cameraUpdate = CameraUpdateFactory.newLatLng(LatLng(geoPoint.latitude, geoPoint.longitude))
        if (animated) {
            huaweiMap.animateCamera(cameraUpdate)
        } else {
            huaweiMap.moveCamera(cameraUpdate)
        }
    }

    override fun moveToBounds(geoPointBounds: GeoPointBounds, padding: Int, animated: Boolean) {
        val huaweiLatLngBounds = LatLngBounds(
            LatLng(geoPointBounds.southwest.latitude, geoPointBounds.southwest.longitude),
            LatLng(geoPointBounds.northeast.latitude, geoPointBounds.northeast.longitude)
        )
        // The bounds update itself uses no padding; spacing comes from the map padding set next
        // instead.
        val cameraUpdate = CameraUpdateFactory.newLatLngBounds(huaweiLatLngBounds, 0)
        // Horizontal padding is half the vertical: padding 100 gives 50 left and right and 100 top
        // and bottom. Map padding stays set after this call and also affects later camera moves.
        huaweiMap.setPadding(padding / 2, padding, padding / 2, padding)
        if (animated) {
            huaweiMap.animateCamera(cameraUpdate)
        } else {
            huaweiMap.moveCamera(cameraUpdate)
        }
    }

    override fun scrollBy(xPixel: Float, yPixel: Float, animated: Boolean) {
        if (animated) {
            huaweiMap.animateCamera(CameraUpdateFactory.scrollBy(xPixel, yPixel))
        } else {
            huaweiMap.moveCamera(CameraUpdateFactory.scrollBy(xPixel, yPixel))
        }
    }

    private var realtimeTrackPolyline: com.huawei.hms.maps.model.Polyline? = null

    /**
     * With fewer than two points nothing changes and any existing track is kept. The first call
     * creates the line with the given color and width. Later calls only replace its points, so
     * color and width passed then are ignored.
     */
    override fun updateRealtimeTrack(points: List<GeoPoint>, color: Int, width: Float) {
        if (points.size < 2) return
        val latLngList = points.map { LatLng(it.latitude, it.longitude) }
        realtimeTrackPolyline?.apply {
            this.points = latLngList
        } ?: run {
            val polylineOptions = PolylineOptions().apply {
                latLngList.forEach { add(it) }
                this.color(color)
                this.width(width)
            }
            realtimeTrackPolyline = huaweiMap.addPolyline(polylineOptions)
            realtimeTrackPolyline?.let { overlayContainer.addPolyline(it) }
        }
    }

    /**
     * Dropping the reference makes the next updateRealtimeTrack create a new line.
     */
    override fun removeRealtimeTrack() {
        realtimeTrackPolyline?.let { overlayContainer.removePolyline(it) }
        realtimeTrackPolyline = null
    }

    /**
     * Converts each overlay kind to its Huawei options, adds it to the map and registers the
     * result with the container so the matching clear method can remove it.
     */
    override fun addOverlay(overlay: Overlay) {
        when (overlay) {
            is Marker -> {
                val markerOptions = MarkerOptions().apply {
                    position(LatLng(overlay.point.latitude, overlay.point.longitude))
                    overlay.title?.let { title(it) }
                    overlay.snippet?.let { snippet(it) }
                    overlay.iconBitmap?.let { icon(BitmapDescriptorFactory.fromBitmap(it)) }
                    // Set after the bitmap icon, so a resource icon wins when both are given.
                    overlay.iconResourceId?.let { icon(BitmapDescriptorFactory.fromResource(it)) }
                    overlay.anchor?.let { anchorMarker(it.first, it.second) }
                    overlay.zIndex?.let { zIndex(it) }
                }
                huaweiMap.addMarker(markerOptions)?.let { overlayContainer.addMarker(it) }
            }

            is Polyline -> {
                val polylineOptions = PolylineOptions().apply {
                    addAll(overlay.points.map { LatLng(it.latitude, it.longitude) })
                    overlay.color?.let { color(it) }
                    overlay.width?.let { width(it) }
                    // Per-vertex colors switch the line to gradient mode.
                    overlay.colorValues?.let {
                        gradient(true)
                        colorValues(it)
                    }
                    // The line width also serves as dash and gap length, so width must be set when
                    // isDottedLine is true. Width 8 gives dot, gap 8, dash 8, gap 8, repeated.
                    if (overlay.isDottedLine == true) {
                        val dash = overlay.width!!
                        pattern(listOf<PatternItem>(Dot(), Gap(dash), Dash(dash), Gap(dash)))
                    }
                }
                huaweiMap.addPolyline(polylineOptions)?.let { overlayContainer.addPolyline(it) }
            }

            is Polygon -> {
                val polygonOptions = PolygonOptions().apply {
                    addAll(overlay.points.map { LatLng(it.latitude, it.longitude) })
                    overlay.fillColor?.let { fillColor(it) }
                    overlay.strokeColor?.let { strokeColor(it) }
                    overlay.strokeWidth?.let { strokeWidth(it) }
                }
                huaweiMap.addPolygon(polygonOptions)?.let { overlayContainer.addPolygon(it) }
            }
        }
    }

    /**
     * Builds the marker the same way as addOverlay but returns a handle wrapping it; returns null
     * when the map creates no marker.
     */
    override fun addMarker(marker: Marker): MarkerMapOverlay? {
        val markerOptions = MarkerOptions().apply {
            position(LatLng(marker.point.latitude, marker.point.longitude))
            marker.title?.let { title(it) }
            marker.snippet?.let { snippet(it) }
            marker.iconBitmap?.let { icon(BitmapDescriptorFactory.fromBitmap(it)) }
            marker.iconResourceId?.let { icon(BitmapDescriptorFactory.fromResource(it)) }
            marker.anchor?.let { anchorMarker(it.first, it.second) }
            marker.zIndex?.let { zIndex(it) }
        }
        return huaweiMap.addMarker(markerOptions)?.apply { overlayContainer.addMarker(this) }
            ?.let { HuaweiMarkerMapOverlay(it) }
    }

    override fun getMapType(): Int {
        // Only two types are reported: 0 stays 0 and any other map type reads as 1.
        return if (huaweiMap.mapType == 0) 0 else 1
    }

    /**
     * The map is changed on the main thread. Off it, the change is posted and happens after this
     * method returns.
     */
    override fun setMapType(mapType: Int) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            Handler(Looper.getMainLooper()).post {
                setMapTypeInternal(mapType)
            }
        } else {
            setMapTypeInternal(mapType)
        }
    }

    private fun setMapTypeInternal(mapType: Int) {
        huaweiMap.mapType =
            if (mapType != 0) 1 else 0
    }

    /**
     * The finally block clears the map even if deactivating the orientation source throws. The
     * track reference is reset so the next update draws a new line instead of updating a removed
     * one.
     */
    override fun clear() {
        try {
            clearMyLocationMarker()
        } finally {
            huaweiMap.clear()
            realtimeTrackPolyline = null
        }
    }

    override fun clearMarkers() {
        overlayContainer.removeMarkers()
    }

    override fun clearPolygons() {
        overlayContainer.removePolygons()
    }

    override fun clearPolylines() {
        overlayContainer.removePolylines()
        // The realtime track is also in the container, so its reference is reset with the other
        // polylines.
        realtimeTrackPolyline = null
    }

    override fun clearTracks() {
        clearMarkers()
        clearPolylines()
    }

    /**
     * Orientation updates stop first; the finally block removes the marker even if deactivation
     * throws.
     */
    override fun clearMyLocationMarker() {
        try {
            orientationSource.deactivate()
        } finally {
            myLocationMarker?.let { overlayContainer.removeMarker(it) }
            myLocationMarker = null
        }
    }

    override fun snapshot(callback: MapSnapshotCallback) {
        // A null bitmap means the callback is never invoked.
        huaweiMap.snapshot { bitmap ->
            bitmap?.let { callback.onSnapshot(it) }
        }
    }

    /**
     * Registering replaces any previous camera listener. Each change is copied into the com.amap
     * CameraPosition type the callback expects, keeping target, zoom, tilt and bearing.
     */
    override fun touchListener(callback: CameraChangeCallback) {
        huaweiMap.setOnCameraChangeListener(object : HuaweiMap.OnCameraChangeListener {
            override fun onCameraChange(cameraPosition: com.huawei.hms.maps.model.CameraPosition) {
                callback.onCameraChange(
                    com.amap.api.maps.model.CameraPosition(
                        com.amap.api.maps.model.LatLng(
                            cameraPosition.target.latitude,
                            cameraPosition.target.longitude
                        ),
                        cameraPosition.zoom,
                        cameraPosition.tilt,
                        cameraPosition.bearing
                    )
                )
            }
        })
    }

    /**
     * Picks a point inside the visible bounds by fractions of its spans. leftPoint sits at half
     * the latitude span and 10% in from the west; rightPoint sits 10% below the north edge and 10%
     * in from the east. Example with bounds 30..31 N and 120..121 E: type 1 gives (30.9, 120.2),
     * type 2 gives (30.5, 120.9) and any other type gives (30.7, 120.5).
     */
    override fun getRegionGeoPoint(pointType: Int): GeoPoint {
        val projection: Projection = huaweiMap.projection
        val visibleRegion = projection.visibleRegion
        val bounds = visibleRegion.latLngBounds

        val southwest = bounds.southwest
        val northeast = bounds.northeast

        val longSpan = northeast.longitude - southwest.longitude
        val latSpan = northeast.latitude - southwest.latitude

        val leftPoint = LatLng(
            southwest.latitude + latSpan * 0.5,
            southwest.longitude + longSpan * 0.1
        )
        val rightPoint = LatLng(
            northeast.latitude - latSpan * 0.1,
            northeast.longitude - longSpan * 0.1
        )

        return when (pointType) {
            1 -> {
                GeoPoint(rightPoint.latitude, leftPoint.longitude + longSpan * 0.1, 0.0)
            }

            2 -> {
                GeoPoint(leftPoint.latitude, rightPoint.longitude, 0.0)
            }

            else -> { // 中心点
                // The midpoint of leftPoint and rightPoint lies at 70% of the latitude span and
                // 50% of the longitude span.
                val centerLat = getMidPoint(leftPoint, rightPoint).latitude
                val centerLon = getMidPoint(leftPoint, rightPoint).longitude
                GeoPoint(centerLat, centerLon, 0.0)
            }
        }
    }

    /**
     * Plain average of the coordinates, with no correction for the curve of the earth.
     */
    fun getMidPoint(point1: LatLng, point2: LatLng): LatLng {
        val latitude = (point1.latitude + point2.latitude) / 2
        val longitude = (point1.longitude + point2.longitude) / 2
        return LatLng(latitude, longitude)
    }

    /**
     * arr[0] is read as an azimuth in radians, turned into degrees and shifted into 0 to 360, so
     * -90 degrees becomes 270. The marker turns only when the new value differs from the last
     * applied one by at least 15 degrees, which limits marker updates. The plain difference counts
     * 355 against 5 as 350, so that change also turns the marker.
     */
    override fun onOrientationChanged(arr: FloatArray) {
        myLocationMarker?.let { marker ->
            val azimuth = Math.toDegrees(arr[0].toDouble())
            val normalizedAzimuth = (if (azimuth >= 0) azimuth else 360 + azimuth).toFloat()
            if (Math.abs(normalizedAzimuth - lastPhoneOrientationValue) >= 15f) {
                marker.rotation = normalizedAzimuth
                lastPhoneOrientationValue = normalizedAzimuth
            }
        }
    }
}
