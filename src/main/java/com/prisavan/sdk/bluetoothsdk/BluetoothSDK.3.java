package com.prisavan.sdk.bluetoothsdk;
import com.prisavan.sdk.bluetoothsdk.core.logs.BleLog;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.ActivityRealtimeDataCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.BatteryAndStateCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.BindCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.BodyStateCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.BoolCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.BoolValueCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.BytesCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.DeviceSupportedLanguagesCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.FeatureSwitchCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.FeatureSwitchesCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.GoalCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.GoalUpdatedCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.IntValueCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.PasscodeCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.QuickRepliesCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.SetSocialAppsCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.SocialAppSwitchesCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.SocialAppsCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.StringValueCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.UnitCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.UnitUpdateCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.UserInfoCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.WearHabitCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.BindHandler;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.ControlDevice;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.DelDevicePasscode;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.EditQuickReply;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.EndBind;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.GetBTConnectionState;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.GetBattery;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.GetBatteryAndState;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.GetBindState;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.GetBodyState;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.GetBrightness;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.GetDeviceFeatures;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.GetDeviceID;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.GetDevicePasscode;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.GetDevicePasscodeAndSwitch;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.GetDeviceSupportedLanguages;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.GetDeviceType;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.GetDisplayDuration;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.GetFeatureSwitch;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.GetFeatureSwitches;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.GetFirmwareVersion;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.GetFirmwareVersionForTA;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.GetGoal;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.GetLanguage;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.GetQuickReplies;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.GetSN;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.GetSocialAppSwitches;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.GetSocialApps;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.GetSocialAppsOtaAddress;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.GetUID;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.GetUnit;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.GetUserInfo;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.GetVersionForLS;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.GetVolumn;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.GetWearHabit;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.RebootDevice;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.ResetDevice;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.SetBTSwitch;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.SetBrightness;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.SetClientState;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.SetDevicePasscode;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.SetDevicePasscodeAndSwitch;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.SetDeviceTime;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.SetDisplayDuration;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.SetFaceScreen;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.SetFeatureSwitch;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.SetFeatureSwitches;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.SetGoal;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.SetIncomingReplySwitch;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.SetLanguage;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.SetQuickReplies;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.SetSocialAppSwitch;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.SetSocialAppSwitches;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.SetUnit;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.SetUserInfo;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.SetVolumn;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.SetWearHabit;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.StartConfirmBind;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.StartQRCodeBind;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.TurnOnBTSwitchWithOption;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.Control;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.FaceScreen;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.FeatureSwitch;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.FeatureSwitchType;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.GoalType;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.QuickReply;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.SocialApp;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.SocialAppSwitch;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.Unit;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.UserInfo;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.WearHabit;
import com.prisavan.sdk.bluetoothsdk.interfaces.ota.OtaCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.ota.OtaData;
import com.prisavan.sdk.bluetoothsdk.interfaces.ota.OtaDataType;
import com.prisavan.sdk.bluetoothsdk.interfaces.task.DataManager;
import com.prisavan.sdk.bluetoothsdk.interfaces.utils.LanguageUtils;
import com.prisavan.sdk.bluetoothsdk.interfaces.utils.SecurityUtils;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Static facade over the device command queue. Almost every call builds one task and hands it to
 * addDataTask, so it returns at once and the result arrives later through the callback. The
 * exceptions are startLSBind and setQuickReplies, which start their own handler, and setSocialApps
 * and getQuickReplies, which chain a second step onto the result of a first request. Listener
 * methods go straight to the DataManager singleton and send nothing to the device.
 */
public class BluetoothSDK {
    public static void getBTConnectionState(BoolValueCallback callback) {
        GetBTConnectionState dataTask = new GetBTConnectionState(callback);
        addDataTask(dataTask);
    }

    /**
     * This sends the DisconnectBt control command and reports through a BoolCallback like the
     * other control commands.
     */
    public static void disconnectOnlyBt(BoolCallback callback) {
        addDataTask(new ControlDevice(callback, Control.DisconnectBt));
    }

