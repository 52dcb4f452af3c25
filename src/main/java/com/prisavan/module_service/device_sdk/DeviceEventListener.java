/*
 * Dispatches device events from the Bluetooth SDK: SyncActivity and SyncWeather start the matching
 * sync in DeviceSyncManager or DeviceWeatherManager and log whether it completed or failed. Every
 * other listed event is only logged by name. The result of each sync is observed through the
 * subscribe callbacks, not returned from onSuccess.
 */
package com.prisavan.module_service.device_sdk;

import com.prisavan.module_service.device_manager.DeviceSyncManager;
import com.prisavan.module_service.device_manager.DeviceWeatherManager;
import com.prisavan.module_service.util.DeviceLogger;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.DeviceEventCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.event.DeviceEvent;
import com.cydetro.android.scaffold.support.logger.Logger;

public class DeviceEventListener extends DeviceEventCallback {

    @Override
    public void onSuccess(DeviceEvent event) {

        // A constant without a case here is ignored without logging.
        switch(event){

            case HeartrateMonitorFailed:
                Logger.Companion.info("HeartrateMonitorFailed");
                break;
            case SOS:
                Logger.Companion.info("SOS");
                break;

            case SyncActivity:
                DeviceLogger.info("接收到请求同步活动事件");
                // Both the completion and the error lambda are given, so a failure is logged with
                // its exception and does not reach RxJava's global error handler.
                DeviceSyncManager.syncActivityData().subscribe(
                        () -> DeviceLogger.info("请求同步活动事件处理完成"),
                        e-> DeviceLogger.info("请求同步活动事件处理失败",e));
                break;

            case SyncAgps:
                Logger.Companion.info("SyncAgps");
                break;
            case SyncWeather:
                DeviceLogger.info("接收到请求同步天气事件");
                // Weather sync follows the same pattern as activity sync, with its own completion
                // and failure log lines.
                DeviceWeatherManager.sync().subscribe(
                        ()-> DeviceLogger.info("请求同步天气事件处理完成"),
                        e-> DeviceLogger.info("请求同步天气事件处理失败",e)
                );
                break;

            case OtaBeat:
                Logger.Companion.info("OtaBeat");
                break;
            case Unknown:
                Logger.Companion.info("Unknown");
                break;
        }
    }
}
