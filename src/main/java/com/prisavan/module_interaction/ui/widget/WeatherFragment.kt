/*
 * Shows a weather icon and the current temperature, taken from a remote weather query by
 * coordinates. On start, a coroutine calls requestWeather up to eleven times, three seconds apart,
 * until one call succeeds. That method finds a location from the cache or from a one-off location
 * request, then queries the service on the IO dispatcher. It passes the parsed type and
 * temperature to refreshData on the main thread. refreshWeather is a separate Rx path with a
 * throttle, taken only while the value view shows "--"; both paths share refreshData, which needs
 * the views bound in onViewCreated.
 */
package com.prisavan.module_interaction.ui.widget

import android.Manifest
import android.location.Location
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.prisavan.background.BackgroundUtils
import com.prisavan.background.location.LocationService
import com.prisavan.module_interaction.R
import com.prisavan.module_service.core.http.RemoteResponse
import com.prisavan.module_service.core.http.RemoteResponseException
import com.prisavan.module_service.core.http.RetrofitClient
import com.prisavan.module_service.dao.remote.WeatherRemote
import com.prisavan.module_service.device_manager.DeviceWeatherManager
import com.prisavan.module_service.util.DeviceCacheUtils
import com.prisavan.module_service.util.DeviceLogger
import com.prisavan.module_service.util.LocationUtils
import com.prisavan.module_service.util.NumberUtils
import com.prisavan.module_service.util.ResourceUtils
import com.cydetro.android.scaffold.support.logger.Logger
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

class WeatherFragment : Fragment(R.layout.fragment_weather) {

    /**
     * Epoch seconds of the last refreshWeather request, stored as an Int; 0 means no request yet,
     * so the first throttle check always passes.
     */
    private var lastUpdateTime:Int = 0
    /**
     * Holds the refreshWeather subscription so onDestroyView can dispose it; each new request
     * replaces the reference.
     */
    private var weatherDisposable: Disposable? = null
    private lateinit var iconView: ImageView
    private lateinit var valueView: TextView