    /**
     * 此函数需要组合控制绑定和开关。
     */
    public static void setBTSwitch(boolean isOn, BoolCallback callback) {
        // Bonding is turned off here, before the switch task enters the queue, as the comment
        // above requires. The switch request alone does not cover bonding.
        setBonding(false);
        SetBTSwitch dataTask = new SetBTSwitch(callback, isOn);
        addDataTask(dataTask);
    }

    public static void turnOnBTSwitchWithOption(boolean isIncludeLowEnergy, BoolCallback callback) {
        TurnOnBTSwitchWithOption dataTask = new TurnOnBTSwitchWithOption(callback, isIncludeLowEnergy);
        addDataTask(dataTask);
    }

    public static void startQRCodeBind(BoolCallback callback) {
        StartQRCodeBind dataTask = new StartQRCodeBind(callback);
        addDataTask(dataTask);
    }

    /**
     * 发起绑定。
     */
    public static void startLSBind(UserInfo userInfo, long timeout, BindCallback callback) {
        // This bind is not queued through addDataTask. The handler is built with the caller's
        // timeout and started directly, so it does not wait behind queued tasks.
        BindHandler dataTask = new BindHandler(timeout);
        dataTask.start(userInfo, callback);
    }

    public static void getUID(StringValueCallback callback) {
        GetUID getUID = new GetUID(callback);
        addDataTask(getUID);
    }

    /**
     * @param uid      原始uid
     */
    public static void startConfirmBind(String uid, BoolCallback callback) {
        // The caller passes the raw uid. Only its 16-character MD5 is sent to the device.
        String md5 = SecurityUtils.md5_16(uid);
        // When hashing fails, the caller gets error 823 synchronously and nothing is queued.
        if (md5 == null) {
            BleLog.e("Uid cannot be encrypted to MD5");
            callback.onFail(823);
            return;
        }
        StartConfirmBind dataTask = new StartConfirmBind(callback, md5);
        addDataTask(dataTask);
    }

    public static void endBind(BoolCallback callback) {
        EndBind dataTask = new EndBind(callback);
        addDataTask(dataTask);
    }

    public static void getBindState(IntValueCallback callback) {
        GetBindState dataTask = new GetBindState(callback);
        addDataTask(dataTask);
    }


    public static void setGoal(GoalType goalType, int goalValue, BoolCallback callback) {
        SetGoal dataTask = new SetGoal(callback, goalType, goalValue);
        addDataTask(dataTask);
    }

    public static void getGoals(GoalCallback callback) {
        GetGoal dataTask = new GetGoal(callback);
        addDataTask(dataTask);
    }

    /**
     * 添加目标修改回调
     */
    public static void addGoalUpdatedListener(GoalUpdatedCallback callback) {
        // Listeners are kept by DataManager and fire on updates pushed by the device. Adding one
        // sends no request.
        DataManager.getInstance().addGoalUpdatedCallback(callback);
    }

    /**
     * 删除目标更新回调
     */
    public static void removeGoalUpdatedListener(GoalUpdatedCallback callback) {
        DataManager.getInstance().removeGoalUpdatedCallback(callback);
    }

    /**
     * 删除所有目标更新的回调
     */
    public static void removeAllGoalUpdatedListener() {
        // This removes every goal listener, including ones registered by other callers.
        DataManager.getInstance().removeAllGoalUpdatedCallback();
    }

    /**
     * 添加运动数据更新回调
     */
    public static void addActivityRealtimeDataListener(ActivityRealtimeDataCallback callback) {
        DataManager.getInstance().addActivityRealtimeDataCallback(callback);
    }

    /**
     * 删除渲染实时活动数据的回调
     */
    public static void removeActivityRealtimeDataListener(ActivityRealtimeDataCallback callback) {
        DataManager.getInstance().removeActivityRealtimeDataCallback(callback);
    }

