/*
 * Picks which map implementation to host in a child container and swaps it when the location-based
 * choice changes. showFitMap runs on creation and on every non-null setLocation; it asks
 * shouldShowGaoDeMap on the IO dispatcher, then on the main thread calls showGaoDeMap or
 * showGoogleMap. Those two share mapLoaded and useGaoDeMapFlag, which record whether a child map
 * was committed and which kind it is. The child map later reports through onMapReady, which
 * forwards the controller to the host activity and parent fragment and then hides the mask view.
 */
package com.prisavan.module_service.map

import android.location.Location
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.huawei.hms.api.HuaweiApiAvailability
import com.prisavan.module_service.R
import com.prisavan.module_service.util.DeviceLogger
import com.prisavan.module_service.util.GeoUtils
import com.prisavan.module_service.util.LocationUtils
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.async
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout

class StillMapFragment : Fragment(R.layout.fragment_still_map), OnMapReadyCallback {

    /**
     * True only after a replace transaction was committed. When false, the next showFitMap commits
     * a child map even if the map kind is unchanged.
     */
    private val mapLoaded = AtomicBoolean(false)
    private lateinit var maskView: View
    /**
     * Kind of map last requested, true for GaodeMapFragment and false for HuaweiMapFragment. It is
     * set even when the transaction could not be committed.
     */
    private val useGaoDeMapFlag = AtomicBoolean(false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        maskView = view.findViewById(R.id.map_mask)
        // Runs the first choice with no explicit location, so it falls back to the host's location
        // and then the cached one.
        showFitMap()
    }

    private fun getLocation(): Location? {
        // Asks the activity first and uses the parent fragment only when the activity gives no
        // location. Returns null if neither implements OnStillMapReadyCallback or both return
        // null. It is called from the IO block in shouldShowGaoDeMap.
        var mapReadyCallbackLocal = this@StillMapFragment.requireActivity() as? OnStillMapReadyCallback
        val activityLocation = mapReadyCallbackLocal?.getLocation()
        if (activityLocation != null) return activityLocation

        mapReadyCallbackLocal = this@StillMapFragment.parentFragment as? OnStillMapReadyCallback
        return mapReadyCallbackLocal?.getLocation()
    }

    /**
     * A null location is ignored, so the current map stays. Otherwise the given location takes
     * priority over the host and cached locations in the new choice.
     */
    fun setLocation(location: Location?) {
        if (location == null)
            return
        showFitMap(location)
    }

    override fun onMapReady(mapController: MapController) {
        lifecycleScope.launch {
            // Returns early if lifecycleScope was cancelled before the block started. The
            // controller is sent to both the activity and the parent fragment when both implement
            // the callback.
            ensureActive()
            (this@StillMapFragment.requireActivity() as? OnStillMapReadyCallback)?.onMapReady(mapController)
            (this@StillMapFragment.parentFragment as? OnStillMapReadyCallback)?.onMapReady(mapController)

            // Hides the mask 100 ms after the controller is handed over, not at once.
            maskView.postDelayed({
                maskView.visibility = View.GONE
            }, 100)
        }
    }

    internal fun showGaoDeMap() {
        useGaoDeMapFlag.set(true)

        // A commit is possible only while the fragment is added and its state is not saved. In any
        // other case only the flags change, and mapLoaded stays false so a later showFitMap
        // retries.
        if (isAdded) {
            if (!isStateSaved) {
                childFragmentManager.beginTransaction().replace(R.id.map_container, GaodeMapFragment::class.java, null).commit()
                mapLoaded.set(true)
            } else {
                DeviceLogger.info("!this@MapFragment.isStateSaved")
                mapLoaded.set(false)
            }
        } else {
            DeviceLogger.info("MapFragment not loaded still")
            mapLoaded.set(false)
        }
    }

    internal fun showGoogleMap() {
        useGaoDeMapFlag.set(false)

        if (isAdded) {
            if (!isStateSaved) {
                // Despite the method name, the container gets HuaweiMapFragment.
                childFragmentManager.beginTransaction().replace(R.id.map_container, HuaweiMapFragment::class.java, null).commit()
                mapLoaded.set(true)
            } else {
                DeviceLogger.info("!this@MapFragment.isStateSaved")
                mapLoaded.set(false)
            }
        } else {
            DeviceLogger.info("MapFragment not loaded still")
            mapLoaded.set(false)
        }
    }

