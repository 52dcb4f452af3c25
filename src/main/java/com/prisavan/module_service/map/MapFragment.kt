/*
 * Hosts a map in a child fragment and chooses between GaodeMapFragment and HuaweiMapFragment from
 * Huawei Mobile Services availability and the region of the cached location. Location requests
 * through BackgroundUtils fill that cache, and each result or failure calls showFitMap again, so
 * the choice is made once a cached location exists. When the child map calls onMapReady, the
 * camera moves to a cached or freshly requested location and the controller is passed on to the
 * parent fragment and activity. The flags mapLoaded, useGaodeMapFlag and didStartUpdatingLocation
 * are shared across these callbacks, and EventBus events toggle isShowingMap and the background
 * image.
 */
package com.prisavan.module_service.map

import android.Manifest
import android.content.pm.PackageManager
import android.location.Location
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.huawei.hms.api.ConnectionResult
import com.huawei.hms.api.HuaweiApiAvailability
import com.prisavan.background.BackgroundUtils
import com.prisavan.background.callback.PermissionsUpdateCallback
import com.prisavan.background.location.LocationService
import com.prisavan.module_service.R
import com.prisavan.module_service.bean.MapFragmentEvent
import com.prisavan.module_service.kalman.Commons.MapUtils
import com.prisavan.module_service.util.DeviceLogger
import com.prisavan.module_service.util.FallbackLocatorTool
import com.prisavan.module_service.util.GeoUtils
import com.prisavan.module_service.util.LocationUtils
import com.cydetro.android.scaffold.support.location.LocationSupport
import com.cydetro.android.scaffold.support.permission.PermissionSupport
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.async
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 地图显示页面
 */