    /**
     * 删除所有渲染实时活动数据的回调
     */
    public static void removeAllActivityRealtimeDataListener() {
        // This removes every realtime activity listener, including ones registered by other
        // callers.
        DataManager.getInstance().removeAllActivityRealtimeDataCallback();
    }

    // Device Information start

    /**
     * 获取设备支持的功能
     */
    public static void getDeviceFeatures(BytesCallback callback) {
        GetDeviceFeatures dataTask = new GetDeviceFeatures(callback);
        // This is the only task in this class given an explicit timeout. All others keep the
        // task's default.
        dataTask.setTimeout(5);
        addDataTask(dataTask);
    }

    /**
     * 获取设备 ID
     */
    public static void getDeviceID(StringValueCallback callback) {
        GetDeviceID dataTask = new GetDeviceID(callback);
        addDataTask(dataTask);
    }

    public static void getDeviceSN(StringValueCallback callback) {
        GetSN dataTask = new GetSN(callback);
        addDataTask(dataTask);
    }


    /**
     * 获取固件的版本名
     */
    public static void getFirmwareVersion(StringValueCallback callback) {
        GetFirmwareVersion task = new GetFirmwareVersion(callback);
        addDataTask(task);
    }


    /**
     * 获取固件版本名（TA）
     */
    public static void getFirmwareVersionForTA(StringValueCallback callback) {
        GetFirmwareVersionForTA task = new GetFirmwareVersionForTA(callback);
        addDataTask(task);
    }


    /**
     * Unlike the other version getters, this returns raw bytes.
     */
    public static void getVersionForLS(BytesCallback callback) {
        GetVersionForLS task = new GetVersionForLS(callback);
        addDataTask(task);
    }


    public static void getDeviceType(StringValueCallback callback) {
        GetDeviceType dataTask = new GetDeviceType(callback);
        addDataTask(dataTask);
    }

    // Device Information end

    // Device Settings start
    public static void setDevicePasscode(String passcode, BoolCallback callback) {
        SetDevicePasscode data = new SetDevicePasscode(callback, passcode);
        addDataTask(data);
    }

    /**
     * This overload sends the passcode together with its on/off switch. The two-argument form
     * sends the passcode alone.
     */
    public static void setDevicePasscode(boolean withSwitch, String passcode, BoolCallback callback) {
        SetDevicePasscodeAndSwitch data = new SetDevicePasscodeAndSwitch(callback, withSwitch, passcode);
        addDataTask(data);
    }

    public static void getDevicePasscode(StringValueCallback callback) {
        GetDevicePasscode data = new GetDevicePasscode(callback);
        addDataTask(data);
    }


    /**
     * This overload is chosen by callback type. It reads the passcode together with its switch
     * state, while the StringValueCallback form returns only the passcode.
     */
    public static void getDevicePasscode(PasscodeCallback callback) {
        GetDevicePasscodeAndSwitch data = new GetDevicePasscodeAndSwitch(callback);
        addDataTask(data);
    }


    public static void delDevicePasscode(BoolCallback callback) {
        DelDevicePasscode data = new DelDevicePasscode(callback);
        addDataTask(data);
    }

    /**
     * 同步时间
     */
    public static void setDeviceTime(Date date, BoolCallback callback) {
        // Style 0 is the default display style used when the caller gives none.
        setDeviceTimeAndStyle(date, 0, callback);
    }

    /**
     * @param date     为空时使用当前时间
     * @param style    时间显示样式
     */
    public static void setDeviceTimeAndStyle(Date date, int style, BoolCallback callback) {
        // A null date is replaced by the phone's time at the moment of this call, not the moment
        // the queued task is sent.
        if (date == null) date = new Date();
        SetDeviceTime setDeviceTime = new SetDeviceTime(callback, date, style);
        addDataTask(setDeviceTime);
    }

    /**
     * 设置表盘
     */
    public static void setFaceSreen(FaceScreen faceScreen, BoolCallback callback) {
        SetFaceScreen data = new SetFaceScreen(callback, faceScreen);
        addDataTask(data);
    }


