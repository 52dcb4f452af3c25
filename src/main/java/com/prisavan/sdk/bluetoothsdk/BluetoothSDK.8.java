package com.prisavan.sdk.bluetoothsdk;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.AGpsDataShouldUpdateCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.AiAnswerEnterOrExitCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.AiAnswerHandlerCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.AiEventCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.AiSettingUpdateCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.AiWatchfaceEnterOrExitCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.AppStatusRequestCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.BTStateCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.BatteryChangedCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.BatteryStateChangedCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.BoolCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.CameraOpCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.CollectedAllahIndexsCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.DeviceEventCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.EndRecordingRequestCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.GenerateAiAnswerRequestCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.GenerateAiTranslateRequestCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.GenerateAiWatchfacePreviewRequestCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.GenerateAiWatchfaceRequestCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.IntValueCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.IntValueChangedCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.LookingForPhoneCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.RealtimeHeartrateCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.RequestGpsLocationCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.RingOffCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.RingOffWithMessageCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.SpO2MonitorStatusChangedCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.SpO2ValueChangedCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.StartRecordingRequestCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.StringValueCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.WatchfaceIdChangedCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.WatchfaceNameChangedCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.WorkoutStatusChangedCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.GetCollectedAllahIndexs;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.GetWalkieTalkieName;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.GetWorshipCompassStyle;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.SetAiWatchfaceResult;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.SetAiWatchfaceResultFinal;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.SetAppStatus;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.SetCollectedAllahIndexs;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.SetEndRecordingStatus;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.SetRecordToTextResult;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.SetStartRecordingStatus;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.SetWalkieTalkieName;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.AppStatus;
import com.prisavan.sdk.bluetoothsdk.interfaces.task.DataManager;
import java.util.List;

/**
 * Static entry point for the SDK. Each method either builds one operation object and hands it to
 * addDataTask or addVoidDataTask, or forwards a listener to the single DataManager instance.
 */
public class BluetoothSDK {

    /**
     * 获取指南针风格
     */
    public static void getWorshipCompassStyle(IntValueCallback callback) {
        // The method returns nothing; the compass style reaches the caller only through callback,
        // so no value is available when this call returns.
        addDataTask(new GetWorshipCompassStyle(callback));
    }

    /**
     * 保存已发现的阿拉信息
     *
     * @param callback
     */
    public static void setCollectedAllahIndexs(List<Boolean> allahStatusList, BoolCallback callback) {
        // The operation constructor takes the callback first and the list second, the reverse of
        // this method's parameters. Keep that order in mind when changing either signature.
        addDataTask(new SetCollectedAllahIndexs(callback, allahStatusList));
    }

    /**
     * 获取已发现的阿拉下标信息
     *
     * @param callback
     */
    public static void getCollectedAllahIndexs(CollectedAllahIndexsCallback callback) {
        // The result comes back through a CollectedAllahIndexsCallback rather than the
        // IntValueCallback or BoolCallback used by the neighbouring methods.
        addDataTask(new GetCollectedAllahIndexs(callback));
    }

    /**
     * 获取对讲机名称
     */
    public static void getWalkieTalkieName(StringValueCallback callback) {
        // As with the compass style, the name reaches the caller only through callback.
        addDataTask(new GetWalkieTalkieName(callback));
    }

    /**
     * 设置对讲机名称
     */
    public static void setWalkieTalkieName(String name, BoolCallback callback) {
        // Callback first and name second in the operation constructor, again the reverse of the
        // public parameter order.
        addDataTask(new SetWalkieTalkieName(callback, name));
    }

    /**
     * 添加设备aGPS数据需要更新监听
     *
     * @param listener
     */

    public static void addDeviceAgpsShouldUpdateListener(AGpsDataShouldUpdateCallback listener) {
        // Every listener method from here on forwards to the object returned by
        // DataManager.getInstance(), so registrations live in that shared object rather than in
        // this class. Each add has a matching remove and removeAll. Remove with the same callback
        // object that was added.
        DataManager.getInstance().addDeviceAgpsShouldUpdateListener(listener);
    }

    /**
     * 移除设备aGPS数据需要更新监听
     *
     * @param listener
     */
    public static void removeDeviceAgpsShouldUpdateListener(AGpsDataShouldUpdateCallback listener) {
        DataManager.getInstance().removeDeviceAgpsShouldUpdateListener(listener);
    }