class MapFragment(needLocateSelf: Boolean = true) : Fragment(R.layout.fragment_map),
    OnMapReadyCallback {

    /**
     * Starts as the constructor argument, but onCreate reads it back from the saved Bundle. A
     * system-recreated fragment goes through the no-argument constructor, which would reset it to
     * true. When false, no location is requested and only the map type is chosen.
     */
    var needLocateSelf = needLocateSelf
        private set

    var isShowingMap = false
    var map: MapController? = null
    /**
     * Set to true only after a child map transaction has been committed. showFitMap uses it to
     * tell a first load from a possible switch between map types.
     */
    val mapLoaded = AtomicBoolean(false)
    var requestBackgroundPermission = AtomicBoolean(false)
    var didStartUpdatingLocation = AtomicBoolean(false)
    private lateinit var ivBg:ImageView


    /**
     * Records which map type was last asked for. The show methods set it before their early
     * returns, so it can be true even when no GaodeMapFragment was committed.
     */
    val useGaodeMapFlag = AtomicBoolean(false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedInstanceState?.let { needLocateSelf = it.getBoolean("needLocateSelf", needLocateSelf) }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("needLocateSelf", needLocateSelf)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The guard is needed because onViewCreated runs again when the view is recreated, while
        // unregistering happens only in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        ivBg = view.findViewById(R.id.iv_sport_bg)
        if (needLocateSelf) {
            // locationCallback stores any valid fix in the cache and calls showFitMap, so the map
            // type can be decided even when no location was cached at startup.
            BackgroundUtils.getInstance().requestCurrentLocation(60000, locationCallback)
            BackgroundUtils.getInstance().addPermissionsUpdateCallback(permissionsUpdateCallback)
            refreshLocationCache()
        }
        // Does nothing visible while there is no cached location; the first map then waits for a
        // location callback.
        showFitMap()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        BackgroundUtils.getInstance().removePermissionsUpdateCallback(permissionsUpdateCallback)
        BackgroundUtils.getInstance().removeAllLocationUpdateCallbacks()

    }

    override fun onStart() {
        super.onStart()
        if (needLocateSelf) {
            // Calling this again on each start is harmless, because didStartUpdatingLocation stops
            // a second locating run from starting.
            refreshLocationCache()
        }
        showFitMap()

    }

    /**
     * A valid cached location goes through autoFitLocation(location, 1). Without one, a blocking
     * request is made, which is why this runs on IO, and autoFitLocation2 adjusts the result for
     * the controller's map type. Exceptions here are caught so that forwarding still happens.
     */
    override fun onMapReady(mapController: MapController) {
        map = mapController
        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                try {
                    val location = LocationUtils.getLastCacheLocation()
                        ?.takeIf { FallbackLocatorTool.isValidLocation(it) }
                    if (location == null) {
                        val cacheLocation =
                            LocationUtils.requestCurrentLocation().blockingGet()
                        mapController.moveToLocation(
                            MapUtils.autoFitLocation2(
                                cacheLocation,
                                mapController.getMapType()
                            )!!, false
                        )
                    } else {
                        val location =
                            MapUtils.autoFitLocation(location, 1)
                        mapController.moveToLocation(
                            GeoPoint(location.latitude, location.longitude), false
                        )
                    }
                } catch (e:Exception) {
                }
            }
            // Throws if lifecycleScope was cancelled while positioning, so requireActivity is
            // never reached after the fragment is destroyed.
            ensureActive()
            (parentFragment as? OnMapReadyCallback)?.onMapReady(mapController)
            (requireActivity() as? OnMapReadyCallback)?.onMapReady(mapController)
        }
    }

    private fun refreshLocationCache() {
        // didStartUpdatingLocation makes this start locating at most once, until the permission
        // callback or a failed request clears it.
        if (LocationSupport.isLocationEnabled() &&
            PermissionSupport.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) &&
            !didStartUpdatingLocation.get()
        ) {
            startLocating()
            didStartUpdatingLocation.set(true)
        }
    }

    /**
     * Prompts at most once per instance. The flag is set even below Android Q or with no activity,
     * where nothing is requested. With no activity, the permission check yields null, which is not
     * GRANTED, so the method goes on without prompting.
     */
    private fun requestBackgroundLocationPermissions() {
        if (activity?.let {
                ContextCompat.checkSelfPermission(
                    it, // 传入当前的Activity实例
                    Manifest.permission.ACCESS_BACKGROUND_LOCATION
                )
            } == PackageManager.PERMISSION_GRANTED) {
            return
        }
        if (requestBackgroundPermission.get()) {
            return
        }
        activity?.apply {
            // 请求后台定位权限
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf(Manifest.permission.ACCESS_BACKGROUND_LOCATION),
                    900608
                )
            }
        }
        requestBackgroundPermission.set(true)
    }


    /**
     * The flag is set first. The transaction is committed only while the fragment is added and its
     * state is not saved, since commit() throws after onSaveInstanceState. Leaving mapLoaded false
     * makes the next showFitMap attempt a full load again.
     */
    private fun showGaodeMap() {
        useGaodeMapFlag.set(true)
        if (!isAdded) {
            DeviceLogger.info("MapFragment not loaded still")
            mapLoaded.set(false)
            return
        }
        if (isStateSaved) {
            DeviceLogger.info("!this@MapFragment.isStateSaved")
            mapLoaded.set(false)
            return
        }
        childFragmentManager.beginTransaction()
            .replace(R.id.map_container, GaodeMapFragment::class.java, null).commit()
        mapLoaded.set(true)
    }

    /**
     * Mirrors showGaodeMap, with the flag set to false and HuaweiMapFragment as the child.
     */
    private fun showHuaweiMap() {
        useGaodeMapFlag.set(false)
        if (!isAdded) {
            DeviceLogger.info("MapFragment not loaded still")
            mapLoaded.set(false)
            return
        }
        if (isStateSaved) {
            DeviceLogger.info("!this@MapFragment.isStateSaved")
            mapLoaded.set(false)
            return
        }

        childFragmentManager.beginTransaction()
            .replace(R.id.map_container, HuaweiMapFragment::class.java, null).commit()
        mapLoaded.set(true)
    }


    private val locationCallback = object : LocationService.Callback {
        override fun success(location: Location) {
            if (LocationUtils.isValidLocation(location)) {
                LocationUtils.updateLastLocation(location.latitude, location.longitude)
            }
            showFitMap()
        }

        override fun failed(code: Int, msg: String) {
            // Retries locating and still calls showFitMap, because an older cached location may
            // already be enough to pick the map type.
            refreshLocationCache()
            showFitMap()
        }
    }

    private val permissionsUpdateCallback = object : PermissionsUpdateCallback() {
        override fun update(hasRecordPermissions: Boolean, hasLocationPermissions: Boolean) {
            DeviceLogger.info(
                "权限更新了，hasRecordPermissions: " +
                        "$hasRecordPermissions, hasLocationPermissions： $hasLocationPermissions"
            )
            // Clearing the flag lets refreshLocationCache start a new locating run once
            // permissions have changed.
            didStartUpdatingLocation.set(false)
            if (hasLocationPermissions) {
                refreshLocationCache()
            }
        }
    }

    /**
     * Retries posted here are cleared in onDestroy.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * On success the camera moves only if a controller has been received; this path does not write
     * the cache. On failure the flag is cleared and a retry is posted after 500 ms, so attempts
     * repeat while location is enabled and permitted.
     */
    private fun startLocating() {
        BackgroundUtils.getInstance()
            .requestCurrentLocation(60000, object : LocationService.Callback {
                override fun success(result: Location?) {
                    if (result != null) {
                        val location =
                            MapUtils.autoFitLocation(result, 1)
                        map?.moveToLocation(
                            GeoPoint(location.latitude, location.longitude), false
                        )
                    } else {
                        mainHandler.postDelayed({
                            refreshLocationCache()
                        }, 500)
                    }
                }

                override fun failed(code: Int, msg: String) {
                    DeviceLogger.info("【MapFragment】 requestCurrentLocation：==!=  override fun failed==")
                    didStartUpdatingLocation.set(false)
                    mainHandler.postDelayed({
                        refreshLocationCache()
                    }, 500)
                }
            })
    }

    /**
     * Only a null check; the argument is not stored, and showFitMap decides from the cached
     * location.
     */
    fun setLocation(location: Location?) {
        if (location == null) {
            return
        }
        showFitMap()
    }

    fun setLocation(location: GeoPoint?) {
        if (location == null) {
            return
        }
        showFitMap()
    }

    /**
     * The decision is computed on IO, then applied on the main thread. If a map is loaded and the
     * type is unchanged, nothing happens; a different type replaces the child. For example, a
     * loaded Huawei map (flag false) with a new result of true swaps in GaodeMapFragment. On a
     * first load, the cache is also refreshed.
     */
    private fun showFitMap() {
        lifecycleScope.launch {
            try {
                val shouldGaode = shouldShowGaodeMap()
                // Null means the fragment is detached or no location is cached yet; the current
                // map is left as it is.
                if (shouldGaode == null) {
                    return@launch
                }
                withContext(Dispatchers.Main) {
                        if (mapLoaded.get()) {
                            if (shouldGaode == useGaodeMapFlag.get()) {
                                return@withContext
                            }
                            if (shouldGaode) {
                                showGaodeMap()
                                useGaodeMapFlag.set(true)
                            } else {
                                showHuaweiMap()
                                useGaodeMapFlag.set(false)
                            }
                        } else {
                            if (shouldGaode) {
                                showGaodeMap()
                                useGaodeMapFlag.set(true)
                            } else {
                                showHuaweiMap()
                                useGaodeMapFlag.set(false)
                            }
                            if (needLocateSelf) {
                                refreshLocationCache()
                            }
                        }
                }
            } catch (e: Exception) {
                DeviceLogger.error("地图类型计算异常: ${e.message}")
            }
        }
    }

    /**
     * The checks run in order: no context gives null, no cached location gives null, and available
     * HMS gives false whatever the location. Only otherwise are the three region checks run.
     */
    private suspend fun shouldShowGaodeMap(): Boolean? = withContext(Dispatchers.IO) {
        val context = context ?: run {
            DeviceLogger.info("Fragment 未附加，无法判断地图类型")
            return@withContext null
        }

        // 获取缓存位置
        val location =  LocationUtils.getLastCacheLocation()
        if (location == null) {
            DeviceLogger.info("无缓存定位，所以暂时无法确定采用什么地图")
            return@withContext null
        }

        // 检查 Huawei Mobile Services 是否可用
        if (HuaweiApiAvailability.getInstance()
                .isHuaweiMobileServicesAvailable(context) == ConnectionResult.SUCCESS
        ) {
            return@withContext false
        }

        // 异步检测国内、台湾和越南归属地
        val inChinaDeferred =
            lifecycleScope.async {
                GeoUtils.getInstance().isInChina(context, location.latitude, location.longitude)
            }
        val inTaiwanDeferred = lifecycleScope.async {
            GeoUtils.getInstance().isInTaiwan(context, location.latitude, location.longitude)
        }
        val inVietnamDeferred = lifecycleScope.async {
            GeoUtils.getInstance().isInVietnam(context, location.latitude, location.longitude)
        }
        val inChina = try {
            withTimeout(8000L) {
                inChinaDeferred.await()
            }
        } catch (e: TimeoutCancellationException) {
            DeviceLogger.warn("isInChina 计算超时")
            false
        }
        val inTaiwan = try {
            withTimeout(8000L) {
                inTaiwanDeferred.await()
            }
        } catch (e: TimeoutCancellationException) {
            DeviceLogger.warn("isInChina 计算超时")
            false
        }
        val inVietnam = try {
            withTimeout(8000L) {
                inVietnamDeferred.await()
            }
        } catch (e: TimeoutCancellationException) {
            DeviceLogger.warn("isInVietnam 计算超时")
            false
        }

        // 根据归属地判断：越南不用高德；国内或台湾地区用高德
        when {
            // 在越南 → 不采用高德地图
            inVietnam -> return@withContext false
            // 在中国且不在台湾 → 高德
            inChina && !inTaiwan -> return@withContext true
            // 台湾地区 → 高德
            inTaiwan -> return@withContext true
            // 其他 → 华为地图
            else -> return@withContext false
        }
    }


    /**
     * Removing the handler callbacks stops pending 500 ms retries from calling
     * refreshLocationCache after destruction.
     */
    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
        mainHandler.removeCallbacksAndMessages(null)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onServiceEventMainThread(messageEvent: MapFragmentEvent?) {
        // This guard makes the requireContext call below valid.
        if (!isAdded || isDetached) return
        if (messageEvent == null) {
            return
        }
        // The first SHOW_MAP runs showFitMap, and repeats are ignored until any other event resets
        // isShowingMap.
        if (messageEvent == MapFragmentEvent.SHOW_MAP) {
            if (isShowingMap) {
                return
            } else {
                showFitMap()
                isShowingMap = true
            }
        } else {
            isShowingMap = false
        }

        // Only LEISURESPORTS and OUTDOORING map to a drawable; every other event, SHOW_MAP
        // included, passes a null model. The target size is taken from ivBg's current width and
        // height.
        Glide.with(requireContext())
            .load(
                when (messageEvent) {
                    MapFragmentEvent.LEISURESPORTS -> R.drawable.workout_img_leisure
                    MapFragmentEvent.OUTDOORING -> R.drawable.workout_img_outdoor
                    else -> null
                }
            )
            .override(ivBg.width, ivBg.height)
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            .into(ivBg)

    }
}