    /**
     * Binds the two lateinit views that refreshData writes to, so refreshData must not run before
     * this.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        iconView = view.findViewById(R.id.icon_view)
        valueView = view.findViewById(R.id.value_view)
    }

    override fun onDestroyView() {
        // Disposing here stops the Rx result from reaching refreshData after the views are gone.
        weatherDisposable?.dispose()
        weatherDisposable = null
        super.onDestroyView()
    }
    override fun onStart() {
        super.onStart()

        // The loop runs in the fragment's lifecycleScope and is cancelled with that scope, even
        // during delay; each onStart launches a fresh loop.
        lifecycleScope.launch {
            // 最多尝试请求天气 11 次，每次失败延迟 3 秒
            var i = 0
            // i runs from 0 to 10, giving 11 attempts; the 3 s delay also follows the last
            // failure, so a run that never succeeds waits 33 s in total.
            while (i <= 10) {
                // 1. 调用 suspend 请求函数
                val success = requestWeather()

                if (success) {
                    Logger.info("【WeatherFragment】 请求天气成功：$i")
                    return@launch
                }
                // 2. 如果失败，非阻塞延迟 3 秒
                delay(3000)
                i++
            }
        }
    }

    // ====================================================================================================
    // 请求天气，返回 Boolean 表示成功/失败
    // ====================================================================================================

    private suspend fun requestWeather(): Boolean = withContext(Dispatchers.IO) {
        // Runs on Dispatchers.IO because blockingGet below blocks the thread. Every failure,
        // including thrown exceptions, ends as false so the loop in onStart tries again.
        try {
            // Without fine location permission no query is made, and this attempt still counts
            // toward the 11.
            if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) != android.content.pm.PackageManager.PERMISSION_GRANTED) {
                DeviceLogger.error("【WeatherFragment】 请求天气失败 无权限 return ")
                return@withContext false
            }

            // 1) 优先读本地缓存
            val cached = LocationUtils.getLastCacheLocation()
            // A cached location skips the live request but must still pass the zero-coordinate
            // check below.
            val location: Location = if (cached != null) {
                DeviceLogger.info("【WeatherFragment】 ==requestWeather==use cache==")

                cached
            } else {
                // 2) 否则请求一次当前定位，失败时返回空定位
                val result = suspendCancellableCoroutine<Location?> { cont ->
                    val svc = BackgroundUtils.getInstance()
                    svc.requestCurrentLocation(
                        60_000,
                        object : LocationService.Callback {

                            override fun success(result: Location?) {
                                cont.resume(result ?: Location(""))
                            }

                            override fun failed(code: Int, msg: String?) {
                                cont.resume(Location(""))
                            }
                        })
                }
                // Never null here, since both callback paths resume with a Location.
                result!!
            }

            // A coordinate of exactly 0.0 on either axis counts as no fix, which also rejects the
            // empty Location made above.
            if (location.latitude == 0.0 || location.longitude == 0.0) {
                return@withContext false // 没有定位信息
            }

            // The fix is saved before the network call, so it is kept even when the query fails.
            LocationUtils.updateLastLocation(location.latitude, location.longitude)
            val language = ResourceUtils.getString(R.string.language)
            // The builder takes longitude before latitude.
            val requestBody = WeatherRemote.queryByCoordinateRequestBody(
                location.longitude,
                location.latitude,
                language
            )
            val response = RetrofitClient.retrofit()
                .create(WeatherRemote::class.java)
                .queryByCoordinate(requestBody)
                .blockingGet()
            // A non-ok response is thrown and caught below, so it is logged and returns false like
            // any other failure.
            if (!response.isOk) {
                throw RemoteResponseException(response)
            }
            // A response without data counts as a failure and is retried.
            val data = response.data ?: return@withContext false
            val type = NumberUtils.parseInt(data["type"])
            val currentTemperature = NumberUtils.parseInt(data["currentTemperature"])
            // View updates must run on the main thread; afterwards the method returns to the IO
            // context.
            withContext(Dispatchers.Main) {
                refreshData(type, currentTemperature)
            }

            DeviceLogger.info("【WeatherFragment】 ==请求天气成功==")
            return@withContext true

        } catch (e: Exception) {
            DeviceLogger.error("【WeatherFragment】 请求天气失败", e)
            false
        }
    }


    /**
     * Must run on the main thread after onViewCreated. The type code picks the icon, and the
     * temperature is written with the unit chosen by the cached weather settings.
     */
    fun refreshData(type: Int,currentTemperature: Int) {
        when (type) {
            // 雷阵雨
            3 -> {
                iconView.setImageResource(R.drawable.weather_icon_thunderstorms)
            }
            // 雷阵雨伴有冰雹
            4 -> {
                iconView.setImageResource(R.drawable.weather_icon_thundershowers)
            }
            // 雨夹雪
            6 -> {
                iconView.setImageResource(R.drawable.weather_icon_mixed_rain_and_snow)
            }
            // 冻雨
            5,14 -> {
                iconView.setImageResource(R.drawable.weather_icon_sleet)
            }
            // 阵雨
            39, 40, 10, 9 -> {
                iconView.setImageResource(R.drawable.weather_icon_showers)
            }
            // 小雨  //毛毛雨
            11 -> {
                iconView.setImageResource(R.drawable.weather_icon_drizzle)
            }
            // 雪
            41, 13, 16 -> {
                iconView.setImageResource(R.drawable.weather_icon_snow)
            }
            // 阵雪
            34 -> {
                iconView.setImageResource(R.drawable.weather_icon_snow_showers)
            }
            // 龙卷风
            0 -> {
                iconView.setImageResource(R.drawable.weather_icon_tornado)
            }
            //飓风
            1,2-> {
                iconView.setImageResource(R.drawable.weather_icon_hurricane)
            }
            //热
            36 -> {
                iconView.setImageResource(R.drawable.weather_icon_hot)
            }
            //阴
            26 -> {
                iconView.setImageResource(R.drawable.weather_icon_coulds)
            }
            //晴间多云
            30 -> {
                iconView.setImageResource(R.drawable.weather_icon_party_could_day)
            }
            //晴天
            32 -> {
                iconView.setImageResource(R.drawable.weather_icon_suuny)
            }
            //晴朗的夜晚
            31-> {
                iconView.setImageResource(R.drawable.weather_icon_clean)
            }
            // These three codes share the foggy icon.
            19, 20, 21 -> {
                iconView.setImageResource(R.drawable.weather_icon_foggy)
            }
            // 吹雪
            25 -> {
                iconView.setImageResource(R.drawable.weather_icon_blowing_snow)
            }

            else -> {
                // Any code not listed above gets the not-available icon.
                iconView.setImageResource(R.drawable.weather_icon_not_available)
            }
        }

        val temperature = StringBuilder()
        try {
            // The builder is filled inside this callback, and valueView is set from it after
            // getOnJSONObject returns.
            DeviceCacheUtils.getOnJSONObject(DeviceWeatherManager.CK_WEATHER) { data ->
                if (data != null) {
                    // A missing celsiusUnit key defaults to Celsius.
                    val celsiusUnit = data.optBoolean(
                        "celsiusUnit",
                        true
                    )
                    if(celsiusUnit){
                        temperature.append(currentTemperature)
                        temperature.append(
                            requireContext().getString(R.string
                                .measure_unit_temperature_centigrade)
                        )
                    }else{
                        // Fahrenheit = C × 1.8 + 32, cut toward zero by toInt: 21 gives 69.8,
                        // shown as 69; -3 gives 26.6, shown as 26.
                        temperature.append(((currentTemperature * 1.8) + 32).toInt())
                        temperature.append(
                            requireContext().getString(R.string
                                .measure_unit_temperature_fahrenheit)
                        )
                    }

                }else{
                    // With no cached settings the value is shown in Celsius.
                    temperature.append(currentTemperature)
                    temperature.append(
                        requireContext().getString(R.string.measure_unit_temperature_centigrade)
                    )
                }
            }
        } catch (e: Exception) {
            // Any exception during the lookup falls back to Celsius.
            temperature.append(currentTemperature)
            temperature.append(
                requireContext().getString(R.string.measure_unit_temperature_centigrade)
            )
        }
        valueView.text = temperature

    }

