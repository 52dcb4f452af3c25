/*
 * Turns the device's preview request into an EventBus event that is chosen by type.
 */
package com.prisavan.module_service.device_sdk;

import android.util.Log;

import com.prisavan.module_service.util.MessageEventAI;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.GenerateAiWatchfacePreviewRequestCallback;

import org.greenrobot.eventbus.EventBus;

public class GenerateAiWatchfacePreviewRequestListener extends GenerateAiWatchfacePreviewRequestCallback {
    @Override
    public void onRequest(int type) {
        Log.e("dev_tester","GenerateAiWatchfacePreviewRequestCallback---收到设备端 通知手机 生成AI预览图片 的命令了");
        // Only type 1 maps to the video event. 0, 2 or any other value, negatives included, posts
        // the watch face preview event.
        if(type == 1){
            EventBus.getDefault().post(new MessageEventAI("device_generate_ai_video"));
        }else{
            EventBus.getDefault().post(new MessageEventAI("device_ai_generate_watchface_preview"));
        }
    }
}