    /**
     * 移除所有设备aGPS数据需要更新监听
     */
    public static void removeAllDeviceAgpsShouldUpdateListeners() {
        // Takes no argument, so it cannot single out one caller's listeners; it acts on the shared
        // DataManager instance as a whole.
        DataManager.getInstance().removeAllDeviceAgpsShouldUpdateListeners();
    }

    /**
     * 添加设备请求GPS定位监听
     *
     * @param callback
     */
    public static void addDeviceRequestGpsLocationListener(RequestGpsLocationCallback callback) {
        DataManager.getInstance().addDeviceRequestGpsLocationListener(callback);
    }

    /**
     * 移除设备请求GPS定位监听
     *
     * @param callback
     */
    public static void removeDeviceRequestGpsLocationListener(RequestGpsLocationCallback callback) {
        DataManager.getInstance().removeDeviceRequestGpsLocationListener(callback);
    }

    /**
     * 移除所有设备请求GPS定位监听
     */
    public static void removeAllDeviceRequestGpsLocationListeners() {
        DataManager.getInstance().removeAllDeviceRequestGpsLocationListeners();
    }

    /**
     * 添加相机拍照监听
     *
     * @param callback
     */
    public static void addCameraOpListener(CameraOpCallback callback) {
        // The public name says Listener while the DataManager method says Callback. The same
        // mismatch holds for the device event, looking for phone, realtime heart rate, ring off
        // and battery methods below.
        DataManager.getInstance().addCameraOpCallback(callback);
    }

    /**
     * 移除相机拍照监听
     *
     * @param callback
     */
    public static void removeCameraOpListener(CameraOpCallback callback) {
        DataManager.getInstance().removeCameraOpCallback(callback);
    }

    /**
     * 移除所有相机拍照监听
     */
    public static void removeAllCameraOpListeners() {
        DataManager.getInstance().removeAllCameraOpCallback();
    }


    /**
     * 添加设备事件监听
     *
     * @param listener
     */
    public static void addDeviceEventListener(DeviceEventCallback listener) {
        DataManager.getInstance().addDeviceEventCallback(listener);
    }

    /**
     * 移除设备事件监听
     *
     * @param listener
     */
    public static void removeDeviceEventListener(DeviceEventCallback listener) {
        DataManager.getInstance().removeDeviceEventCallback(listener);
    }

    /**
     * 移除所有设备事件监听
     */
    public static void removeAllDeviceEventListeners() {
        DataManager.getInstance().removeAllDeviceEventCallback();
    }

    /**
     * 添加寻找手机监听
     *
     * @param callback
     */
    public static void addLookingForPhoneListener(LookingForPhoneCallback callback) {
        DataManager.getInstance().addLookingForPhoneCallback(callback);
    }

    /**
     * 移除寻找手机监听
     *
     * @param callback
     */
    public static void removeLookingForPhoneListener(LookingForPhoneCallback callback) {
        DataManager.getInstance().removeLookingForPhoneCallback(callback);
    }

    /**
     * 移除所有寻找手机监听
     */
    public static void removeAllLookingForPhoneListeners() {
        DataManager.getInstance().removeAllLookingForPhoneCallback();
    }

    /**
     * 添加实时心率更新监听回调
     *
     * @param callback
     */
    public static void addRealtimeHeartrateListener(RealtimeHeartrateCallback callback) {
        DataManager.getInstance().addRealtimeHeartrateCallback(callback);
    }

    /**
     * 移除实时心率更新监听回调
     *
     * @param callback
     */
    public static void removeRealtimeHeartrateListener(RealtimeHeartrateCallback callback) {
        DataManager.getInstance().removeRealtimeHeartrateCallback(callback);
    }

    /**
     * 移除所有实时心率更新监听回调
     */
    public static void removeAllRealtimeHeartrateListeners() {
        DataManager.getInstance().removeAllRealtimeHeartrateCallback();
    }

    /**
     * 添加闹钟响铃关闭通知监听
     *
     * @param callback
     */
    public static void addRingOffListener(RingOffCallback callback) {
        DataManager.getInstance().addRingOffCallback(callback);
    }