    /**
     * Acts only while the value view shows the placeholder "--"; location must be non-null
     * whenever a request is made, or the !! below throws.
     */
    fun refreshWeather(location: Location?) {
        if(valueView.text.equals("--")) {
            DeviceLogger.info("===无天气数据，要更新==")
            // lastUpdateTime is scaled from seconds to milliseconds, and a request is allowed only
            // after more than 180000 ms. Example: stored second 1000 lets the next request through
            // once the clock passes 1,180,000 ms.
            if ((System.currentTimeMillis() - lastUpdateTime * 1000L) > 180000) {
                // The timestamp is set before the request, so a failed request still blocks new
                // ones for 180 s.
                lastUpdateTime = (System.currentTimeMillis() / 1000).toInt()
                val language = ResourceUtils.getString(R.string.language)
                val requestBody = WeatherRemote.queryByCoordinateRequestBody(
                    location!!.longitude,
                    location.latitude,
                    language
                )
                // The query runs on the IO scheduler and its result arrives on the main thread for
                // refreshData. Null data leaves the views unchanged, and errors are only logged.
                weatherDisposable = RetrofitClient.retrofit()
                    .create(WeatherRemote::class.java)
                    .queryByCoordinate(requestBody)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ response: RemoteResponse<Map<String, Any>> ->
                        response.data?.let { data ->
                            val type = NumberUtils.parseInt(data["type"])
                            val currentTemperature =
                                NumberUtils.parseInt(data["currentTemperature"])
                            refreshData(type, currentTemperature)
                        }

                    }, { throwable ->
                        DeviceLogger.error("请求天气失败", throwable)
                    })
            }else{
                // Within the 180 s window the call only logs and sends no request.
                DeviceLogger.info("===无天气数据，要更新，时间间隔太小==")
            }
        }
    }
}
