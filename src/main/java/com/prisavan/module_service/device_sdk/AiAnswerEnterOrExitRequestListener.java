/*
 * Relays the device's enter and exit commands for AI question answering to the app: each callback
 * logs the command and posts a MessageEventAI on the default EventBus.
 */
package com.prisavan.module_service.device_sdk;

import android.util.Log;

import com.prisavan.module_service.util.DeviceLogger;
import com.prisavan.module_service.util.MessageEventAI;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.AiAnswerEnterOrExitCallback;

import org.greenrobot.eventbus.EventBus;

public class AiAnswerEnterOrExitRequestListener extends AiAnswerEnterOrExitCallback {
    @Override
    public void onEnter() {
        Log.e("dev_tester","AiAnswerEnterOrExitRequestListener---收到设备端 通知 手机 进入AI问答 的命令了");
        DeviceLogger.info("【AiAnswerEnterOrExitRequest】 -> onEnter");
        // The tag is the only data carried, and the exit path posts a different tag, so a receiver
        // tells the two commands apart by this string alone.
        EventBus.getDefault().post(new MessageEventAI("device_ai_answer_enter"));
    }

    @Override
    public void onExit() {
        Log.e("dev_tester","AiAnswerEnterOrExitRequestListener---收到设备端 通知 手机 退出AI问答 的命令了");
        DeviceLogger.info("【AiAnswerEnterOrExitRequest】 -> onExit");
        EventBus.getDefault().post(new MessageEventAI("device_ai_answer_exit"));
    }
}