    /**
     * 移除闹钟响铃关闭通知监听
     *
     * @param callback
     */
    public static void removeRingOffListener(RingOffCallback callback) {
        DataManager.getInstance().removeRingOffCallback(callback);
    }

    /**
     * 移除所有闹钟响铃关闭通知监听
     */
    public static void removeAllRingOffListeners() {
        DataManager.getInstance().removeAllRingOffCallback();
    }

    /**
     * 添加当设备某个闹钟闹钟关闭时的通知监听
     *
     * @param callback
     */
    public static void addRingOffWithMessageListener(RingOffWithMessageCallback callback) {
        // This is a different callback type from addRingOffListener. The RingOff remove methods
        // take a RingOffCallback, so a RingOffWithMessageCallback can only be removed through the
        // RingOffWithMessage methods below.
        DataManager.getInstance().addRingOffWithMessageCallback(callback);
    }

    /**
     * 移除当设备某个闹钟闹钟关闭时的通知监听
     *
     * @param callback
     */
    public static void removeRingOffWithMessageListener(RingOffWithMessageCallback callback) {
        DataManager.getInstance().removeRingOffWithMessageCallback(callback);
    }


    /**
     * 移除所有当设备某个闹钟闹钟关闭时的通知监听
     */
    public static void removeAllRingOffWithMessageListeners() {
        DataManager.getInstance().removeAllRingOffWithMessageCallback();
    }

    /**
     * 添加电池充电状态变化监听
     *
     * @param callback
     */
    public static void addBatteryStateChangedListener(BatteryStateChangedCallback callback) {
        DataManager.getInstance().addBatteryStateChangedCallback(callback);
    }

    /**
     * 移除电池充电状态变化监听
     *
     * @param callback
     */
    public static void removeBatteryStateChangedListener(BatteryStateChangedCallback callback) {
        DataManager.getInstance().removeBatteryStateChangedCallback(callback);
    }

    /**
     * 移除所有电池充电状态变化监听
     */
    public static void removeAllBatteryStateChangedListeners() {
        DataManager.getInstance().removeAllBatteryStateChangedCallback();
    }

    /**
     * 添加电池电量变化监听
     *
     * @param callback
     */
    public static void addBatteryChangedListener(BatteryChangedCallback callback) {
        DataManager.getInstance().addBatteryChangedCallback(callback);
    }

    /**
     * 移除电池电量变化监听
     *
     * @param callback
     */
    public static void removeBatteryChangedListener(BatteryChangedCallback callback) {
        DataManager.getInstance().removeBatteryChangedCallback(callback);
    }

    /**
     * 移除所有电池电量变化监听
     */
    public static void removeAllBatteryChangedListeners() {
        DataManager.getInstance().removeAllBatteryChangedCallback();
    }

    /**
     * 添加表盘id更新回调（当设备表盘id有变化时触发）
     *
     * @param callback
     */
    public static void addWatchfaceIdChangedCallback(WatchfaceIdChangedCallback callback) {
        DataManager.getInstance().addWatchfaceIdChangedCallback(callback);
    }


    /**
     * 移除表盘id更新回调（当设备表盘id有变化时触发）
     *
     * @param callback
     */
    public static void removeWatchfaceIdChangedCallback(WatchfaceIdChangedCallback callback) {
        DataManager.getInstance().removeWatchfaceIdChangedCallback(callback);
    }


    /**
     * 移除所有表盘id更新回调（当设备表盘id有变化时触发）
     */
    public static void removeAllWatchfaceIdChangedCallbacks() {
        DataManager.getInstance().removeAllWatchfaceIdChangedCallbacks();
    }

    /**
     * 添加表盘名称更新回调（当设备表盘名称有变化时触发）
     *
     * @param callback
     */
    public static void addWatchfaceNameChangedCallback(WatchfaceNameChangedCallback callback) {
        DataManager.getInstance().addWatchfaceNameChangedCallback(callback);
    }

    /**
     * 移除表盘名称更新回调（当设备表盘名称有变化时触发）
     *
     * @param callback
     */
    public static void removeWatchfaceNameChangedCallback(WatchfaceNameChangedCallback callback) {
        DataManager.getInstance().removeWatchfaceNameChangedCallback(callback);
    }

