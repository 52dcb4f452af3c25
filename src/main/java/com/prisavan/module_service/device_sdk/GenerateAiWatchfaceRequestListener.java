/*
 * Turns the device's generate request into an EventBus event that is chosen by type, using the
 * same type split as the preview listener.
 */
package com.prisavan.module_service.device_sdk;

import android.util.Log;

import com.prisavan.module_service.util.MessageEventAI;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.GenerateAiWatchfaceRequestCallback;

import org.greenrobot.eventbus.EventBus;

public class GenerateAiWatchfaceRequestListener extends GenerateAiWatchfaceRequestCallback {
    @Override
    public void onRequest(int type) {
        Log.e("dev_tester","GenerateAiWatchfaceRequestListener---收到设备端 通知手机 生成AI图片 的命令了");
        // Type 1 posts device_push_ai_video, and every other value falls to the watch face
        // generation event.
        if(type == 1){
            EventBus.getDefault().post(new MessageEventAI("device_push_ai_video"));
        }else{
            EventBus.getDefault().post(new MessageEventAI("device_ai_generate_watchface"));
        }
    }
}
