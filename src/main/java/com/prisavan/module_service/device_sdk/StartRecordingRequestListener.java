/*
 * Handles the device's command to start recording: it stores the request type in AIManager, sets
 * the stored recording flag, then posts device_ai_record_start.
 */
package com.prisavan.module_service.device_sdk;

import android.util.Log;

import com.prisavan.module_service.device_manager.AIManager;
import com.prisavan.module_service.device_manager.DeviceGoalPreferences;
import com.prisavan.module_service.util.MessageEventAI;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.StartRecordingRequestCallback;

import org.greenrobot.eventbus.EventBus;

public class StartRecordingRequestListener extends StartRecordingRequestCallback {
    @Override
    public void onRequest(int type, int language, int outputLanguage) {
        Log.e("dev_tester","StartRecordingRequestListener---收到设备端 通知手机 开始录音 的命令了，type="+type);
        // The type and the flag are set before the event is posted, so code that reacts to
        // device_ai_record_start can read both.
        AIManager.aiRequestType.setValue(type);
        DeviceGoalPreferences.setDeviceStartRecord(true);
        EventBus.getDefault().post(new MessageEventAI("device_ai_record_start"));
    }
}