    /**
     * 移除所有表盘名称更新回调（当设备表盘名称有变化时触发）
     */
    public static void removeAllWatchfaceNameChangedCallbacks() {
        DataManager.getInstance().removeAllWatchfaceNameChangedCallbacks();
    }

    /**
     * 添加心率数值更新回调（设备当前心率值变化时）
     *
     * @param callback
     */
    public static void addHeartrateValueChangedCallback(IntValueChangedCallback callback) {
        // Heart rate, realtime SpO2, stress and realtime stress all take IntValueChangedCallback.
        // The compiler therefore will not flag a callback passed to the wrong one of these four,
        // and only the method name picks the source.
        DataManager.getInstance().addHeartrateValueChangedCallback(callback);
    }

    /**
     * 移除心率数值更新回调（设备当前心率值变化时）
     *
     * @param callback
     */
    public static void removeHeartrateValueChangedCallback(IntValueChangedCallback callback) {
        DataManager.getInstance().removeHeartrateValueChangedCallback(callback);
    }


    /**
     * 移除所有心率数值更新回调（设备当前心率值变化时）
     */
    public static void removeAllHeartrateValueChangedCallbacks() {
        DataManager.getInstance().removeAllHeartrateValueChangedCallbacks();
    }


    /**
     * 添加血氧数值更新回调（设备当前血氧值变化时）
     *
     * @param callback
     */
    public static void addSpo2ValueChangedCallback(SpO2ValueChangedCallback callback) {
        DataManager.getInstance().addSpo2ValueChangedCallback(callback);
    }

    /**
     * 移除血氧数值更新回调（设备当前血氧值变化时）
     *
     * @param callback
     */
    public static void removeSpo2ValueChangedCallback(SpO2ValueChangedCallback callback) {
        DataManager.getInstance().removeSpo2ValueChangedCallback(callback);
    }

    /**
     * 移除所有血氧数值更新回调（设备当前血氧值变化时）
     */
    public static void removeAllSpo2ValueChangedCallbacks() {
        DataManager.getInstance().removeAllSpo2ValueChangedCallbacks();
    }

    /**
     * 添加实时血氧更新监听
     *
     * @param callback
     */
    public static void addRealtimeSpo2UpdateListener(IntValueChangedCallback callback) {
        // Realtime SpO2 takes IntValueChangedCallback, while addSpo2ValueChangedCallback takes
        // SpO2ValueChangedCallback. A callback written for one of them cannot be registered with
        // the other.
        DataManager.getInstance().addRealtimeSpo2UpdateListener(callback);
    }

    /**
     * 移除实时血氧更新监听
     *
     * @param callback
     */
    public static void removeRealtimeSpo2UpdateListener(IntValueChangedCallback callback) {
        DataManager.getInstance().removeRealtimeSpo2UpdateListener(callback);
    }

    /**
     * 移除所有实时血氧更新监听
     */
    public static void removeAllRealtimeSpo2UpdateListeners() {
        DataManager.getInstance().removeAllRealtimeSpo2UpdateListeners();
    }

    /**
     * 添加压力数值更新回调（设备当前压力值变化时）
     *
     * @param callback
     */
    public static void addStressValueChangedCallback(IntValueChangedCallback callback) {
        DataManager.getInstance().addStressValueChangedCallback(callback);
    }

    /**
     * 移除压力数值更新回调（设备当前压力值变化时）
     *
     * @param callback
     */
    public static void removeStressValueChangedCallback(IntValueChangedCallback callback) {
        DataManager.getInstance().removeStressValueChangedCallback(callback);
    }


    /**
     * 移除所有压力数值更新回调（设备当前压力值变化时）
     */
    public static void removeAllStressValueChangedCallbacks() {
        DataManager.getInstance().removeAllStressValueChangedCallbacks();
    }


    /**
     * 添加实时压力更新回调
     *
     * @param callback
     */
    public static void addRealtimeStressUpdateListener(IntValueChangedCallback callback) {
        DataManager.getInstance().addRealtimeStressUpdateListener(callback);
    }

    /**
     * 移除实时压力更新回调
     *
     * @param callback
     */
    public static void removeRealtimeStressUpdateListener(IntValueChangedCallback callback) {
        DataManager.getInstance().removeRealtimeStressUpdateListener(callback);
    }