    private fun showFitMap(location: Location? = null) {
        lifecycleScope.launch {
            try {
                // 调用挂起函数（内部已切换到 IO 线程）
                val isGaoDe = shouldShowGaoDeMap(location) ?: return@launch

                // 主线程 UI 操作
                withContext(Dispatchers.Main) {
                    // After a map has been loaded, it is replaced only when the choice flips. For
                    // example, true while useGaoDeMapFlag is false swaps in GaodeMapFragment, and
                    // true while it is true does nothing.
                    if (mapLoaded.get()) {
                        if (isGaoDe != useGaoDeMapFlag.get()) {
                            if (isGaoDe) {
                                showGaoDeMap()
                                useGaoDeMapFlag.set(true)
                            } else {
                                showGoogleMap()
                                useGaoDeMapFlag.set(false)
                            }
                        }
                    } else {
                        // With no map loaded, the chosen kind is always committed.
                        if (isGaoDe) {
                            showGaoDeMap()
                            useGaoDeMapFlag.set(true)
                        } else {
                            showGoogleMap()
                            useGaoDeMapFlag.set(false)
                        }
                    }
                }
            } catch (e: Exception) {
                DeviceLogger.error("地图类型计算异常: ${e.message}")
            }
        }
    }

    /**
     * 挂起式地图类型判定函数
     * @param location 可选的手动定位参数
     * @return 是否应该显示高德地图 (true=高德, false=谷歌, null=暂时无法判断)
     */
    private suspend fun shouldShowGaoDeMap(location: Location? = null): Boolean? {
        // The answer is null when the fragment is detached or no location can be found, and the
        // caller then keeps the current map.
        return withContext(Dispatchers.IO) {
            // 获取 Fragment 的 context，确保 Fragment 已附加（否则返回 null）
            val context = this@StillMapFragment.context
            if (context == null) {
                DeviceLogger.info("Fragment 未附加，无法判断地图类型")
                return@withContext null
            }

            // 条件1：手机有可用的 HMS 时直接返回 false
            if (HuaweiApiAvailability.getInstance().isHuaweiMobileServicesAvailable(context) == 0) {
                return@withContext false
            }

            // 获取定位（优先手动定位 -> Fragment 定位 -> 缓存定位）
            val cacheLocation = location
                ?: getLocation()
                ?: LocationUtils.getLastCacheLocation()

            // 如果缓存定位也为 null，所以暂时无法确定采用什么地图
            if (cacheLocation == null) {
                DeviceLogger.info("无缓存定位，所以暂时无法确定采用什么地图")
                return@withContext null
            }

            // The three region checks start together in lifecycleScope rather than as children of
            // this IO block, and each is then awaited in turn.
            val res1 = this@StillMapFragment.lifecycleScope.async { GeoUtils.getInstance().isInChina(context, cacheLocation.latitude, cacheLocation.longitude) }
            val res2 = this@StillMapFragment.lifecycleScope.async { GeoUtils.getInstance().isInTaiwan(context, cacheLocation.latitude, cacheLocation.longitude) }
            val res3 = this@StillMapFragment.lifecycleScope.async { GeoUtils.getInstance().isInVietnam(context, cacheLocation.latitude, cacheLocation.longitude) }
            // Each wait has its own 8000 ms limit. A timeout counts that region as false, so the
            // total wait can reach 24 seconds when every check times out.
            val isInChina: Boolean = try {
                withTimeout(8000) {
                    res1.await()
                }
            } catch (e: TimeoutCancellationException) {
                DeviceLogger.warn("isInChina 计算超时")
                false
            }

            val isInTaiwan = try {
                withTimeout(8000) {
                    res2.await()
                }
            } catch (e: TimeoutCancellationException) {
                DeviceLogger.warn("isInTaiwan 计算超时")
                false
            }

            val isInVietnam = try {
                withTimeout(8000) {
                    res3.await()
                }
            } catch (e: TimeoutCancellationException) {
                DeviceLogger.warn("isInVietnam 计算超时")
                false
            }
            // Vietnam is checked first and wins. Otherwise China or Taiwan gives true: China true
            // with Taiwan false returns here, and Taiwan true returns on the next line whatever
            // the China result is. A point in none of the three gives false.
            if (isInVietnam) return@withContext false // 越南时不显示高德地图
            if (isInChina && !isInTaiwan) return@withContext true  // 中国大陆显示高德地图
            if (isInTaiwan) return@withContext true  // 台湾地区显示高德地图

            // 其他情况默认谷歌地图
            return@withContext false
        }
    }
}
