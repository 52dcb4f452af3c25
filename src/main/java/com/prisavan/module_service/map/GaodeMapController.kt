/*
 * Drives an AMap map behind the MapController interface. It handles camera moves and zoom limits,
 * a rotating my-location marker, a live track polyline, and markers, polylines and polygons built
 * from the app's own overlay types. Overlays made by addOverlay, addMarker and updateRealtimeTrack
 * are registered in overlayContainer, which the clear methods empty by kind, while clear() wipes
 * the whole map. Adding the location marker activates PhoneOrientationSource with this controller
 * as listener, so onOrientationChanged turns the marker, and clearing the marker deactivates the
 * source. Methods that read aMap.projection see whatever camera is current, so their results
 * depend on earlier moves.
 */
package com.prisavan.module_service.map

import android.graphics.Point
import android.graphics.Rect
import android.util.Log

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

import com.amap.api.maps.AMap
import com.amap.api.maps.AMapOptions
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.TextureMapView
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.PolygonOptions
import com.amap.api.maps.model.PolylineOptions
import com.huawei.hms.maps.model.LatLngBounds
import com.prisavan.module_service.R
import com.prisavan.module_service.kalman.Commons.GPSCoordinateUtils
import com.prisavan.module_service.kalman.Commons.MapUtils
import com.prisavan.module_service.util.DeviceLogger
import com.prisavan.module_service.util.DimensionUtils
import com.prisavan.module_service.util.GeoUtils
import com.prisavan.module_service.util.LocationUtils
import com.cydetro.android.scaffold.app.Scaffold

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.ln

/**
 * One instance owns one AMap. All calls are expected on the thread that owns that map, which is
 * why moveToMyLocation hops back to the main thread before touching the camera.
 */