    /**
     * 移除所有实时压力更新回调
     */
    public static void removeAllRealtimeStressUpdateListeners() {
        DataManager.getInstance().removeAllRealtimeStressUpdateListeners();
    }


    /**
     * 添加蓝牙状态变化回调Callback
     *
     * @param callback
     */
    public static void addBTStateCallback(BTStateCallback callback) {
        DataManager.getInstance().addBTStateCallback(callback);
    }


    /**
     * 移除蓝牙状态变化回调Callback
     *
     * @param callback
     */
    public static void removeBTStateCallback(BTStateCallback callback) {
        DataManager.getInstance().removeBTStateCallback(callback);
    }


    /**
     * 移除所有蓝牙状态变化回调Callback
     */
    public static void removeAllBTStateCallback() {
        // Takes no argument and goes to the shared DataManager instance, so it is not limited to
        // the callback added by one caller.
        DataManager.getInstance().removeAllBTStateCallback();
    }

    /**
     * 添加运动状态改变监听
     *
     * @param callback
     */
    public static void addWorkoutStatusChangedCallback(WorkoutStatusChangedCallback callback) {
        DataManager.getInstance().addWorkoutStatusChangedCallback(callback);
    }

    /**
     * 移除运动状态改变监听
     *
     * @param callback
     */
    public static void removeWorkoutStatusChangedCallback(WorkoutStatusChangedCallback callback) {
        DataManager.getInstance().removeWorkoutStatusChangedCallback(callback);
    }

    /**
     * 移除所有运动状态变化监听
     */
    public static void removeAllWorkoutStatusChangedCallback() {
        DataManager.getInstance().removeAllWorkoutStatusChangedCallback();
    }

    /**
     * 添加血氧监测状态变化监听
     */
    public static void addSpO2MonitorStatusChangedCallback(SpO2MonitorStatusChangedCallback callback) {
        DataManager.getInstance().addSpO2MonitorStatusChangedCallback(callback);
    }

    /**
     * 移除血氧监测状态变化监听
     */
    public static void removeSpO2MonitorStatusChangedCallback(SpO2MonitorStatusChangedCallback callback) {
        DataManager.getInstance().removeSpO2MonitorStatusChangedCallback(callback);
    }

    /**
     * 移除所有血氧监测状态改变回调
     */
    public static void removeAllSpO2MonitorStatusChangedCallback() {
        DataManager.getInstance().removeAllSpO2MonitorStatusChangedCallback();
    }

    /**
     * 添加AI表盘进入和退出监听
     */
    public static void addAiWatchfaceEnterOrExitListener(AiWatchfaceEnterOrExitCallback callback) {
        DataManager.getInstance().addAiWatchfaceEnterOrExitListener(callback);
    }

    /**
     * 移除AI表盘进入和退出监听
     */
    public static void removeAiWatchfaceEnterOrExitListener(AiWatchfaceEnterOrExitCallback callback) {
        DataManager.getInstance().removeAiWatchfaceEnterOrExitListener(callback);
    }

    /**
     * 移除所有AI表盘进入和退出时的监听
     */
    public static void removeAllAiWatchfaceEnterOrExitListeners() {
        DataManager.getInstance().removeAllAiWatchfaceEnterOrExitListeners();
    }

    /**
     * 添加AI回答界面进入和退出监听
     */
    public static void addAiAnswerEnterOrExitListener(AiAnswerEnterOrExitCallback callback) {
        DataManager.getInstance().addAiAnswerEnterOrExitListener(callback);
    }

    /**
     * 移除AI回答界面进入和退出监听
     */
    public static void removeAiAnswerEnterOrExitListener(AiAnswerEnterOrExitCallback callback) {
        DataManager.getInstance().removeAiAnswerEnterOrExitListener(callback);
    }

    /**
     * 移除所有AI回答界面进入和退出时的监听
     */
    public static void removeAllAiAnswerEnterOrExitListeners() {
        DataManager.getInstance().removeAllAiAnswerEnterOrExitListeners();
    }

    /**
     * 添加用户对AI回复的操作监听
     */
    public static void addAiAnswerHandlerListener(AiAnswerHandlerCallback callback) {
        DataManager.getInstance().addAiAnswerHandlerListener(callback);
    }

