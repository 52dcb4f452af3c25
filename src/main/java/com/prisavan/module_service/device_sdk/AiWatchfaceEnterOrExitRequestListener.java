/*
 * Relays the device's enter and exit commands for the AI watch face page: each callback logs the
 * command and posts a MessageEventAI tagged device_ai_picture_enter or device_ai_picture_exit on
 * the default EventBus.
 */
package com.prisavan.module_service.device_sdk;

import android.util.Log;

import com.prisavan.module_service.util.DeviceLogger;
import com.prisavan.module_service.util.MessageEventAI;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.AiWatchfaceEnterOrExitCallback;

import org.greenrobot.eventbus.EventBus;

public class AiWatchfaceEnterOrExitRequestListener extends AiWatchfaceEnterOrExitCallback {

    @Override
    public void onEnter() {
        DeviceLogger.info("【AiWatchfaceEnterOrExitRequestListener】 -> onEnter");
        Log.e("dev_tester","AiWatchfaceEnterOrExitRequestListener---收到设备端 请求获取 手机 进入AI表盘页面 的命令");
        // The event goes through the process-wide default bus, so any subscriber registered for
        // MessageEventAI receives it, not just one screen.
        EventBus.getDefault().post(new MessageEventAI("device_ai_picture_enter"));
    }

    @Override
    public void onExit() {
        Log.e("dev_tester","AiWatchfaceEnterOrExitRequestListener---收到设备端 请求获取 手机 退出AI表盘页面 的命令了");
        DeviceLogger.info("【AiWatchfaceEnterOrExitRequestListener】 -> onExit");
        EventBus.getDefault().post(new MessageEventAI("device_ai_picture_exit"));
    }
}