class GaodeMapController(
    private val aMap: AMap,
    private val mapView: TextureMapView
) : MapController, PhoneOrientationSource.OnOrientationChangedListener {
    /**
     * Holds the markers, polylines and polygons added here, so clearMarkers, clearPolylines and
     * clearPolygons can each remove one kind without touching the others.
     */
    private val overlayContainer = GaodeOverlayContainer()
    /**
     * Active only while a location marker exists: it is activated in both add methods and
     * deactivated in clearMyLocationMarker.
     */
    private val orientationSource = PhoneOrientationSource()
    /**
     * Last rotation in degrees applied to the location marker. New markers start at this angle, so
     * a re-created marker keeps the heading of the old one.
     */
    private var lastPhoneOrientationValue: Float = 0f
    private var myLocationMarker: com.amap.api.maps.model.Marker? = null
    /**
     * Lazily created by updateRealtimeTrack and later updated in place. Every path that can remove
     * it from the map resets this to null so the next update builds a fresh line.
     */
    private var realtimeTrackPolyline: com.amap.api.maps.model.Polyline? = null

    /**
     * The map starts locked: no zoom buttons, no gestures and zoom 18. Callers must use
     * setAllGesturesEnabled or setRotateEnabled to let the user interact.
     */
    init {
        with(aMap.uiSettings) {
            isZoomControlsEnabled = false
            setAllGesturesEnabled(false)
        }
        aMap.moveCamera(CameraUpdateFactory.zoomTo(18f))
    }

    /**
     * Replaces any existing location marker, so calling this twice leaves one marker. The 0.5/0.5
     * anchor centres the icon on the point so rotation turns it about the location.
     */
    override fun addMyLocationMarker(geoPoint: GeoPoint) {
        clearMyLocationMarker()
        myLocationMarker = aMap.addMarker(
            MarkerOptions().apply {
                icon(BitmapDescriptorFactory.fromResource(R.drawable.service_map_my_location_icon))
                anchor(0.5F, 0.5F)
                infoWindowEnable(false)
                position(LatLng(geoPoint.latitude, geoPoint.longitude))
                rotateAngle(lastPhoneOrientationValue)
            }
        )
        // Registers this controller for orientation updates, which then drive
        // onOrientationChanged.
        orientationSource.activate(this)
    }

    /**
     * Falls back to full creation when no marker exists, so callers can use this as the only entry
     * point for location updates.
     */
    override fun moveMyLocationMarker(geoPoint: GeoPoint) {
        if (myLocationMarker == null) {
            addMyLocationMarker(geoPoint = geoPoint)
            return
        }

        // 直接更新位置，不检查距离阈值
        myLocationMarker?.apply {
            position = LatLng(geoPoint.latitude, geoPoint.longitude)
        }
    }

    /**
     * Same marker set-up as addMyLocationMarker. It then animates the camera so the point is
     * centred, and newLatLng leaves the current zoom unchanged.
     */
    override fun addMyLocationMarkerAndMoveTo(geoPoint: GeoPoint) {
        DeviceLogger.error("【GaodeMapController】=== addMyLocationMarkerAndMoveTo ")
        clearMyLocationMarker()
        myLocationMarker = aMap.addMarker(
            MarkerOptions().apply {
                icon(BitmapDescriptorFactory.fromResource(R.drawable.service_map_my_location_icon))
                anchor(0.5F, 0.5F)
                infoWindowEnable(false)
                position(LatLng(geoPoint.latitude, geoPoint.longitude))
                rotateAngle(lastPhoneOrientationValue)
            }
        )
        orientationSource.activate(this)
        
        val cameraUpdate = CameraUpdateFactory.newLatLng(
            LatLng(geoPoint.latitude, geoPoint.longitude)
        )
        aMap.animateCamera(cameraUpdate)
    }

    override fun setAllGesturesEnabled(enabled: Boolean) {
        aMap.uiSettings.setAllGesturesEnabled(enabled)
    }

    override fun setRotateEnabled(enabled: Boolean) {
        aMap.uiSettings.isRotateGesturesEnabled = enabled
    }

    override fun getMapZoom(): Float {
        return aMap.cameraPosition.zoom
    }

    /**
     * Animated and instant paths use the same update, and only the transition differs.
     */
    override fun zoomTo(zoomLevel: Float, animated: Boolean) {
        if (animated) {
            aMap.animateCamera(CameraUpdateFactory.zoomTo(zoomLevel))
        } else {
            aMap.moveCamera(CameraUpdateFactory.zoomTo(zoomLevel))
        }
    }

    override fun setMaxZoom(zoomLevel: Float) {
        aMap.maxZoomLevel = zoomLevel
    }

    override fun setMinZoom(zoomLevel: Float) {
        aMap.minZoomLevel = zoomLevel
    }

    override fun getMaxZoom(): Float {
        return aMap.maxZoomLevel
    }

    override fun getMinZoom(): Float {
        return aMap.minZoomLevel
    }

    /**
     * Turns a distance range in metres across the crop rectangle's width into AMap zoom limits. It
     * then moves the camera to a zoom for defaultMetres, centred on center shifted by centerOffset
     * pixels.
     */
    override fun setZoomRange(
        cropRect: Rect,
        maxMetres: Int,
        minMetres: Int,
        defaultMetres: Int,
        center: GeoPoint,
        centerOffset: Int
    ) {
        // Crop width in pixels. Each distance is spread across this width to get the metres per
        // pixel it needs.
        val L = cropRect.right - cropRect.left
        val dis_min = minMetres.toDouble()
        val dis_max = maxMetres.toDouble()
        val pixel_width_max = L.toDouble()
        // The screen density divides the metres per pixel. The cosine shrinks metres per
        // pixel away from the equator.
        val cos_lat = cos(Math.toRadians(center.latitude))
        // 缩放等级 0 时每像素对应的米数（按屏幕密度和纬度修正）
        val metres_per_pixel = 156543.03392 / Scaffold.getContext().resources.displayMetrics.density.toDouble() * cos_lat

        // zoom = log2(metres per pixel at zoom 0 / wanted metres per pixel). Each zoom step halves
        // metres per pixel, so halving the distance raises zoom by exactly 1. The largest distance
        // gives the lowest zoom, and the smallest distance gives the highest.
        val zoom_min = ln(metres_per_pixel / (dis_max / pixel_width_max)) / ln(2.0)
        val zoom_max = ln(metres_per_pixel / (dis_min / pixel_width_max)) / ln(2.0)

        // These limits are applied before the camera move below, so the computed default zoom is
        // subject to them.
        aMap.minZoomLevel = zoom_min.toFloat()
        aMap.maxZoomLevel = zoom_max.toFloat()
        Log.i("GAODE", "setZoomRange, min: " + zoom_min.toFloat() + ", max: " + zoom_max.toFloat())
        Log.i("GAODE", "setZoomRange, min: " + zoom_min.toFloat() + ", max: " + zoom_max.toFloat())

        // 中心点
        val centerPoint: Point = aMap.projection.toScreenLocation(
            LatLng(center.latitude, center.longitude)
        )
        // offset
        centerPoint.y = centerPoint.y - centerOffset

        //计算出当前默认缩放等级
        val cal_zoom = (zoom_max - zoom_min) * ((dis_max - defaultMetres) / (dis_max - dis_min)) + zoom_min
        // The target is the geo point centerOffset pixels above the projected center. As a result,
        // center itself ends up below the middle of the screen.
        aMap.moveCamera(
            CameraUpdateFactory.newLatLngZoom(
                aMap.projection.fromScreenLocation(centerPoint), cal_zoom.toFloat()
            )
        )
    }

    /**
     * Maps the four crop-rectangle corners to coordinates and returns bounds that include all of
     * them. Using every corner covers rotated or tilted cameras, where the corners are not
     * axis-aligned.
     */
    override fun getCropBoxBounds(cropRect: Rect): LatLngBounds {
        val leftTop = Point(cropRect.left, cropRect.top)
        val rightTop = Point(cropRect.right, cropRect.top)
        val leftBottom = Point(cropRect.left, cropRect.bottom)
        val rightBottom = Point(cropRect.right, cropRect.bottom)
        val lg1 = aMap.projection.fromScreenLocation(leftTop)
        val lg2 = aMap.projection.fromScreenLocation(rightTop)
        val lg3 = aMap.projection.fromScreenLocation(leftBottom)
        val lg4 = aMap.projection.fromScreenLocation(rightBottom)

        // Only the top-left corner decides the region, so a crop box straddling a border is
        // treated entirely by that corner's side.
        var bInChina: Boolean = GeoUtils.getInstance().isInChina(Scaffold.getContext(), lg1.latitude, lg1.longitude)
        val bInTaiwan: Boolean = GeoUtils.getInstance().isInTaiwan(Scaffold.getContext(), lg1.latitude, lg1.longitude)

        /** 台湾不算国内**/
        if (bInChina) {
            bInChina = !bInTaiwan
        }

        /**华为使用的是GPS原始坐标**/
        if (bInChina) {
            // Each corner is converted from GCJ-02 to WGS-84 before building the Huawei bounds.
            val dPoint1: GeoPoint = GPSCoordinateUtils.gcj02ToWgs84(GeoPoint(lg1.latitude, lg1.longitude))
            val dPoint2: GeoPoint = GPSCoordinateUtils.gcj02ToWgs84(GeoPoint(lg2.latitude, lg2.longitude))
            val dPoint3: GeoPoint = GPSCoordinateUtils.gcj02ToWgs84(GeoPoint(lg3.latitude, lg3.longitude))
            val dPoint4: GeoPoint = GPSCoordinateUtils.gcj02ToWgs84(GeoPoint(lg4.latitude, lg4.longitude))
            return LatLngBounds.builder().include(
                com.huawei.hms.maps.model.LatLng(
                    dPoint1.latitude, dPoint1.longitude
                )
            ).include(
                com.huawei.hms.maps.model.LatLng(
                    dPoint2.latitude, dPoint2.longitude
            )
            ).include(
                com.huawei.hms.maps.model.LatLng(
                    dPoint3.latitude, dPoint3.longitude
                )
            )
                .include(
                    com.huawei.hms.maps.model.LatLng(
                    dPoint4.latitude, dPoint4.longitude
                )
            ).build()
        } else {
            // Outside mainland China the AMap coordinates are passed through unconverted.
            return LatLngBounds.builder().include(
                com.huawei.hms.maps.model.LatLng(
                    lg1.latitude, lg1.longitude
                )
            ).include(
                com.huawei.hms.maps.model.LatLng(
                    lg2.latitude, lg2.longitude
                )
            ).include(
                com.huawei.hms.maps.model.LatLng(
                    lg3.latitude, lg3.longitude
                )
            ).include(
                com.huawei.hms.maps.model.LatLng(
                    lg4.latitude, lg4.longitude
                )
            ).build()
        }
    }

    /**
     * Requests one location fix off the main thread and moves the camera to the adjusted fix on
     * the main thread. The subscription is disposed when the activity is destroyed, so a late
     * result cannot move a map that is gone.
     */
    override fun moveToMyLocation(animated: Boolean, fragmentActivity: FragmentActivity) {
        DeviceLogger.error("GaodeMapController==moveToMyLocation")
        val rx = LocationUtils.requestCurrentLocation()
        val disposable = rx.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    // A null from autoFitLocation2 throws here. RxJava's lambda subscriber passes
                    // that throwable to the error handler below, which logs it.
                    val autoFitLocation = MapUtils.autoFitLocation2(it, 1)
                    moveToLocation(geoPoint = autoFitLocation!!,  animated = animated)
                },
                {
                    DeviceLogger.error("【GaodeMapController】 moveToMyLocation error", it)
                }
            )
        // Each call adds its own observer. The observer removes itself on ON_DESTROY, so it does
        // not stay on the lifecycle after that.
        fragmentActivity.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    disposable.dispose()
                    source.lifecycle.removeObserver(this)
                }
            }
        })
    }

    /**
     * Recentres only. The zoom, bearing and tilt stay as they are.
     */
    override fun moveToLocation(geoPoint: GeoPoint, animated: Boolean) {
        val cameraUpdate = CameraUpdateFactory.newLatLng(
            LatLng(geoPoint.latitude, geoPoint.longitude)
        )
        if (animated) {
            aMap.animateCamera(cameraUpdate)
        } else {
            aMap.moveCamera(cameraUpdate)
        }
    }

    /**
     * The padding order for newLatLngBoundsRect is left, right, top, bottom. The sides get half of
     * padding and the top and bottom get all of it. For example, padding 100 gives 50, 50, 100,
     * 100, and 101 gives 50 for the sides because of integer division.
     */
    override fun moveToBounds(geoPointBounds: GeoPointBounds, padding: Int, animated: Boolean) {
        val aMapBounds = com.amap.api.maps.model.LatLngBounds(
            LatLng(geoPointBounds.southwest.latitude, geoPointBounds.southwest.longitude),
            LatLng(geoPointBounds.northeast.latitude, geoPointBounds.northeast.longitude)
        )
        val cameraUpdate =
            CameraUpdateFactory.newLatLngBoundsRect(aMapBounds,padding / 2,padding / 2,padding,padding)
        if (animated) {
            aMap.animateCamera(cameraUpdate)
        } else {
            aMap.moveCamera(cameraUpdate)
        }
    }

    override fun scrollBy(xPixel: Float, yPixel: Float, animated: Boolean) {
        if (animated) {
            aMap.animateCamera(CameraUpdateFactory.scrollBy(xPixel, yPixel))
        } else {
            aMap.moveCamera(CameraUpdateFactory.scrollBy(xPixel, yPixel))
        }
    }

    /**
     * Fewer than two points is ignored, and any existing track is left unchanged. Color and width
     * are applied only when the line is first created, and later calls only replace its points.
     */
    override fun updateRealtimeTrack(points: List<GeoPoint>, color: Int, width: Float) {
        if (points.size < 2) return

        val geoPoints: MutableList<LatLng> = mutableListOf()
        geoPoints.addAll(points.map { LatLng(it.latitude, it.longitude) })

        val polylineValue = realtimeTrackPolyline
        if (polylineValue == null) {
            realtimeTrackPolyline = aMap.addPolyline(
                PolylineOptions().apply {
                    addAll(geoPoints)
                    color(color)
                    // width is in dp and converted to pixels for the SDK.
                    width(DimensionUtils.applyDimension(width, DimensionUtils.Unit.DIP))
                }
            )?.apply {
                overlayContainer.addPolyline(this)
            }
        } else {
            polylineValue.points = geoPoints
        }
    }

    /**
     * Removes the line from the container and drops the reference, so the next update creates a
     * new polyline.
     */
    override fun removeRealtimeTrack() {
        realtimeTrackPolyline?.let(overlayContainer::removePolyline)
        realtimeTrackPolyline = null
    }

    /**
     * Builds the matching AMap object for each overlay kind. Any property left null keeps the SDK
     * default, and the result is registered with overlayContainer. Nothing is returned, so these
     * overlays can only be removed through the clear methods.
     */
    override fun addOverlay(overlay: Overlay) {
        when (overlay) {
            is com.prisavan.module_service.map.Marker -> {
                val marker = aMap.addMarker(
                    MarkerOptions().apply {
                        position(LatLng(overlay.point.latitude, overlay.point.longitude))

                        if (overlay.title != null) {
                            title(overlay.title)
                        }
                        if (overlay.snippet != null) {
                            snippet(overlay.snippet)
                        }
                        if (overlay.iconBitmap != null) {
                            icon(BitmapDescriptorFactory.fromBitmap(overlay.iconBitmap))
                        }
                        // Applied after iconBitmap, so when both are set the resource icon wins.
                        if (overlay.iconResourceId != null) {
                            icon(BitmapDescriptorFactory.fromResource(overlay.iconResourceId!!))
                        }
                        if (overlay.anchor != null) {
                            anchor(overlay.anchor!!.first, overlay.anchor!!.second)
                        }
                        if (overlay.zIndex != null) {
                            zIndex(overlay.zIndex!!)
                        }
                    }
                )
                if (marker != null) {
                    overlayContainer.addMarker(marker)
                }
            }
            is com.prisavan.module_service.map.Polyline -> {
                val polyline = aMap.addPolyline(
                    PolylineOptions().apply {
                        addAll(overlay.points.map { LatLng(it.latitude, it.longitude) })
                        if (overlay.color != null) {
                            color(overlay.color!!)
                        }
                        // 渐变支持
                        overlay.colorValues?.let {
                            useGradient(true)
                            colorValues(it)
                        }
                        if (overlay.width != null) {
                            width(DimensionUtils.applyDimension(overlay.width!!, DimensionUtils.Unit.DIP))
                        }
                        if (overlay.isDottedLine != null) {
                            isDottedLine = overlay.isDottedLine!!
                        }
                    }
                )
                if (polyline != null) {
                    overlayContainer.addPolyline(polyline)
                }
            }
            is com.prisavan.module_service.map.Polygon -> {
                val polygon = aMap.addPolygon(
                    PolygonOptions().apply {
                        addAll(overlay.points.map { LatLng(it.latitude, it.longitude) })
                        if (overlay.fillColor != null) {
                            fillColor(overlay.fillColor!!)
                        }
                        if (overlay.strokeColor != null) {
                            strokeColor(overlay.strokeColor!!)
                        }
                        if (overlay.strokeWidth != null) {
                            strokeWidth(DimensionUtils.applyDimension(overlay.strokeWidth!!, DimensionUtils.Unit.DIP))
                        }
                    }
                )
                if (polygon != null) {
                    overlayContainer.addPolygon(polygon)
                }
            }
        }
    }

    /**
     * Same option mapping as the marker branch of addOverlay. It also returns a wrapper around the
     * created marker, or null when the SDK did not create one.
     */
    override fun addMarker(marker: Marker): MarkerMapOverlay? {
        val amapMarker = aMap.addMarker(
            MarkerOptions().apply {
                position(LatLng(marker.point.latitude, marker.point.longitude))
                if (marker.title != null) {
                    title(marker.title)
                }
                if (marker.snippet != null) {
                    snippet(marker.snippet)
                }
                if (marker.iconBitmap != null) {
                    icon(BitmapDescriptorFactory.fromBitmap(marker.iconBitmap))
                }
                if (marker.iconResourceId != null) {
                    icon(BitmapDescriptorFactory.fromResource(marker.iconResourceId!!))
                }
                if (marker.anchor != null) {
                    anchor(marker.anchor!!.first, marker.anchor!!.second)
                }
                if (marker.zIndex != null) {
                    zIndex(marker.zIndex!!)
                }
            }
        )
        if (amapMarker != null) {
            overlayContainer.addMarker(amapMarker)
        }
        return if (amapMarker != null) GaodeMarkerMapOverlay(amapMarker) else null
    }

    // 地图类型：2 卫星图，其余普通图
    override fun getMapType(): Int {
        return if (aMap.mapType == AMap.MAP_TYPE_SATELLITE) {
            2
        } else {
            1
        }
    }

    // 地图类型：0 不切换底图并隐藏地图文字，2 卫星图，其余普通图
    override fun setMapType(mapType: Int) {
        // A value of 0 skips the assignment, so the previous satellite or normal layer stays in
        // place.
        if (mapType != 0) {
            aMap.mapType = when (mapType) {
                2 -> AMap.MAP_TYPE_SATELLITE
                else -> AMap.MAP_TYPE_NORMAL
            }
        }

        if (mapType == 0) {
            aMap.showMapText(false)
        } else {
            aMap.showMapText(true)
        }
    }

    /**
     * The finally block makes aMap.clear run even if clearing the location marker throws. The
     * track reference is reset because aMap.clear also removes that line.
     */
    override fun clear() {
        try {
            clearMyLocationMarker()
        } finally { aMap.clear(); realtimeTrackPolyline = null }
    }

    /**
     * Polygons are kept. Only markers and polylines, including the live track, are removed.
     */
    override fun clearTracks() {
        clearMarkers()
        clearPolylines()
    }

    override fun clearMarkers() {
        overlayContainer.removeMarkers()
    }

    override fun clearPolygons() {
        overlayContainer.removePolygons()
    }

    /**
     * Resetting the track reference keeps updateRealtimeTrack from updating a line that has just
     * been removed.
     */
    override fun clearPolylines() {
        overlayContainer.removePolylines()
        realtimeTrackPolyline = null
    }

    /**
     * Deactivation runs first so no orientation callback arrives for a marker that is being
     * removed. The finally block drops the marker reference even if deactivate throws.
     */
    override fun clearMyLocationMarker() {
        try {
            orientationSource.deactivate()
        } finally {
            myLocationMarker?.let(overlayContainer::removeMarker)
            myLocationMarker = null
        }
    }

    /**
     * The callback is adapted to AMap's screenshot listener, and the result is delivered
     * asynchronously by the SDK.
     */
    override fun snapshot(callback: MapSnapshotCallback) {
        aMap.getMapScreenShot(MapScreenShotListener(callback))
    }

    /**
     * AMap keeps a single camera-change listener, so each call replaces the one set before.
     */
    override fun touchListener(callback: CameraChangeCallback) {
        aMap.setOnCameraChangeListener(object : AMap.OnCameraChangeListener {
            override fun onCameraChange(cameraPosition: CameraPosition) {
                callback.onCameraChange(cameraPosition = cameraPosition)
            }
            override fun onCameraChangeFinish(cameraPosition: CameraPosition) {
                callback.onCameraChangeFinish(cameraPosition = cameraPosition)
            }
        })
    }

    /**
     * Picks a point inside the visible region by its fraction of the region's width and height,
     * measured in degrees. For a region from lat 30 to 31 and lon 120 to 121: type 1 gives (30.9,
     * 120.2), type 2 gives (30.5, 120.9), type 3 gives (30.7, 120.5), type 4 gives (30.5, 120.0),
     * and any other value gives (30.9, 120.9). Altitude is always 0.
     */
    override fun getRegionGeoPoint(pointType: Int): GeoPoint {
        val visibleRegionVal = aMap.projection.visibleRegion// 获取可视区域region相关信息
        val latLngBounds = visibleRegionVal.latLngBounds//  获取可视区域
        val southwest = latLngBounds.southwest //获取西南角经纬度
        val northeast = latLngBounds.northeast// 获取东北角经纬度

        val width = northeast.longitude - southwest.longitude
        val height = northeast.latitude - southwest.latitude

        // 纵向居中、距左边 10% 宽度的点
        val southwestLatLng_nN = LatLng(
            southwest.latitude + (height * 0.5), southwest.longitude + 0.1 * width
        )
        // 距上边 10% 高度、距右边 10% 宽度的点
        val southwestLatLng_nS = LatLng(
            northeast.latitude - (height * 0.1), northeast.longitude - 0.1 * width
        )

        var ret:GeoPoint? = null
        when (pointType) {
            1 -> {
                ret =GeoPoint(
                    southwestLatLng_nS!!.latitude,
                    southwestLatLng_nN!!.longitude + 0.1 * width, 0.0
                )
            }
            2 -> {
                ret = GeoPoint(
                    southwestLatLng_nN!!.latitude,
                    southwestLatLng_nS.longitude, 0.0
                )
            }
            3 -> {
                // The midpoint of nN and nS lies 70% up the height and halfway across the width.
                val centerPoint = getMidPoint(southwestLatLng_nN,southwestLatLng_nS)
                ret = GeoPoint(centerPoint.latitude, centerPoint.longitude, 0.0)
            }
            4 ->{
                ret = GeoPoint(
                    southwestLatLng_nN.latitude,
                    southwest.longitude, 0.0
                )
            }
            else -> {
                ret = GeoPoint(southwestLatLng_nS!!.latitude, southwestLatLng_nS!!.longitude, 0.0)
            }
        }
        return ret
    }

    /**
     * Plain arithmetic mean of latitudes and longitudes.
     */
    fun getMidPoint(point1: LatLng, point2: LatLng): LatLng {
        return LatLng((point1.latitude + point2.latitude)/2, (point1.longitude + point2.longitude)/2)
    }

    override fun setLogoPositionBottomCenter() {
        aMap.uiSettings.logoPosition = AMapOptions.LOGO_POSITION_BOTTOM_CENTER;
    }

    /**
     * Turns the first orientation value from radians into a marker angle. The value is normalised
     * to 0 to 360 degrees and then mirrored as 360 minus that. For example, -π/2 gives -90, then
     * 270, then a marker angle of 90. If no location marker exists, nothing is stored.
     */
    override fun onOrientationChanged(arr: FloatArray) {
        myLocationMarker?.apply {
            val phoneOrientationValue = (360 - Math.toDegrees(arr[0].toDouble()).let {
                if (it >= 0) it else it + 360f// 归一化到 0~360 度
            }).toFloat()
            // 只有变化达到15度才更新
            if (abs(phoneOrientationValue - lastPhoneOrientationValue) >= 15) {
                setRotateAngle(phoneOrientationValue)
                lastPhoneOrientationValue = phoneOrientationValue
            }
        }
    }
}
