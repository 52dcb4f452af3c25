/*
 * Registers handlers with the Bluetooth SDK's DataManager for device requests. A GPS location
 * request is answered by getting a GPS-only fix and sending it to the device. An AGPS-update
 * prompt triggers fetching AGPS data and pushing it to the device, unless other device work is
 * busy. Each register call first removes all listeners of its kind, so calling it again replaces
 * the handler instead of adding another. removeAllListeners drops these and the weather-unit and
 * unit listeners.
 */
package com.prisavan.module_service.util

import androidx.fragment.app.FragmentActivity
import com.prisavan.ai.AiCenter
import com.prisavan.module_service.device_gps.FilePushingCallback
import com.prisavan.module_service.device_manager.DeviceGpsUpgradeManager
import com.prisavan.module_service.device_manager.DeviceStatus
import com.prisavan.module_service.device_manager.DeviceWeatherManager
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.AGpsDataShouldUpdateCallback
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.RequestGpsLocationCallback
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.WeatherUnitUpdateCallback
import com.prisavan.sdk.bluetoothsdk.interfaces.task.DataManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

object DeviceChangeManager {


    fun requestGpsLocationListener() {
        // Clearing first keeps a single listener, so one device request does not trigger several
        // location sends.
        DataManager.getInstance().removeAllDeviceRequestGpsLocationListeners()
        DataManager.getInstance().addDeviceRequestGpsLocationListener(object : RequestGpsLocationCallback() {
            override fun request() {
                DeviceLogger.info("DCM Gps")
                // The fix is fetched on the io scheduler and delivered on the main thread, where
                // it goes to DeviceWeatherManager. A failure is only logged, and the device gets
                // no location reply.
                LocationUtils.requestCurrentOnlyGPSLocation()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { point ->
                            DeviceWeatherManager.sendLocationToDevice(point)
                            DeviceLogger.info("DCM Gps lat ${point.latitude} lon ${point.longitude}")
                            DeviceLogger.info("DCM Gps lat ${point.latitude} lon ${point.longitude}")
                        },
                        { e ->
                            DeviceLogger.error("DCM Gps error", e)
                        }
                    )
            }
        })
    }

    fun requestAgpsShouldUpdateListener(activity: FragmentActivity) {
        DeviceLogger.info("DCM Agps start")
        // During OTA nothing is registered. The removal below is also skipped, so any listener
        // registered earlier stays active.
        if (DeviceStatus.isOTAing()) {
            DeviceLogger.info("DCM Agps OATing")
            return
        }
        DataManager.getInstance().removeAllDeviceAgpsShouldUpdateListeners()
        DataManager.getInstance().addDeviceAgpsShouldUpdateListener(object : AGpsDataShouldUpdateCallback() {
            override fun shouldUpdate(validStartTime: Long, validEndTime: Long) {
                // The result is observed on the io scheduler, so the busy checks and the upgrade
                // start run off the main thread. validStartTime and validEndTime are not read.
                DeviceGpsUpgradeManager.getInstance().fetchAGPSDataOnly(7)
                    .observeOn(Schedulers.io())
                    .subscribe({ info ->
                        DeviceLogger.info("DCM Agps info: $info")

                        // A null info skips the upgrade after logging.
                        info?.let {
                            // The busy checks run when the data arrives, not when the listener is
                            // registered. If an AI watchface job, a file push or an OTA is
                            // running, this round is skipped and this code does not try again.
                            if (AiCenter.getInstance().isAiWatchfaceWorking()) return@subscribe
                            if (DeviceStatus.isLordanixPushingFiles() || DeviceStatus.isOTAing()) return@subscribe

                            // Every callback body is empty, so the push's progress, errors and
                            // success are not acted on here.
                            DeviceGpsUpgradeManager.getInstance()
                                .startAGPSUpgrading(
                                    info,
                                    object : FilePushingCallback {
                                        override fun startDownloading() {}

                                        override fun downloading(
                                            current: Long,
                                            total: Long
                                        ) {
                                        }

                                        override fun downloaded(filePath: String?) {}

                                        override fun error(code: Int) {}

                                        override fun onSuccess() {}


                                        override fun onPushingProgressUpdate(
                                            current: Long,
                                            total: Long
                                        ) {
                                        }
                                    })
                        }


                    }, { e ->
                        DeviceLogger.error("DCM AGPS error: ${e.message}")
                    })

            }
        })
    }


    /**
     * Removes only the given weather-unit callback and leaves all other listeners in place.
     */
    fun unregisterListener(callback: WeatherUnitUpdateCallback) {
        DataManager.getInstance().removeWeatherUnitUpdateListener(callback)
    }

    /**
     * Clears all four listener kinds, including weather-unit and unit listeners that this object
     * does not add itself.
     */
    fun removeAllListeners() {
        DataManager.getInstance().removeAllWeatherUnitUpdateListeners()
        DataManager.getInstance().removeAllUnitUpdateListeners()
        DataManager.getInstance().removeAllDeviceRequestGpsLocationListeners()
        DataManager.getInstance().removeAllDeviceAgpsShouldUpdateListeners()
    }
}