    // Device Settings end

    // Custom start

    public static void setBrightness(int brightness, BoolCallback callback) {
        SetBrightness dataTask = new SetBrightness(callback, brightness);
        addDataTask(dataTask);
    }

    public static void getBrightness(IntValueCallback callback) {
        GetBrightness dataTask = new GetBrightness(callback);
        addDataTask(dataTask);
    }

    public static void getBattery(IntValueCallback callback) {
        GetBattery dataTask = new GetBattery(callback);
        addDataTask(dataTask);
    }

    /**
     * 获取电池和充电状态
     */
    public static void getBatteryAndChargingState(BatteryAndStateCallback callback) {
        GetBatteryAndState dataTask = new GetBatteryAndState(callback);
        addDataTask(dataTask);
    }

    public static void setVolumn(int volume, BoolCallback callback) {
        SetVolumn dataTask = new SetVolumn(callback, volume);
        addDataTask(dataTask);
    }

    public static void getVolumn(IntValueCallback callback) {
        GetVolumn dataTask = new GetVolumn(callback);
        addDataTask(dataTask);
    }


    public static void setLanguage(String language, BoolCallback callback) {
        // The language string is mapped to the device's integer code here, before queuing. The
        // task only ever sees the number.
        int value = LanguageUtils.getLanguageValue(language);
        SetLanguage dataTask = new SetLanguage(callback, value);
        addDataTask(dataTask);
    }

    public static void setIncomingReplySwitch(boolean on, BoolCallback callback) {
        SetIncomingReplySwitch dataTask = new SetIncomingReplySwitch(callback, on);
        addDataTask(dataTask);
    }

    /**
     * 获取设备首选语言
     */
    public static void getLanguage(IntValueCallback callback) {
        GetLanguage task = new GetLanguage(callback);
        addDataTask(task);
    }


    public static void getDeviceSupportedLanguages(DeviceSupportedLanguagesCallback callback) {
        GetDeviceSupportedLanguages task = new GetDeviceSupportedLanguages(callback);
        addDataTask(task);
    }

    /**
     * 设置客户端状态
     */
    public static void setClientState(boolean foreground, BoolCallback callback) {
        SetClientState dataTask = new SetClientState(callback, foreground);
        addDataTask(dataTask);
    }

    public static void setUnit(Unit unit, BoolCallback callback) {
        SetUnit dataTask = new SetUnit(callback, unit);
        addDataTask(dataTask);
    }

    public static void getUnit(UnitCallback callback) {
        GetUnit dataTask = new GetUnit(callback);
        addDataTask(dataTask);
    }


    public static void addUnitUpdateListener(UnitUpdateCallback listener) {
        DataManager.getInstance().addUnitUpdateListener(listener);
    }

    public static void removeUnitUpdateListener(UnitUpdateCallback listener) {
        DataManager.getInstance().removeUnitUpdateListener(listener);
    }

    public static void removeAllUnitUpdateListeners() {
        // This removes every unit listener, including ones registered by other callers.
        DataManager.getInstance().removeAllUnitUpdateListeners();
    }

    /**
     * 设置屏幕显示时长
     */
    public static void setDisplayDuration(int duration, BoolCallback callback) {
        SetDisplayDuration dataTask = new SetDisplayDuration(callback, duration);
        addDataTask(dataTask);

    }

    /**
     * 获取屏幕显示时长
     */
    public static void getDisplayDuration(IntValueCallback callback) {
        GetDisplayDuration dataTask = new GetDisplayDuration(callback);
        addDataTask(dataTask);
    }

    public static void resetDevice(BoolCallback callback) {
        ResetDevice dataTask = new ResetDevice(callback);
        addDataTask(dataTask);
    }

    public static void shutdownDevice(BoolCallback callback) {
        // Shutdown, reboot, clear-data, camera and find commands all share ControlDevice and
        // differ only in the Control value.
        addDataTask(new ControlDevice(callback, Control.Shutdown));
    }

