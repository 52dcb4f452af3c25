/*
 * Forwards the device's request to generate an AI answer by posting a device_generate_ai_answer
 * MessageEventAI. Unlike the recording listeners, it stores no state and logs nothing.
 */
package com.prisavan.module_service.device_sdk;

import com.prisavan.module_service.util.MessageEventAI;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.GenerateAiAnswerRequestCallback;

import org.greenrobot.eventbus.EventBus;

public class GenerateAiAnswerRequestListener  extends GenerateAiAnswerRequestCallback {
    /**
     * 设备向手机请求生成AI回答
     */
    @Override
    public void onRequest() {
        EventBus.getDefault().post(new MessageEventAI("device_generate_ai_answer"));
    }
}