    /**
     * 移除用户对AI回复的操作监听
     */
    public static void removeAnswerHandlerListener(AiAnswerHandlerCallback callback) {
        // Counterpart of addAiAnswerHandlerListener. Unlike the add method, the name has no Ai
        // prefix, which matches the DataManager method it calls.
        DataManager.getInstance().removeAnswerHandlerListener(callback);
    }

    /**
     * 移除所有用户对AI回复的操作监听
     */
    public static void removeAllAnswerHandlerListeners() {
        DataManager.getInstance().removeAllAnswerHandlerListeners();
    }

    /**
     * 添加AI事件监听
     */
    public static void addAiEventListener(AiEventCallback callback) {
        DataManager.getInstance().addAiEventListener(callback);
    }

    /**
     * 移除AI事件监听
     */
    public static void removeAiEventListener(AiEventCallback callback) {
        DataManager.getInstance().removeAiEventListener(callback);
    }

    /**
     * 移除所有AI事件监听
     */
    public static void removeAllAiEventListeners() {
        DataManager.getInstance().removeAllAiEventListeners();
    }

    /**
     * 添加手表AI设置更新监听
     */
    public static void addAiSettingUpdateListener(AiSettingUpdateCallback callback) {
        DataManager.getInstance().addAiSettingUpdateListener(callback);
    }

    /**
     * 移除手表AI设置更新监听
     */
    public static void removeAiSettingUpdateListener(AiSettingUpdateCallback callback) {
        DataManager.getInstance().removeAiSettingUpdateListener(callback);
    }

    /**
     * 移除所有手表AI设置更新监听
     */
    public static void removeAllAiSettingUpdateListeners() {
        DataManager.getInstance().removeAllAiSettingUpdateListeners();
    }

    /**
     * 添加APP状态请求监听
     */
    public static void addAppStatusRequestListener(AppStatusRequestCallback callback) {
        DataManager.getInstance().addAppStatusRequestListener(callback);
    }

    /**
     * 移除APP状态请求监听
     */
    public static void removeAppStatusRequestListener(AppStatusRequestCallback callback) {
        DataManager.getInstance().removeAppStatusRequestListener(callback);
    }

    /**
     * 移除所有APP状态请求监听
     */
    public static void removeAllAppStatusRequestListeners() {
        DataManager.getInstance().removeAllAppStatusRequestListeners();
    }

    /**
     * 设置APP的状态
     */
    public static void setAppStatus(AppStatus appStatus) {
        // Sent through addVoidDataTask with no callback, so the caller gets no result or failure
        // report for this status.
        addVoidDataTask(new SetAppStatus(appStatus));
    }

    /**
     * 添加开始录音请求监听
     */
    public static void addStartRecordingRequestListener(StartRecordingRequestCallback callback) {
        DataManager.getInstance().addStartRecordingRequestListener(callback);
    }

    /**
     * 移除开始录音请求监听
     */
    public static void removeStartRecordingRequestListener(StartRecordingRequestCallback callback) {
        DataManager.getInstance().removeStartRecordingRequestListener(callback);
    }

    /**
     * 移除所有开始录音请求监听
     */
    public static void removeAllStartRecordingRequestListeners() {
        DataManager.getInstance().removeAllStartRecordingRequestListeners();
    }

    /**
     * 设置开始录音结果
     */
    public static void setStartRecordingResult(int code, String msg) {
        // code and msg are passed on as given. The task class is named SetStartRecordingStatus
        // although this method speaks of a result. This pairs with the start-recording request
        // listeners above.
        addVoidDataTask(new SetStartRecordingStatus(code, msg));
    }

    /**
     * 添加停止录音请求监听
     */
    public static void addEndRecordingRequestListener(EndRecordingRequestCallback callback) {
        DataManager.getInstance().addEndRecordingRequestListener(callback);
    }

    /**
     * 移除停止录音请求监听
     */
    public static void removeEndRecordingRequestListener(EndRecordingRequestCallback callback) {
        DataManager.getInstance().removeEndRecordingRequestListener(callback);
    }

    /**
     * 移除所有停止录音请求监听
     */
    public static void removeAllEndRecordingRequestListeners() {
        DataManager.getInstance().removeAllEndRecordingRequestListeners();
    }