    public static void rebootDevice(BoolCallback callback) {
        addDataTask(new ControlDevice(callback, Control.Reboot));
    }

    /**
     * 当设备处于等待升级状态时，使用此选项重新启动
     */
    public static void rebootDeviceWhenWaitingOTA(BoolCallback callback) {
        // This uses the dedicated RebootDevice task, not the Control.Reboot command that
        // rebootDevice uses. Per the comment above, it is meant for a device waiting for an
        // upgrade.
        RebootDevice dataTask = new RebootDevice(callback, "");
        addDataTask(dataTask);
    }

    public static void clearDeviceData(BoolCallback callback) {
        addDataTask(new ControlDevice(callback, Control.ClearData));
    }

    /**
     * 进入相机控制
     */
    public static void enterCameraControl(BoolCallback callback) {
        addDataTask(new ControlDevice(callback, Control.EnterCameraControl));
    }

    /**
     * 退出相机控制
     */
    public static void exitCameraControl(BoolCallback callback) {
        addDataTask(new ControlDevice(callback, Control.ExitCameraControl));
    }

    public static void phoneFound(BoolCallback callback) {
        addDataTask(new ControlDevice(callback, Control.PhoneFound));
    }

    public static void findDevice(BoolCallback callback) {
        addDataTask(new ControlDevice(callback, Control.FindDevice));
    }
    // Custom end

    // Feature Switch start

    public static void getFeatureSwitches(FeatureSwitchesCallback callback) {
        GetFeatureSwitches dataTask = new GetFeatureSwitches(callback);
        addDataTask(dataTask);
    }

    public static void getFeatureSwitch(FeatureSwitchType featureSwitchType, FeatureSwitchCallback callback) {
        GetFeatureSwitch dataTask = new GetFeatureSwitch(callback, featureSwitchType);
        addDataTask(dataTask);
    }

    public static void setFeatureSwitch(FeatureSwitch featureSwitch, BoolCallback callback) {
        SetFeatureSwitch task = new SetFeatureSwitch(callback, featureSwitch);
        addDataTask(task);
    }

    /**
     * The whole list goes to one task, so it completes or fails as a unit with one callback.
     */
    public static void setFeatureSwitches(List<FeatureSwitch> featureSwitches, BoolCallback callback) {
        SetFeatureSwitches task = new SetFeatureSwitches(callback, featureSwitches);
        addDataTask(task);
    }

    // Feature Switch end


    // social app switch

    public static void getSocialAppSwitches(SocialAppSwitchesCallback callback) {
        GetSocialAppSwitches task = new GetSocialAppSwitches(callback);
        addDataTask(task);
    }

    public static void setSocialAppSwitch(SocialAppSwitch socialAppSwitch, BoolCallback callback) {
        SetSocialAppSwitch task = new SetSocialAppSwitch(callback, socialAppSwitch);
        addDataTask(task);
    }

    public static void setSocialAppSwitches(List<SocialAppSwitch> socialAppSwitches, BoolCallback callback) {
        // The whole list goes to one task and reports through one callback.
        SetSocialAppSwitches task = new SetSocialAppSwitches(callback, socialAppSwitches);
        addDataTask(task);
    }
    // social app switch


    // setting social apps

    public static void getSocialApps(SocialAppsCallback callback) {
        GetSocialApps task = new GetSocialApps(callback);
        addDataTask(task);
    }


    public static void setSocialApps(List<SocialApp> socialAppList, SetSocialAppsCallback callback) {
        // Two steps: first read the social-app OTA address bytes from the device, then build and
        // upload the image. Nothing is uploaded if the first step fails; its error code is passed
        // through unchanged.
        BytesCallback addressCallback = new BytesCallback() {
            @Override
            public void onFail(int errorCode) {
                callback.onFail(errorCode);
            }

            @Override
            public void onSuccess(byte[] bytes) {
                // A null or zero-length address cannot seed the image, so this reports failure
                // code 1000 and stops before any OTA starts.
                if (bytes == null || bytes.length == 0) {
                    BleLog.e("setSocialApps 获取 到ota值为null");
                    callback.onFail(1000);
                    return;
                }
                otaSocialApps(bytes, socialAppList, callback);
            }
        };
        GetSocialAppsOtaAddress task = new GetSocialAppsOtaAddress(addressCallback);
        addDataTask(task);
    }

