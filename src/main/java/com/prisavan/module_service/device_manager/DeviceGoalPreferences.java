/*
 * Persists per-user fitness goals and a set of AI watch face state values through one SPHelper
 * store named "device_goal_cache_preferences". Each accessor is a static one-liner that either
 * reads with a fallback default or writes straight through, so no in-memory copy needs to be kept
 * in sync. Goal keys get the current user's id from SecurityContextHolder appended, while the AI
 * watch face keys are fixed strings and are therefore shared by whoever is signed in.
 */
package com.prisavan.module_service.device_manager;

import com.prisavan.module_service.bean.User;
import com.prisavan.module_service.core.SecurityContextHolder;
import com.cydetro.android.scaffold.helper.SPHelper;

public final class DeviceGoalPreferences {

    //region 目标
    public final static int DEFAULT_STEP_GOAL = 7000;
    public final static int DEFAULT_DISTANCE_GOAL = 5;//千米
    public final static int DEFAULT_ACTIVE_TIME_GOAL = 60;//分钟
    public final static int DEFAULT_CALORIE_GOAL = 350;
    public final static int DEFAULT_SLEEP_GOAL = 8;
    /**
     * These goal keys are prefixes, not complete keys: each accessor appends the user id, so
     * renaming one leaves every stored goal of that type unreachable.
     */
    public static final String KEY_STEP = "step";
    public static final String KEY_DISTANCE = "distance";
    public static final String KEY_ACTIVE_TIME = "active_time";
    public static final String KEY_CALORIE = "calorie";
    public static final String KEY_SLEEP = "sleep";

    public static int getStepGoal() {
        // For a user whose id is 42 this reads "step42", and a user with nothing stored there gets
        // 7000.
        return sp.getInt(KEY_STEP + getUserId(), DEFAULT_STEP_GOAL);
    }

    public static void setStepGoal(int value) {
        sp.putInt(KEY_STEP + getUserId(), value);
    }

    public static int getActiveTimeGoal() {
        return sp.getInt(KEY_ACTIVE_TIME + getUserId(), DEFAULT_ACTIVE_TIME_GOAL);
    }

    public static void setActiveTimeGoal(int value) {
        sp.putInt(KEY_ACTIVE_TIME + getUserId(), value);
    }

    public static int getDistanceGoal() {
        return sp.getInt(KEY_DISTANCE + getUserId(), DEFAULT_DISTANCE_GOAL);
    }

    public static void setDistanceGoal(int value) {
        sp.putInt(KEY_DISTANCE + getUserId(), value);
    }

    public static int getCalorieGoal() {
        return sp.getInt(KEY_CALORIE + getUserId(), DEFAULT_CALORIE_GOAL);
    }

    public static void setCalorieGoal(int value) {
        sp.putInt(KEY_CALORIE + getUserId(), value);
    }

    public static int getSleepGoal() {
        return sp.getInt(KEY_SLEEP + getUserId(), DEFAULT_SLEEP_GOAL);
    }

    public static void setSleepGoal(int value) {
        sp.putInt(KEY_SLEEP + getUserId(), value);
    }

    /**
     * The id is returned as a boxed Long so that having no signed-in user can be expressed as
     * null.
     */
    private static Long getUserId() {
        User user = SecurityContextHolder.getUser();
        // When this is null, Java string concatenation turns a key into, for example, "stepnull".
        // Goals set while signed out therefore live under one shared key and are not seen after
        // sign-in.
        return user != null ? user.id : null;
    }
    //endregion

    //region AI表盘相关

    public static final String KEY_ALIVOICETOKENEXPIRETIME = "alivoicetokenexpiretime";

    //AI表盘相关
    public static int getAliVoiceTokenExpireTime() {
        // Unlike the goals, this key has no user suffix, so one value is shared across accounts,
        // and 0 comes back when nothing was ever saved.
        return sp.getInt(KEY_ALIVOICETOKENEXPIRETIME, 0);
    }

    public static void setAliVoiceTokenExpireTime(int value) {
        sp.putInt(KEY_ALIVOICETOKENEXPIRETIME, value);
    }

    public static final String KEY_ALIVOICETOKEN = "alivoicetoken";

    //阿里云Token
    public static String getAliVoiceToken() {
        return sp.getString(KEY_ALIVOICETOKEN, "");
    }

    public static void setAliVoiceToken(String value) {
        // Overwrites the single stored token, since only one slot exists for it.
        sp.putString(KEY_ALIVOICETOKEN, value);
    }

