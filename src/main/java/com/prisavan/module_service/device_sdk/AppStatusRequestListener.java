/*
 * Answers the device's request for whether the app is in the foreground: it raises a request flag
 * in AIManager, reads the foreground flag kept there and replies through
 * BluetoothSDK.setAppStatus.
 */
package com.prisavan.module_service.device_sdk;

import android.util.Log;

import com.prisavan.module_service.device_manager.AIManager;
import com.prisavan.module_service.util.DeviceLogger;
import com.prisavan.sdk.bluetoothsdk.BluetoothSDK;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.AppStatusRequestCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.AppStatus;

public class AppStatusRequestListener extends AppStatusRequestCallback {
    @Override
    public void onRequest() {
        Log.e("dev_tester","AppStatusRequestListener---收到设备端 请求获取 手机 前后台状态 的命令了");
        DeviceLogger.info("【app状态】 AppStatusRequestListener -> onRequest");
        // The request flag is raised on every call, before the reply, whichever status is then
        // sent.
        AIManager.requestAppForeground.setValue(true);
        // Exactly one status is sent per request: true replies Foreground and false replies
        // Background.
        if(AIManager.appIsForeground.getValue()){
            Log.e("dev_tester","AppStatusRequestListener---收到设备端 请求获取 手机 前后台状态 的命令---回复设备app处于 前台");
          BluetoothSDK.setAppStatus(AppStatus.Foreground);
        }else{
            Log.e("dev_tester","AppStatusRequestListener---收到设备端 请求获取 手机 前后台状态 的命令---回复设备app处于 后台");
            BluetoothSDK.setAppStatus(AppStatus.Background);
        }
    }
}