    private static void otaSocialApps(byte[] bytes, List<SocialApp> socialAppList, final SetSocialAppsCallback callback) {
        // The image is built from the bytes just read plus the caller's list. The list is captured
        // when setSocialApps is called, so changes the caller makes to it before the address read
        // returns are still seen here.
        byte[] newOtaBytes = SocialApp.listToOtaBin(bytes, socialAppList);
        OtaData otaData = new OtaData(OtaDataType.Picture, newOtaBytes);
        // The OTA call takes a list, but this path always sends exactly one item, typed as
        // Picture.
        final List<OtaData> dataList = new ArrayList<>();
        dataList.add(otaData);

        // Each OTA event is forwarded one to one, so the caller sees onReady, the progress values
        // and then a single onSuccess or onFail.
        ota(dataList, new OtaCallback() {
            @Override
            public void onReady() {
                callback.onReady();
            }

            @Override
            public void onUpload(float progress) {
                callback.onUpload(progress);
            }

            @Override
            public void onSuccess() {
                callback.onSuccess();
            }

            @Override
            public void onFail(int code) {
                callback.onFail(code);
            }
        });
    }

    // setting social apps

    // User Information start

    /**
     * 设置用户信息
     */
    public static void setUserInfo(UserInfo info, BoolCallback callback) {
        SetUserInfo task = new SetUserInfo(callback, info);
        addDataTask(task);
    }

    /**
     * 获取用户信息
     */
    public static void getUserInfo(UserInfoCallback callback) {
        GetUserInfo task = new GetUserInfo(callback);
        addDataTask(task);
    }


    public static void getBodyState(BodyStateCallback callback) {
        GetBodyState dataTask = new GetBodyState(callback);
        addDataTask(dataTask);
    }


    // User Information end

    // Wear Habit
    public static void setWearHabit(WearHabit wearHabit, BoolCallback callback) {
        SetWearHabit task = new SetWearHabit(callback, wearHabit);
        addDataTask(task);
    }

    public static void getWearHabit(WearHabitCallback callback) {
        GetWearHabit task = new GetWearHabit(callback);
        addDataTask(task);
    }
    // Wear Habit

    // QuickReply
    public static void editQuickReply(QuickReply quickReply, BoolCallback callback) {
        EditQuickReply task = new EditQuickReply(callback, quickReply);
        addDataTask(task);
    }

    public static void setQuickReplies(List<QuickReply> quickReplies, BoolCallback callback) {
        // The constructor takes the list first and the callback second, unlike the other tasks.
        // The task is started directly instead of being queued.
        SetQuickReplies task = new SetQuickReplies(quickReplies, callback);
        task.start();
    }

    /**
     * The reply list arrives only after two queued round trips: the count, then the replies.
     */
    public static void getQuickReplies(QuickRepliesCallback callback) {
        // The reply count is fetched first, and that count sizes the read task that fetches the
        // replies themselves.
        IntValueCallback getCount = new IntValueCallback() {
            @Override
            public void onSuccess(int count) {
                // A zero or negative count delivers an empty list and queues no read task. Only
                // this path checks for a null callback.
                if (count <= 0) {
                    if (callback != null)
                        callback.onSuccess(new ArrayList<QuickReply>());
                    return;
                }
                GetQuickReplies task = new GetQuickReplies(count, callback);
                addDataTask(task);
            }

            @Override
            public void onFail(int errorCode) {
                callback.onFail(errorCode);
            }
        };
        getQuickReplyCount(getCount);
    }
    // QuickReply
}