    public static final String KEY_ISSTARTAIPIC = "key_isstartaipic";

    //AI表盘一些标志
    //是否触发了根据天气生成表盘
    public static boolean isStartAIPic() {
        // Each flag here and below is stored on its own under a fixed key and reads false until it
        // is set. Nothing in this class resets them, so any caller that relies on a flag being
        // cleared must call its setter with false itself.
        return sp.getBoolean(KEY_ISSTARTAIPIC, false);
    }

    public static void setStartAIPic(boolean value) {
        sp.putBoolean(KEY_ISSTARTAIPIC, value);
    }


    public static final String KEY_ISDEVICEGENERATEAIPIC = "key_isdevicegenerateaipic";

    //是否是设备推送生成 图片 给app
    public static boolean isDeviceGenerateAIPic() {
        return sp.getBoolean(KEY_ISDEVICEGENERATEAIPIC, false);
    }

    public static void setDeviceGenerateAIPic(boolean value) {
        sp.putBoolean(KEY_ISDEVICEGENERATEAIPIC, value);
    }

    public static final String KEY_ISPUSHWATCHAIPIC = "key_ispushwatchaipic";

    //是否app就绪，准备推送生成图给手表了
    public static boolean isPushWatchAIPic() {
        return sp.getBoolean(KEY_ISPUSHWATCHAIPIC, false);
    }

    public static void setPushWatchAIPic(boolean value) {
        sp.putBoolean(KEY_ISPUSHWATCHAIPIC, value);
    }

    public static final String KEY_DEVICEENDRECORD = "key_deviceendrecord";

    //是否是设备语音结束录音走的表盘处理
    public static boolean isDeviceEndRecord() {
        // The end-record and start-record flags are separate keys, so both can be true at once
        // unless callers clear one when setting the other.
        return sp.getBoolean(KEY_DEVICEENDRECORD, false);
    }

    public static void setDeviceEndRecord(boolean value) {
        sp.putBoolean(KEY_DEVICEENDRECORD, value);
    }

    public static final String KEY_DEVICESTARTRECORD = "key_devicestartrecord";

    //是否是设备语音开始录音走的表盘处理
    public static boolean isDeviceStartRecord() {
        return sp.getBoolean(KEY_DEVICESTARTRECORD, false);
    }

    public static void setDeviceStartRecord(boolean value) {
        sp.putBoolean(KEY_DEVICESTARTRECORD, value);
    }

    public static final String KEY_STARTBTVOICE = "key_startbtvoice";

    //是否是设备监听app准备就绪了（说白了就是app已走完后台的录音程序）
    public static boolean isStartBTVoice() {
        return sp.getBoolean(KEY_STARTBTVOICE, false);
    }

    public static void setStartBTVoice(boolean value) {
        sp.putBoolean(KEY_STARTBTVOICE, value);
    }

    public static final String KEY_APPRECORDVOICE = "key_apprecordvoice";

    //是否是app监听设备录音准备就绪了
    public static boolean isAppRecordVoice() {
        return sp.getBoolean(KEY_APPRECORDVOICE, false);
    }

    public static void setAppRecordVoice(boolean value) {
        sp.putBoolean(KEY_APPRECORDVOICE, value);
    }

    public static final String KEY_DEVICEEXITAIWATCHFACE = "key_deviceexitaiwatchface";

    //是否是在语音推送生成 图片 给手表的时候，手表退出了AI表盘，app是收到通知不做处理
    public static boolean isDeviceExitAIWatchFace() {
        // This value outlives the app process because it sits in the same persistent store, so a
        // true value left from an earlier session is still read as true.
        return sp.getBoolean(KEY_DEVICEEXITAIWATCHFACE, false);
    }

    public static void setDeviceExitAIWatchFace(boolean value) {
        sp.putBoolean(KEY_DEVICEEXITAIWATCHFACE, value);
    }

    public static final String KEY_ISAIVIDEOPIC = "key_isaivideopic";

    //视频生成AI表盘中，标志是否看过手表端的使用介绍（子功能说明图表示）
    public static boolean isAIVideoPic() {
        // The default is false, so a fresh install or cleared store reads as the introduction not
        // having been seen.
        return sp.getBoolean(KEY_ISAIVIDEOPIC, false);
    }

    public static void setAIVideoPic(boolean value) {
        sp.putBoolean(KEY_ISAIVIDEOPIC, value);
    }

    //endregion
    private final static SPHelper sp = new SPHelper("device_goal_cache_preferences");
}