    /**
     * 设置停止录音结果
     */
    public static void setEndRecordingResult(int code, String msg) {
        // Same shape as setStartRecordingResult, but for the stop-recording request. It also takes
        // no callback, so nothing reports back to the caller.
        addVoidDataTask(new SetEndRecordingStatus(code, msg));
    }

    /**
     * 设置录音转文本结果
     */
    public static void setRecordToTextResult(String recordId, int code, String text) {
        // Unlike the other result setters, this builds the task and calls start() on it directly
        // instead of handing it to addVoidDataTask. Whatever addVoidDataTask does with a task is
        // therefore skipped for this one, so route it the same way only if that difference should
        // go.
        new SetRecordToTextResult(recordId, code, text).start();
    }

    /**
     * 添加AI表盘创建请求监听
     */
    public static void addGenerateAiWatchfaceRequestListener(GenerateAiWatchfaceRequestCallback callback) {
        DataManager.getInstance().addGenerateAiWatchfaceRequestListener(callback);
    }

    /**
     * 移除AI表盘创建请求监听
     */
    public static void removeGenerateAiWatchfaceRequestListener(GenerateAiWatchfaceRequestCallback callback) {
        DataManager.getInstance().removeGenerateAiWatchfaceRequestListener(callback);
    }

    /**
     * 移除所有AI表盘创建请求监听
     */
    public static void removeAllGenerateAiWatchfaceRequestListeners() {
        DataManager.getInstance().removeAllGenerateAiWatchfaceRequestListeners();
    }


    /**
     * 添加AI表盘创建预览请求监听
     */
    public static void addGenerateAiWatchfacePreviewRequestListener(GenerateAiWatchfacePreviewRequestCallback callback) {
        DataManager.getInstance().addGenerateAiWatchfacePreviewRequestListener(callback);
    }

    /**
     * 移除AI表盘创建预览请求监听
     */
    public static void removeGenerateAiWatchfacePreviewRequestListener(GenerateAiWatchfacePreviewRequestCallback callback) {
        DataManager.getInstance().removeGenerateAiWatchfacePreviewRequestListener(callback);
    }

    /**
     * 移除所有AI表盘创建预览请求监听
     */
    public static void removeAllGenerateAiWatchfacePreviewRequestListeners() {
        DataManager.getInstance().removeAllGenerateAiWatchfacePreviewRequestListeners();
    }

    /**
     * 设置AI表盘创建结果
     */
    public static void setAiWatchfaceResult(String taskId, int code, String message) {
        // taskId ties this result to one watch face task. The argument shape matches
        // setAiWatchfaceResultFinal, so calling the wrong one of the two compiles without
        // complaint.
        addVoidDataTask(new SetAiWatchfaceResult(taskId, code, message));
    }
    /**
     * 设置AI表盘创建结果 最终结果
     */
    public static void setAiWatchfaceResultFinal(String taskId, int code, String message) {
        // This differs from setAiWatchfaceResult only in the task class it builds. taskId, code
        // and message are forwarded unchanged and in the same order, so only the choice of method
        // tells the final result apart from the other one.
        addVoidDataTask(new SetAiWatchfaceResultFinal(taskId, code, message));
    }

    /**
     * 添加创建AI回答请求监听
     */
    public static void addGenerateAiAnswerRequestListener(GenerateAiAnswerRequestCallback callback) {
        DataManager.getInstance().addGenerateAiAnswerRequestListener(callback);
    }

    /**
     * 移除创建AI回答请求监听
     */
    public static void removeGenerateAiAnswerRequestListener(GenerateAiAnswerRequestCallback callback) {
        DataManager.getInstance().removeGenerateAiAnswerRequestListener(callback);
    }

    /**
     * 移除所有创建AI回答请求监听
     */
    public static void removeAllGenerateAiAnswerRequestListeners() {
        DataManager.getInstance().removeAllGenerateAiAnswerRequestListeners();
    }

    /**
     * 添加创建AI翻译请求监听
     */
    public static void addGenerateAiTranslateRequestListener(GenerateAiTranslateRequestCallback callback) {
        DataManager.getInstance().addGenerateAiTranslateRequestListener(callback);
    }

    /**
     * 移除创建AI翻译请求监听
     */
    public static void removeGenerateAiTranslateRequestListener(GenerateAiTranslateRequestCallback callback) {
        DataManager.getInstance().removeGenerateAiTranslateRequestListener(callback);
    }
}
