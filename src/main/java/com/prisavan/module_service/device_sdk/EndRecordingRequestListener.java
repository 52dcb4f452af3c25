/*
 * Handles the device's command to stop recording: it stores the request type in AIManager, clears
 * the stored recording flag, then posts device_ai_record_end on the EventBus.
 */
package com.prisavan.module_service.device_sdk;

import android.util.Log;

import com.prisavan.module_service.device_manager.AIManager;
import com.prisavan.module_service.device_manager.DeviceGoalPreferences;
import com.prisavan.module_service.util.MessageEventAI;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.EndRecordingRequestCallback;

import org.greenrobot.eventbus.EventBus;

public class EndRecordingRequestListener extends EndRecordingRequestCallback {
    @Override
    public void onRequest(int type) {
        Log.e("dev_tester","EndRecordingRequestListener---收到设备端 通知手机 结束录音 的命令了，type="+type);
        AIManager.aiRequestType.setValue(type);
        // StartRecordingRequestListener sets this same flag to true.
        DeviceGoalPreferences.setDeviceStartRecord(false);
        EventBus.getDefault().post(new MessageEventAI("device_ai_record_end"));
    }
}
