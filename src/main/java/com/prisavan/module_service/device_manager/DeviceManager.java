/*
 * Wraps settings and data stored on the connected watch in RxJava calls, each of which mirrors its
 * result into a JSON cache kept by DeviceCacheUtils. Write operations send the value to the device
 * first, through DeviceSDKProxy with blockingAwait or blockingGet. Only after the device accepts
 * it is the cached JSON object or array updated, so a device failure leaves the cache as it was.
 * Read operations named getCached… only decode the cache. The matching refresh… call pulls current
 * state from the device and overwrites the cache entry. Most calls subscribe on Schedulers.io(),
 * log failures with DeviceLogger and pass them to the emitter. Battery readings also go to
 * deviceBatteryLiveData, either pushed by the SDK listener or fetched by getBattery.
 */
package com.prisavan.module_service.device_manager;

import android.util.Pair;

import androidx.lifecycle.MutableLiveData;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.prisavan.module_service.R;
import com.prisavan.module_service.core.DeviceLanguage;
import com.prisavan.module_service.core.SecurityContextHolder;
import com.prisavan.module_service.core.StringResProviderException;
import com.prisavan.module_service.core.db.DatabaseManager;
import com.prisavan.module_service.core.http.RetrofitClient;
import com.prisavan.module_service.dao.remote.UserRemote;
import com.prisavan.module_service.device_bean.BindDevice;
import com.prisavan.module_service.device_bean.ConnectDevice;
import com.prisavan.module_service.device_bean.HeartRateAlarm;
import com.prisavan.module_service.device_bean.MyAlarm;
import com.prisavan.module_service.device_bean.MyDrinkWaterReminder;
import com.prisavan.module_service.device_bean.MyReminder;
import com.prisavan.module_service.device_bean.MySedentaryReminder;
import com.prisavan.module_service.device_bean.MyWashHandReminder;
import com.prisavan.module_service.device_bean.MyWorldClockCity;
import com.prisavan.module_service.util.DeviceCacheUtils;
import com.prisavan.module_service.util.DeviceLogger;
import com.prisavan.module_service.util.SM;
import com.prisavan.module_service.util.TimeZoneJsonUtils;
import com.prisavan.module_service.util.WorkoutsGpsPlaySettingCache;
import com.prisavan.module_service.util.WorldClockUtils;
import com.prisavan.sdk.bluetoothsdk.BluetoothSDK;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.BatteryStateChangedCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.ElectronicCard;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.QuickReply;
import com.cydetro.android.scaffold.app.Scaffold;
import com.cydetro.android.scaffold.helper.SPHelper;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.schedulers.Schedulers;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Objects;
import java.util.TimeZone;

import me.goldze.mvvmhabit.http.NetworkUtil;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 设备管理器
 * 1、电量
 * 2、语言
 * 3、重启设备
 * 4、清除数据
 */
public class DeviceManager {

    /**
     * Becomes true once the SDK battery listener is registered, so repeated startBatteryMonitoring
     * calls do nothing. Nothing shown here sets it back to false or removes the listener, so the
     * listener stays registered after the first call.
     */
    private static boolean startedBatteryMonitor = false;

    /**
     * Handles battery pushes from the SDK. It reads deviceBatteryLiveData and CK_BATTERY, which
     * are declared further down the class. That is fine because they are only read when a callback
     * fires, after class initialization has finished.
     */
    private static final BatteryStateChangedCallback batteryChangedCallback = new BatteryStateChangedCallback() {
        @Override
        public void onUpdate(int battery, boolean charging, boolean powerSavingModeOpen) {
            // A negative reading is dropped. Neither the LiveData nor the cache changes, so
            // observers keep the last valid percentage.
            if (battery >= 0) {
                deviceBatteryLiveData.postValue(battery);
                try {
                    // The cached object that is passed in is ignored and replaced by {time,
                    // value}, the same shape getBattery reads. A pushed reading therefore counts
                    // as fresh for five minutes and saves getBattery(false) a device round trip.
                    DeviceCacheUtils.setOnJSONObject(CK_BATTERY, batteryJsonObject -> {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("time", System.currentTimeMillis());
                        jsonObject.put(JSON_KEY_VALUE, battery);
                        return jsonObject.toString();
                    });
                } catch (Exception e) {
                    // A failed cache write is only logged. The LiveData has already been posted,
                    // so observers still see the new value.
                    DeviceLogger.info("【获取电量】写入缓存异常", e);
                }
            }
        }
    };

    /**
     * Registers the battery listener at most once, guarded by the flag. Call it before relying on
     * pushed updates in deviceBatteryLiveData; until then, that LiveData only changes when
     * getBattery succeeds.
     */
    public static void startBatteryMonitoring() {
        if (startedBatteryMonitor) {
            return;
        }
        // The listener is added before the flag is set. If the SDK call throws, the flag stays
        // false and a later call retries the registration.
        BluetoothSDK.addBatteryStateChangedListener(batteryChangedCallback);
        startedBatteryMonitor = true;
    }


    /**
     * 【清除缓存】
     */
    public static Completable cleanCache() {
        // Deletes the device cache entries one after another, then clears the card and watch face
        // preferences and the workout GPS play setting. CK_CONNECT_DEVICE, CK_MUSIC_APPS and
        // CK_PICTURE_URI are not among the removed keys, so their entries survive this call. The
        // first failure stops the sequence: keys removed before it stay removed and later ones
        // stay in place.
        return Completable.create(emitter -> {
            try {
                DeviceCacheUtils.remove(CK_LANGUAGE);
                DeviceCacheUtils.remove(CK_BATTERY);
                DeviceCacheUtils.remove(CK_WORLD_CLOCK);
                DeviceCacheUtils.remove(CK_REMINDER);
                DeviceCacheUtils.remove(CK_ALARM);
                DeviceCacheUtils.remove(CK_DRINK);
                DeviceCacheUtils.remove(CK_WASH_HAND);
                DeviceCacheUtils.remove(CK_SEDENTARY);
                DeviceCacheUtils.remove(CK_PASSCODE);
                DeviceCacheUtils.remove(CK_QUICK_REPLY);
                DeviceCacheUtils.remove(CK_HEART_RATE);
                DeviceCacheUtils.remove(CK_DEVICE_BOOLEAN_PROPERTY);
                DeviceCacheUtils.remove(CK_DEVICE_INTEGER_PROPERTY);
                DeviceCacheUtils.remove(CK_CONTACTS_APPS);
                DeviceCacheUtils.remove(CK_SOS_TELEPHONE);
                DeviceCacheUtils.remove(CK_BT_CONNECT_STATE);
                DeviceCacheUtils.remove(CK_SPORT_LOAD_SKIP);
                DeviceCacheUtils.remove(CK_HRV_LOAD_SKIP);
                DeviceCacheUtils.remove(CK_PAI_LOAD_SKIP);
                DeviceCacheUtils.remove(CK_HEART_RATE_LOAD_SKIP);
                DeviceCacheUtils.remove(CK_WORKOUT_LOAD_SKIP);
                DeviceCacheUtils.remove(CK_ELECTRONIC_CARD);
                // Clears data held in shared preferences, outside DeviceCacheUtils. It runs after
                // the cache keys, so a failure in any remove above skips it.
                DeviceManager.clearCardList();
                WorkoutsGpsPlaySettingCache.remove();
                emitter.onComplete();
            } catch (Exception e) {
                DeviceLogger.info("【清除缓存】catch error", e);
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Reports whether key is already stored in the JSON array under cacheKey. The match uses
     * Objects.equals on optString, so for the array ["2023", "abc"] the key "abc" gives true and
     * "xyz" gives false. Pair it with makeSkipLoad, which records the key.
     */
    public static boolean skipLoad(DeviceCacheUtils.CacheKey cacheKey, String key) {
        try {
            Boolean skipped = DeviceCacheUtils.getOnJSONArray(cacheKey, jsonArray -> {
                for (int i = 0; i < jsonArray.length(); i++) {
                    if (Objects.equals(key, jsonArray.optString(i))) {
                        return true;
                    }
                }
                return false;
            });
            return skipped;
        } catch (Exception e) {
            DeviceLogger.error("【检查是否跳过从服务器加载数据】 catch error", e);
            // A read failure is treated as "not marked", so the caller falls back to loading from
            // the server again rather than skipping.
            return false;
        }
    }

    /**
     * Appends key to the cached array without checking whether it is already there. Calling it
     * twice stores the key twice, which skipLoad tolerates because it stops at the first match. A
     * write failure is only logged, so a later skipLoad returns false and the load runs again.
     */
    public static void makeSkipLoad(DeviceCacheUtils.CacheKey cacheKey, String key) {
        try {
            DeviceCacheUtils.setOnJSONArray(cacheKey, jsonArray -> {
                jsonArray.put(key);
                return jsonArray.toString();
            });
        } catch (Exception e) {
            DeviceLogger.error("【标记已经从服务器加载数据】 catch error", e);
        }
    }

    /**
     * Returns the SDK's pending task count. If the query throws, it returns the fixed value 99
     * instead of propagating the error.
     */
    public static int getTaskCount() {
        try {
            return DeviceSDKProxy.getTaskCount();
        } catch (Exception e) {
            DeviceLogger.error("【查询SDK任务总量】catch error", e);
            return 99;
        }
    }

    /**
     * 【获取当前连接的设备】
     */
    public static Single<ConnectDevice> getConnectDevice() {
        // Unlike most methods here, this one adds no subscribeOn, so it runs on whatever scheduler
        // the proxy's Single or the subscriber picks. The cache write sits inside its own
        // try/catch, so a caching failure never turns a successful device lookup into an error.
        return DeviceSDKProxy.getConnectDevice().doOnSuccess(connectDevice -> {
            try {
                DeviceLogger.info("【获取当前连接的设备】connectDevice = " + connectDevice);
                // Replaces the cached object with only deviceId, deviceType, deviceName and
                // firmwareVersion. getCacheConnectDevice rebuilds a ConnectDevice from these four
                // fields.
                DeviceCacheUtils.setOnJSONObject(CK_CONNECT_DEVICE, jsonObject -> {
                    JSONObject connectDeviceJsonObject = new JSONObject();
                    connectDeviceJsonObject.put("deviceId", connectDevice.deviceId);
                    connectDeviceJsonObject.put("deviceType", connectDevice.deviceType);
                    connectDeviceJsonObject.put("deviceName", connectDevice.deviceName);
                    connectDeviceJsonObject.put("firmwareVersion", connectDevice.firmwareVersion);
                    return connectDeviceJsonObject.toString();
                });
            } catch (Exception e) {
                DeviceLogger.info("【获取当前连接的设备】写入缓存异常", e);
            }
        });
    }

    /**
     * Synchronous counterpart of getConnectDevice that reads only the cache. It returns null when
     * no entry is cached. Each field missing from the stored JSON becomes null through optString's
     * null fallback. The last constructor argument is the current time at the moment of reading,
     * not a time stored with the entry.
     */
    public static ConnectDevice getCacheConnectDevice()
            throws Exception {
        return DeviceCacheUtils.getOnJSONObject(CK_CONNECT_DEVICE, jsonObject -> {
            if (jsonObject != null) {
                return new ConnectDevice(
                        null,
                        jsonObject.optString("deviceId", null),
                        jsonObject.optString("deviceType", null),
                        jsonObject.optString("deviceName", null),
                        jsonObject.optString("firmwareVersion", null),
                        System.currentTimeMillis()
                );
            }
            return null;
        });
    }

    /**
     * 【切换设备语言】
     */
    public static Completable switchDeviceLanguage(DeviceLanguage deviceLanguage) {
        // Sends the language to the device and then records the chosen enum in the cache. The
        // cache is written only after the device call completes, so a rejected change leaves the
        // previous cached choice in place.
        return Completable.create(emitter -> {
            try {
                // FOLLOW has no device language of its own. It is resolved to the code of
                // DeviceLanguage.getDefault() at the moment of switching.
                if (DeviceLanguage.FOLLOW == deviceLanguage) {
                    DeviceSDKProxy.setLanguage(DeviceLanguage.getDefault().code).blockingAwait();
                } else {
                    DeviceSDKProxy.setLanguage(deviceLanguage.code).blockingAwait();
                }
                // Stores the enum name, not the code. A FOLLOW choice is therefore cached as
                // "FOLLOW" and getDeviceLanguage returns FOLLOW rather than the language it
                // resolved to. The value is merged into the existing object under JSON_KEY_VALUE.
                DeviceCacheUtils.setOnJSONObject(CK_LANGUAGE, jsonObject -> {
                    jsonObject.put(JSON_KEY_VALUE, deviceLanguage.name());
                    return jsonObject.toString();
                });
                emitter.onComplete();
            } catch (Exception e) {
                DeviceLogger.info("【切换设备语言】catch error", e);
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * 【获取设备语言】
     */
    public static Single<DeviceLanguage> getDeviceLanguage() {
        // Answers from the cache alone and never queries the device. The result reflects the last
        // successful switchDeviceLanguage on this phone.
        return Single.create((SingleEmitter<DeviceLanguage> emitter) -> {
            try {
                String deviceLanguageName = DeviceCacheUtils.getOnJSONObject(CK_LANGUAGE, jsonObject -> {
                    if (jsonObject != null && jsonObject.has(JSON_KEY_VALUE)) {
                        return jsonObject.getString(JSON_KEY_VALUE);
                    }
                    return null;
                });
                if (deviceLanguageName != null) {
                    // valueOf throws IllegalArgumentException when the stored name no longer
                    // matches any constant, for example after a rename. The catch below turns that
                    // into onError instead of a fallback.
                    DeviceLanguage deviceLanguage = DeviceLanguage.valueOf(deviceLanguageName);
                    emitter.onSuccess(deviceLanguage);
                } else {
                    // An absent entry, or one without a value key, is reported as FOLLOW.
                    emitter.onSuccess(DeviceLanguage.FOLLOW);
                }
            } catch (Exception e) {
                DeviceLogger.info("【获取设备语言】catch error", e);
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * The constant names double as JSON keys inside CK_DEVICE_INTEGER_PROPERTY. Renaming a
     * constant makes previously cached values unreachable through getCachedDeviceIntegerProperty.
     */
    public enum DeviceIntegerProperty {
        BRIGHTNESS,           // 屏幕亮度
        DISPLAY_TIMEOUT;      // 屏幕熄灭时间
    }


    /**
     * Shared field name for single-value entries: the language name, the battery level and the
     * passcode are all stored under it.
     */
    private static final String JSON_KEY_VALUE = "value";
    /**
     * These keys are built with NUDCacheKey, while the group below uses DefaultCacheKey. Of this
     * group, cleanCache removes every key except CK_CONNECT_DEVICE.
     */
    public static final DeviceCacheUtils.CacheKey CK_CONNECT_DEVICE = new DeviceCacheUtils.NUDCacheKey("CONNECT_DEVICE");
    public static final DeviceCacheUtils.CacheKey CK_SPORT_LOAD_SKIP = new DeviceCacheUtils.NUDCacheKey("SPORT_LOAD_SKIP");
    public static final DeviceCacheUtils.CacheKey CK_HRV_LOAD_SKIP = new DeviceCacheUtils.NUDCacheKey("HRV_LOAD_SKIP");
    public static final DeviceCacheUtils.CacheKey CK_PAI_LOAD_SKIP = new DeviceCacheUtils.NUDCacheKey("PAI_LOAD_SKIP");
    public static final DeviceCacheUtils.CacheKey CK_HEART_RATE_LOAD_SKIP = new DeviceCacheUtils.NUDCacheKey("HEART_RATE_LOAD_SKIP");
    public static final DeviceCacheUtils.CacheKey CK_WORKOUT_LOAD_SKIP = new DeviceCacheUtils.NUDCacheKey("WORKOUT_LOAD_SKIP");
    public static final DeviceCacheUtils.CacheKey CK_ELECTRONIC_CARD = new DeviceCacheUtils.NUDCacheKey("ELECTRONIC_CARD");

    /**
     * Single-setting entries filled by the refresh and save methods below. The string given to
     * each key is what distinguishes it here, so two keys must not share a string.
     */
    public static final DeviceCacheUtils.CacheKey CK_LANGUAGE = new DeviceCacheUtils.DefaultCacheKey("LANGUAGE");
    public static final DeviceCacheUtils.CacheKey CK_BATTERY = new DeviceCacheUtils.DefaultCacheKey("BATTERY");
    public static final DeviceCacheUtils.CacheKey CK_WORLD_CLOCK = new DeviceCacheUtils.DefaultCacheKey("WORLD_CLOCK");
    public static final DeviceCacheUtils.CacheKey CK_REMINDER = new DeviceCacheUtils.DefaultCacheKey("REMINDER");
    public static final DeviceCacheUtils.CacheKey CK_ALARM = new DeviceCacheUtils.DefaultCacheKey("ALARM");
    public static final DeviceCacheUtils.CacheKey CK_DRINK = new DeviceCacheUtils.DefaultCacheKey("DRINK");
    public static final DeviceCacheUtils.CacheKey CK_WASH_HAND = new DeviceCacheUtils.DefaultCacheKey("WASH_HAND");
    public static final DeviceCacheUtils.CacheKey CK_SEDENTARY = new DeviceCacheUtils.DefaultCacheKey("SEDENTARY");
    public static final DeviceCacheUtils.CacheKey CK_PASSCODE = new DeviceCacheUtils.DefaultCacheKey("PASSCODE");
    public static final DeviceCacheUtils.CacheKey CK_QUICK_REPLY = new DeviceCacheUtils.DefaultCacheKey("QUICK_REPLY");
    public static final DeviceCacheUtils.CacheKey CK_HEART_RATE = new DeviceCacheUtils.DefaultCacheKey("HEART_RATE");
    public static final DeviceCacheUtils.CacheKey CK_DEVICE_BOOLEAN_PROPERTY = new DeviceCacheUtils.DefaultCacheKey("DEVICE_BOOLEAN_PROPERTY");
    public static final DeviceCacheUtils.CacheKey CK_DEVICE_INTEGER_PROPERTY = new DeviceCacheUtils.DefaultCacheKey("DEVICE_INTEGER_PROPERTY");

    public static final DeviceCacheUtils.CacheKey CK_CONTACTS_APPS = new DeviceCacheUtils.DefaultCacheKey("CONTACTS_APPS");
    /**
     * CK_MUSIC_APPS and CK_PICTURE_URI are not removed by cleanCache, unlike the other
     * DefaultCacheKey constants.
     */
    public static final DeviceCacheUtils.CacheKey CK_MUSIC_APPS = new DeviceCacheUtils.DefaultCacheKey("CK_MUSIC_APPS");
    public static final DeviceCacheUtils.CacheKey CK_PICTURE_URI = new DeviceCacheUtils.DefaultCacheKey("CK_PICTURE_URI");
    public static final DeviceCacheUtils.CacheKey CK_SOS_TELEPHONE = new DeviceCacheUtils.DefaultCacheKey("CK_SOS_TELEPHONE");
    public static final DeviceCacheUtils.CacheKey CK_BT_CONNECT_STATE = new DeviceCacheUtils.DefaultCacheKey("BT_CONNECT_STATE");
    public static final String CK_HEART_RATE_TIME = "CK_HEART_RATE_TIME";
    // 电量广播
    public static final MutableLiveData<Integer> deviceBatteryLiveData = new MutableLiveData<>();

    /**
     * 【获取电量】
     */
    public static Single<Integer> getBattery(boolean force) {
        // With force false, a cached reading younger than five minutes is returned without
        // touching the device. Otherwise the level is read from the device, cached with the
        // current time, posted to deviceBatteryLiveData and emitted. A cache read error is not
        // fatal; it only falls through to the device read.
        return Single.create((SingleEmitter<Integer> emitter) -> {
            try {
                if (!force) {
                    // 缓存读取失败时继续从设备获取
                    try {
                        Integer battery = DeviceCacheUtils.getOnJSONObject(CK_BATTERY, batteryJsonObject -> {
                            if (batteryJsonObject != null) {
                                // getLong throws when "time" is missing. That exception lands in
                                // the inner catch, so a malformed entry acts like a stale one and
                                // the device is queried.
                                long time = batteryJsonObject.getLong("time");
                                // 5 * 60 * 1000 = 300000 ms. Entry written at 10:00:00: a call at
                                // 10:03:20 is 200000 ms later and uses the cache; a call at
                                // 10:06:40 is 400000 ms later and goes to the device.
                                if (System.currentTimeMillis() - time < 5 * 60 * 1000) {
                                    return batteryJsonObject.getInt(JSON_KEY_VALUE);
                                }
                            }
                            return null;
                        });
                        if (battery != null) {
                            // A cache hit is posted to the LiveData as well, so observers see the
                            // value whichever path served it.
                            deviceBatteryLiveData.postValue(battery);
                            emitter.onSuccess(battery);
                            // Returns early so the device read below does not also run and emit a
                            // second time.
                            return;
                        }
                    } catch (Exception e) {
                        DeviceLogger.info("【获取电量】读取缓存异常", e);
                    }
                }
                // blockingGet rethrows a device error. It reaches the outer catch, so with force
                // true, or with no fresh cache, a device failure becomes onError.
                int battery = DeviceSDKProxy.getBattery().blockingGet();
                try {
                    // Same {time, value} shape as the SDK listener writes, which restarts the
                    // five-minute window from now.
                    DeviceCacheUtils.setOnJSONObject(CK_BATTERY, batteryJsonObject -> {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("time", System.currentTimeMillis());
                        jsonObject.put(JSON_KEY_VALUE, battery);
                        return jsonObject.toString();
                    });
                } catch (Exception e) {
                    DeviceLogger.info("【获取电量】写入缓存异常", e);
                }
                deviceBatteryLiveData.postValue(battery);
                emitter.onSuccess(battery);
            } catch (Exception e) {
                DeviceLogger.info("【获取电量】catch error", e);
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }


    /**
     * Returns the last cached battery value regardless of age. An entry without a value, or a read
     * error, is logged and reported as an error, as is an empty cache.
     */
    public static Single<Integer> getBatteryCache() {
        return Single.<Integer>create(emitter -> {
                    try {
                        Integer battery = DeviceCacheUtils.getOnJSONObject(CK_BATTERY, batteryJsonObject -> {
                            if (batteryJsonObject != null) {
                                // getInt throws JSONException when the entry has no numeric value,
                                // which the catch below logs and emits. No age check and no
                                // LiveData post happen on this path.
                                return batteryJsonObject.getInt(JSON_KEY_VALUE);
                            }
                            return null;
                        });
                        if (battery != null) {
                            emitter.onSuccess(battery);
                        } else {
                            emitter.onError(new NoSuchElementException("No cached battery value"));
                        }
                    } catch (Exception e) {
                        DeviceLogger.info("【获取电量】读取缓存异常", e);
                        emitter.onError(e);
                    }
                }
        ).subscribeOn(Schedulers.io());
    }

    /**
     * 【查询蓝牙配对状态】
     */
    public static boolean isBonded() {
        // Any exception from the SDK is reported as not bonded, so callers cannot tell "not
        // paired" apart from "query failed".
        try {
            return DeviceSDKProxy.isBonded();
        } catch (Exception e) {
            DeviceLogger.info("【查询蓝牙配对状态】catch error", e);
            return false;
        }
    }

    /**
     * Same as isBonded but for the given device id, again reporting false when the SDK throws.
     */
    public static boolean isPaired(String deviceId) {
        try {
            return DeviceSDKProxy.isBonded(deviceId);
        } catch (Exception e) {
            DeviceLogger.info("【查询蓝牙配对状态】catch error", e);
            return false;
        }
    }


    /**
     * 【重启】
     */
    public static Completable rebootDevice() {
        // Waits on the device's reboot command on an io thread. The Completable finishes only when
        // the SDK's Completable completes, and its errors pass through.
        return Completable.create(emitter -> {
            try {
                DeviceSDKProxy.rebootDevice().blockingAwait();
                emitter.onComplete();
            } catch (Exception e) {
                DeviceLogger.info("【重启】catch error", e);
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * 【清除数据】
     */
    public static Completable cleanData() {
        // Clears health and workout records in three places, in this order: on the watch, on the
        // server for the bound device, then in the local database rows of the current user and
        // device. A failure stops the sequence. For example, if the server request fails, the
        // watch is already wiped and no local rows have been deleted yet.
        return Completable.create(emitter -> {
            try {
                // Without a network the call fails at once with UnknownHostException, before the
                // watch is touched. This prevents clearing the device when the server step could
                // not run.
                if (!NetworkUtil.isNetworkAvailable(Scaffold.getContext())) {
                    emitter.onError(new UnknownHostException());
                    return;
                }
                // Both ids are read before any deletion. A null user or bound device fails here
                // with a NullPointerException, caught below, before anything is cleared.
                long userId = SecurityContextHolder.getUser().id;
                String deviceId = DeviceBindManager.getBindDevice().deviceId;
                // blockingAwait rethrows an SDK error, so a failed device clear stops the method
                // before the server request.
                DeviceSDKProxy.clearDeviceData().blockingAwait();
                // 清除服务器上的数据
                RetrofitClient.retrofit().create(UserRemote.class)
                        .cleanData(UserRemote.cleanDataRequestBody(deviceId))
                        .blockingGet();
                // 清除本地数据
                SupportSQLiteDatabase database = DatabaseManager.database().getOpenHelper().getWritableDatabase();
                // Each table is filtered by the same userId and deviceId bound as arguments, so
                // other users' or devices' rows stay. The returned row counts are only logged;
                // zero deleted rows is not an error.
                int deleted = database.delete("DeviceHRV", "userId = ? AND deviceId = ?", new Object[]{userId, deviceId});
                DeviceLogger.info("【清除数据】delete DeviceHRV -> " + deleted);
                deleted = database.delete("DeviceHeartRate", "userId = ? AND deviceId = ?", new Object[]{userId, deviceId});
                DeviceLogger.info("【清除数据】delete DeviceHeartRate -> " + deleted);
                deleted = database.delete("DeviceSport", "userId = ? AND deviceId = ?", new Object[]{userId, deviceId});
                DeviceLogger.info("【清除数据】delete DeviceSport -> " + deleted);
                deleted = database.delete("DeviceSleepPoint", "userId = ? AND deviceId = ?", new Object[]{userId, deviceId});
                DeviceLogger.info("【清除数据】delete DeviceSleepPoint -> " + deleted);
                deleted = database.delete("DeviceSleep", "userId = ? AND deviceId = ?", new Object[]{userId, deviceId});
                DeviceLogger.info("【清除数据】delete DeviceSleep -> " + deleted);
                deleted = database.delete("DeviceWorkoutSuspendedSection", "userId = ? AND deviceId = ?", new Object[]{userId, deviceId});
                DeviceLogger.info("【清除数据】delete DeviceWorkoutSuspendedSection -> " + deleted);
                deleted = database.delete("DeviceWorkoutPoint", "userId = ? AND deviceId = ?", new Object[]{userId, deviceId});
                DeviceLogger.info("【清除数据】delete DeviceWorkoutPoint -> " + deleted);
                deleted = database.delete("DeviceWorkoutLocation", "userId = ? AND deviceId = ?", new Object[]{userId, deviceId});
                DeviceLogger.info("【清除数据】delete DeviceWorkoutLocation -> " + deleted);
                deleted = database.delete("DeviceWorkoutGpsPoint", "userId = ? AND deviceId = ?", new Object[]{userId, deviceId});
                DeviceLogger.info("【清除数据】delete DeviceWorkoutGpsPoint -> " + deleted);
                deleted = database.delete("DeviceWorkout", "userId = ? AND deviceId = ?", new Object[]{userId, deviceId});
                DeviceLogger.info("【清除数据】delete DeviceWorkout -> " + deleted);
                deleted = database.delete("DeviceBloodPressure", "userId = ? AND deviceId = ?", new Object[]{userId, deviceId});
                DeviceLogger.info("【清除数据】delete DeviceBloodPressure -> " + deleted);
                deleted = database.delete("DevicePAI", "userId = ? AND deviceId = ?", new Object[]{userId, deviceId});
                DeviceLogger.info("【清除数据】delete deleteDivicePAIResult -> " + deleted);
                // Completion is signalled only after every table delete has run. A failure in any
                // delete goes to onError, and the tables already cleared stay cleared.
                emitter.onComplete();
            } catch (Exception e) {
                DeviceLogger.info("【清除数据】catch error", e);
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * 【电子卡】从设备刷新缓存
     */
    public static Completable refreshElectronicCardCache() {
        // Overwrites the cached card list with the cards currently on the device, storing only id
        // and name. getCachedElectronicCard and getNextAvailableId read this array.
        return Completable.create(emitter -> {
            try {
                List<ElectronicCard> electronicCardList = DeviceSDKProxy.getAllElectronicCard().blockingGet();
                // The existing array passed in is ignored; the new one is built fresh, so cards
                // removed on the device also disappear from the cache.
                DeviceCacheUtils.setOnJSONArray(CK_ELECTRONIC_CARD, jsonArray -> {
                    JSONArray electronicCardJsonArray = new JSONArray();
                    for (ElectronicCard electronicCard : electronicCardList) {
                        JSONObject electronicCardJsonObject = new JSONObject();
                        electronicCardJsonObject.put("id", electronicCard.getId());
                        electronicCardJsonObject.put("name", electronicCard.getName());
                        electronicCardJsonArray.put(electronicCardJsonObject);
                    }
                    return electronicCardJsonArray.toString();
                });
                emitter.onComplete();
            } catch (Exception e) {
                DeviceLogger.error("【电子卡 - 刷新缓存】 catch error", e);
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * 【电子卡】查询缓存
     */
    public static Single<List<ElectronicCard>> getCachedElectronicCard() {
        // Decodes the cached card array into ElectronicCard objects. A missing or non-numeric "id"
        // makes getInt throw, failing the whole read. A missing "name" becomes an empty string
        // through optString.
        return Single.create((SingleEmitter<List<ElectronicCard>> emitter) -> {
            try {
                List<ElectronicCard> electronicCardList = DeviceCacheUtils.getOnJSONArray(CK_ELECTRONIC_CARD, jsonArray -> {
                    List<ElectronicCard> r = new ArrayList<>(jsonArray.length());
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject electronicCardJsonObject = jsonArray.getJSONObject(i);
                        ElectronicCard electronicCard = new ElectronicCard();
                        electronicCard.setId(electronicCardJsonObject.getInt("id"));
                        electronicCard.setName(electronicCardJsonObject.optString("name"));
                        r.add(electronicCard);
                    }
                    return r;
                });
                emitter.onSuccess(electronicCardList);
            } catch (Exception e) {
                DeviceLogger.error("【电子卡 - 查询缓存】 catch error", e);
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * 【电子卡】查询下个可用的 ID
     */
    public static Single<Integer> getNextAvailableId() {
        // Picks the smallest card id from 1 up to 65535 that no cached card uses. It works from
        // the cache only, so refreshElectronicCardCache should run first if the device may have
        // changed.
        return Single.create((SingleEmitter<Integer> emitter) -> {
            try {
                Integer nextAvailableId = DeviceCacheUtils.getOnJSONArray(CK_ELECTRONIC_CARD, jsonArray -> {
                    // Trace: cached ids [1, 2, 4] → 1 and 2 are occupied, 3 is free, so the result
                    // is 3. An empty array returns 1 on the first pass. Each candidate rescans the
                    // whole array.
                    for (int availableId = 1; availableId < 0x10000; availableId++) {
                        boolean occupied = false;
                        for (int index = 0; index < jsonArray.length(); index++) {
                            JSONObject electronicCardJsonObject = jsonArray.getJSONObject(index);
                            if (electronicCardJsonObject.getInt("id") == availableId) {
                                occupied = true;
                                break;
                            }
                        }
                        if (!occupied) {
                            return availableId;
                        }
                    }
                    // Reached only when every id from 1 to 65535 is occupied; the result then
                    // falls back to 1.
                    return 1;
                });
                emitter.onSuccess(nextAvailableId);
            } catch (Exception e) {
                DeviceLogger.error("【电子卡 - 查询下个可用ID】 catch error", e);
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * 【世界时钟】从设备刷新缓存
     */
    public static Completable refreshWorldClockCache() {
        // Caches only the numeric city ids reported by the device. Names and time zones are looked
        // up again from TimeZoneJsonUtils whenever the list is read.
        return Completable.create(emitter -> {
            try {
                List<Integer> worldClockCityIds = DeviceSDKProxy.getWorldClockCities().blockingGet();
                DeviceCacheUtils.setOnJSONArray(CK_WORLD_CLOCK, jsonArray -> {
                    JSONArray arr = new JSONArray();
                    for (Integer worldClockCityId : worldClockCityIds) {
                        arr.put(worldClockCityId);
                    }
                    return arr.toString();
                });
                emitter.onComplete();
            } catch (Exception e) {
                DeviceLogger.info("【世界时钟 - 刷新缓存】catch error", e);
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * 【世界时钟】列表
     */
    public static Single<List<MyWorldClockCity>> getCachedWorldClockCities() {
        return Single.create((SingleEmitter<List<MyWorldClockCity>> emitter) -> {
            try {
                List<MyWorldClockCity> worldClockCities = DeviceCacheUtils.getOnJSONArray(CK_WORLD_CLOCK, jsonArray -> {
                    List<MyWorldClockCity> r = new ArrayList<>(jsonArray.length());
                    for (int i = 0; i < jsonArray.length(); i++) {
                        // optInt yields 0 for an entry that is not a number. The 0 is still passed
                        // to idToIndex like any other id.
                        int id = jsonArray.optInt(i);
                        // getString throws when the time zone JSON lacks "name" or "identify",
                        // which fails the whole list rather than skipping one city.
                        JSONObject localTimeZoneJSONObject = TimeZoneJsonUtils.localTimeZoneJsonObject(TimeZoneJsonUtils.idToIndex(id));
                        MyWorldClockCity myWorldClockCity = new MyWorldClockCity();
                        myWorldClockCity.id = id;
                        myWorldClockCity.name = localTimeZoneJSONObject.getString("name");
                        myWorldClockCity.timeZone = TimeZone.getTimeZone(localTimeZoneJSONObject.getString("identify"));
                        r.add(myWorldClockCity);
                    }
                    return r;
                });
                emitter.onSuccess(worldClockCities);
            } catch (Exception e) {
                DeviceLogger.info("【世界时钟 - 查询缓存】catch error", e);
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * 【世界时钟】添加
     */
    public static Completable addWorldClockCity(String name, String identify) {
        // Adds a city unless the same id is already cached, then sends it to the device and
        // appends the id to the cache. The duplicate check reads the cache only, so it is as
        // current as the last refresh or local change.
        return Completable.create(emitter -> {
            try {
                List<MyWorldClockCity> cachedWorldClockCities = getCachedWorldClockCities().blockingGet();
                // The id comes from the zone identifier and name through the TimeZoneJsonUtils
                // index, so two entries resolving to the same index share one id and count as a
                // duplicate.
                int targetId = TimeZoneJsonUtils.indexToId(
                        TimeZoneJsonUtils.findIndexByIdentify(identify, name)
                );
                for (MyWorldClockCity worldClockCity : cachedWorldClockCities) {
                    if (worldClockCity.id == targetId) {
                        // StringResProviderException carries a string resource id alongside its
                        // message, so a caller can show the localized "already exists" text.
                        throw new StringResProviderException(
                                "WorldClockCity conflict",
                                R.string.device_ui_module_list_container_world_clock_timezone_exists
                        );
                    }
                }
                MyWorldClockCity myWorldClockCity = new MyWorldClockCity();
                myWorldClockCity.id = targetId;
                // The formatted name and the zone go to the device only. The cache keeps just
                // targetId, and getCachedWorldClockCities shows the name from the time zone JSON
                // instead.
                myWorldClockCity.name = WorldClockUtils.formatName(name);
                myWorldClockCity.timeZone = TimeZone.getTimeZone(identify);
                // The device call comes before the cache update, so a rejected add leaves the
                // cached list unchanged.
                DeviceSDKProxy.setWorldClockCity(myWorldClockCity).blockingAwait();
                DeviceCacheUtils.setOnJSONArray(CK_WORLD_CLOCK, jsonArray -> {
                    jsonArray.put(targetId);
                    return jsonArray.toString();
                });
                emitter.onComplete();
            } catch (Exception e) {
                DeviceLogger.info("【世界时钟 - 添加】catch error", e);
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * 【世界时钟】删除
     */
    public static Completable delWorldClockCityBy(int targetId) {
        // Deletes on the device first, then drops the id from the cached array. If the id is not
        // cached, the array is written back unchanged.
        return Completable.create(emitter -> {
            try {
                DeviceSDKProxy.delWorldClockCityBy(targetId).blockingAwait();
                DeviceCacheUtils.setOnJSONArray(CK_WORLD_CLOCK, jsonArray -> {
                    // Only the first matching entry is removed because of the break; any later
                    // copy of the same id stays in the cache.
                    for (int i = 0; i < jsonArray.length(); i++) {
                        int id = jsonArray.getInt(i);
                        if (id == targetId) {
                            jsonArray.remove(i);
                            break;
                        }
                    }
                    return jsonArray.toString();
                });
                emitter.onComplete();
            } catch (Exception e) {
                DeviceLogger.info("【世界时钟 - 删除】catch error", e);
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }


    /**
     * 【提醒】从设备获取并刷新缓存
     */
    public static Completable refreshReminderCache() {
        // Replaces the cached reminder array with the device's reminders, serialized through
        // MyReminder.toJsonObject, which the read and edit paths decode with fromJsonObject.
        return Completable.create(emitter -> {
            try {
                List<MyReminder> reminders = DeviceSDKProxy.getReminders().blockingGet();
                DeviceCacheUtils.setOnJSONArray(CK_REMINDER, jsonArray -> {
                    JSONArray arr = new JSONArray();
                    for (MyReminder reminder : reminders) {
                        arr.put(MyReminder.toJsonObject(reminder));
                    }
                    return arr.toString();
                });
                emitter.onComplete();
            } catch (Exception e) {
                DeviceLogger.info("【提醒 - 刷新缓存】catch error", e);
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * 【提醒】列表
     */
    public static Single<List<MyReminder>> getCachedReminders() {
        return Single.create((SingleEmitter<List<MyReminder>> emitter) -> {
            try {
                // Decodes each cached element with MyReminder.fromJsonObject. optJSONObject
                // returns null for an element that is not an object, and that null is passed on as
                // is.
                List<MyReminder> reminders = DeviceCacheUtils.getOnJSONArray(CK_REMINDER, jsonArray -> {
                    List<MyReminder> r = new ArrayList<>(jsonArray.length());
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject reminderJsonObject = jsonArray.optJSONObject(i);
                        MyReminder reminder = MyReminder.fromJsonObject(reminderJsonObject);
                        r.add(reminder);
                    }
                    return r;
                });
                emitter.onSuccess(reminders);
            } catch (Exception e) {
                DeviceLogger.info("【提醒 - 查询缓存】catch error", e);
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * 【提醒】添加
     */
    public static Completable addReminder(MyReminder newReminder) {
        // Rejects a reminder that clashes with a cached one, then adds it on the device and
        // appends it to the cache. The clash check uses the cache only.
        return Completable.create(emitter -> {
            try {
                List<MyReminder> reminders = getCachedReminders().blockingGet();
                for (MyReminder item : reminders) {
                    // A clash needs a different id, the same hour and minute, and at least one
                    // shared weekday. Example: cached 08:00 on Mon and Wed against new 08:00 on
                    // Wed and Fri conflicts; new 08:00 on Fri only does not. An entry with the
                    // same id never clashes with itself.
                    if (item.id != newReminder.id
                            && item.hour == newReminder.hour
                            && item.minute == newReminder.minute
                            && !Collections.disjoint(item.week, newReminder.week)) {
                        throw new StringResProviderException(
                                "Reminder conflict",
                                R.string.device_ui_module_list_container_reminder_exists
                        );
                    }
                }
                // The device receives the reminder before the cache does, so a device failure
                // leaves the cached list as it was.
                DeviceSDKProxy.addReminder(newReminder).blockingAwait();
                DeviceCacheUtils.setOnJSONArray(CK_REMINDER, jsonArray -> {
                    JSONObject newReminderJSONObject = MyReminder.toJsonObject(newReminder);
                    jsonArray.put(newReminderJSONObject);
                    return jsonArray.toString();
                });
                emitter.onComplete();
            } catch (Exception e) {
                DeviceLogger.info("【提醒 - 添加】catch error", e);
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * 【提醒】修改
     */
    public static Completable editReminder(MyReminder modifyReminder) {
        // Uses the same clash rule as addReminder, excluding the reminder's own id, then edits it
        // on the device and replaces its cached entry.
        return Completable.create(emitter -> {
            try {
                List<MyReminder> reminders = getCachedReminders().blockingGet();
                for (MyReminder item : reminders) {
                    if (item.id != modifyReminder.id
                            && item.hour == modifyReminder.hour
                            && item.minute == modifyReminder.minute
                            && !Collections.disjoint(item.week, modifyReminder.week)) {
                        throw new StringResProviderException(
                                "reminder conflict",
                                R.string.device_ui_module_list_container_reminder_exists
                        );
                    }
                }
                DeviceSDKProxy.editReminder(modifyReminder).blockingAwait();
                DeviceCacheUtils.setOnJSONArray(CK_REMINDER, jsonArray -> {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject reminderJSONObject = jsonArray.optJSONObject(i);
                        MyReminder reminder = MyReminder.fromJsonObject(reminderJSONObject);
                        // The first cached entry with a matching id is replaced in place, keeping
                        // the list order. If none matches, the array is written back unchanged and
                        // the cache misses the edit.
                        if (reminder.id == modifyReminder.id) {
                            jsonArray.put(i, MyReminder.toJsonObject(modifyReminder));
                            break;
                        }
                    }
                    return jsonArray.toString();
                });
                emitter.onComplete();
            } catch (Exception e) {
                DeviceLogger.info("【提醒 - 修改】catch error", e);
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * 【提醒】删除
     */
    public static Completable delReminderBy(int targetId) {
        // Deletes on the device, then removes the first cached reminder whose decoded id equals
        // targetId. A missing id leaves the cache unchanged.
        return Completable.create(emitter -> {
            try {
                DeviceSDKProxy.delReminderBy(targetId).blockingAwait();
                DeviceCacheUtils.setOnJSONArray(CK_REMINDER, jsonArray -> {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject reminderJSONObject = jsonArray.optJSONObject(i);
                        MyReminder reminder = MyReminder.fromJsonObject(reminderJSONObject);
                        if (reminder.id == targetId) {
                            jsonArray.remove(i);
                            break;
                        }
                    }
                    return jsonArray.toString();
                });
                emitter.onComplete();
            } catch (Exception e) {
                DeviceLogger.info("【提醒 - 删除】catch error", e);
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * 【闹钟】从设备刷新缓存
     */
    public static Completable refreshAlarmCache() {
        // Replaces the cached alarm array with the device's alarms, serialized by
        // MyAlarm.toJsonObject.
        return Completable.create(emitter -> {
            try {
                List<MyAlarm> alarms = DeviceSDKProxy.getAlarms().blockingGet();
                DeviceCacheUtils.setOnJSONArray(CK_ALARM, jsonArray -> {
                    JSONArray arr = new JSONArray();
                    for (MyAlarm alarm : alarms) {
                        arr.put(MyAlarm.toJsonObject(alarm));
                    }
                    return arr.toString();
                });
                emitter.onComplete();
            } catch (Exception e) {
                DeviceLogger.info("【闹钟 - 刷新缓存】catch error", e);
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * 【闹钟】列表
     */
    public static Single<List<MyAlarm>> getCachedAlarms() {
        return Single.create((SingleEmitter<List<MyAlarm>> emitter) -> {
            try {
                // Decodes each element with MyAlarm.fromJsonObject. As with reminders, a
                // non-object element reaches it as null from optJSONObject.
                List<MyAlarm> alarms = DeviceCacheUtils.getOnJSONArray(CK_ALARM, jsonArray -> {
                    List<MyAlarm> r = new ArrayList<>(jsonArray.length());
                    for (int i = 0; i < jsonArray.length(); i++) {
                        MyAlarm alarm = MyAlarm.fromJsonObject(jsonArray.optJSONObject(i));
                        r.add(alarm);
                    }
                    return r;
                });
                emitter.onSuccess(alarms);
            } catch (Exception e) {
                DeviceLogger.info("【闹钟 - 查询缓存】catch error", e);
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * 【闹钟】添加
     */
    public static Completable addAlarm(MyAlarm newAlarm) {
        // Unlike addReminder, there is no time or weekday clash check here. The alarm goes
        // straight to the device and is then appended to the cache.
        return Completable.create(emitter -> {
            try {
                DeviceSDKProxy.addAlarm(newAlarm).blockingAwait();
                DeviceCacheUtils.setOnJSONArray(CK_ALARM, jsonArray -> {
                    JSONObject newAlarmJSONObject = MyAlarm.toJsonObject(newAlarm);
                    jsonArray.put(newAlarmJSONObject);
                    return jsonArray.toString();
                });
                emitter.onComplete();
            } catch (Exception e) {
                DeviceLogger.info("【闹钟 - 添加】catch error", e);
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * 【闹钟】修改
     */
    public static Completable editAlarm(MyAlarm modifyAlarm) {
        // Sends the change to the device, then replaces the first cached alarm with the same id.
        // No cache change happens when no id matches.
        return Completable.create(emitter -> {
            try {
                DeviceSDKProxy.editAlarm(modifyAlarm).blockingAwait();
                DeviceCacheUtils.setOnJSONArray(CK_ALARM, jsonArray -> {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject alarmJSONObject = jsonArray.optJSONObject(i);
                        MyAlarm alarm = MyAlarm.fromJsonObject(alarmJSONObject);
                        if (alarm.id == modifyAlarm.id) {
                            jsonArray.put(i, MyAlarm.toJsonObject(modifyAlarm));
                            break;
                        }
                    }
                    return jsonArray.toString();
                });
                emitter.onComplete();
            } catch (Exception e) {
                DeviceLogger.info("【闹钟 - 修改】catch error", e);
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * 【闹钟】删除
     */
    public static Completable delAlarmBy(int targetId) {
        // Deletes on the device, then removes only the first cached alarm whose id equals
        // targetId.
        return Completable.create(emitter -> {
            try {
                DeviceSDKProxy.delAlarmBy(targetId).blockingAwait();
                DeviceCacheUtils.setOnJSONArray(CK_ALARM, jsonArray -> {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject alarmJSONObject = jsonArray.optJSONObject(i);
                        MyAlarm alarm = MyAlarm.fromJsonObject(alarmJSONObject);
                        if (alarm.id == targetId) {
                            jsonArray.remove(i);
                            break;
                        }
                    }
                    return jsonArray.toString();
                });
                emitter.onComplete();
            } catch (Exception e) {
                DeviceLogger.info("【闹钟 - 删除】catch error", e);
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }


    /**
     * 【喝水 - 从设备刷新缓存】
     */
    public static Completable refreshDrinkCache() {
        // Reads the drink reminder from the device and stores its full serialization. The existing
        // cached object is ignored, so the cache holds exactly what the device returned.
        return Completable.create(emitter -> {
            try {
                MyDrinkWaterReminder drinkWaterReminder = DeviceSDKProxy.getDrinkWaterReminder().blockingGet();
                DeviceCacheUtils.setOnJSONObject(CK_DRINK, jsonObject -> MyDrinkWaterReminder.toJsonObject(drinkWaterReminder).toString());
                emitter.onComplete();
            } catch (Exception e) {
                DeviceLogger.info("【喝水 - 刷新缓存】catch error", e);
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * 【喝水 - 查询缓存】
     */
    public static Single<MyDrinkWaterReminder> getCachedDrink() {
        return Single.create((SingleEmitter<MyDrinkWaterReminder> emitter) -> {
            try {
                // Decoding is left entirely to MyDrinkWaterReminder.fromJsonObject, including what
                // happens when no entry is cached. Whatever it returns is emitted as the result.
                MyDrinkWaterReminder drinkWaterReminder = DeviceCacheUtils.getOnJSONObject(CK_DRINK, MyDrinkWaterReminder::fromJsonObject);
                emitter.onSuccess(drinkWaterReminder);
            } catch (Exception e) {
                DeviceLogger.info("【喝水 - 查询缓存】catch error", e);
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * 【喝水 - 保存】
     */
    public static Completable saveDrink(MyDrinkWaterReminder drink) {
        // The device is updated first; only on success is the whole cached object replaced by the
        // new settings.
        return Completable.create(emitter -> {
            try {
                DeviceSDKProxy.setDrinkWaterReminder(drink).blockingAwait();
                DeviceCacheUtils.setOnJSONObject(CK_DRINK, jsonObject -> MyDrinkWaterReminder.toJsonObject(drink).toString());
                emitter.onComplete();
            } catch (Exception e) {
                DeviceLogger.info("【喝水 - 保存】catch error", e);
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * 【洗手 - 从设备刷新缓存】
     */
    public static Completable refreshWashHandCache() {
        return Completable.create(emitter -> {
            try {
                // Same refresh pattern as the drink reminder: a full overwrite of CK_WASH_HAND
                // from the device value.
                MyWashHandReminder washHandReminder = DeviceSDKProxy.getWashHandReminder().blockingGet();
                DeviceCacheUtils.setOnJSONObject(CK_WASH_HAND, jsonObject -> MyWashHandReminder.toJsonObject(washHandReminder).toString());
                emitter.onComplete();
            } catch (Exception e) {
                DeviceLogger.info("【洗手 - 刷新缓存】catch error", e);
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * 【洗手 - 查询缓存】
     */
    public static Single<MyWashHandReminder> getCachedWashHand() {
        return Single.create((SingleEmitter<MyWashHandReminder> emitter) -> {
            try {
                // Decoding, including an absent entry, is handled by
                // MyWashHandReminder.fromJsonObject, and its result is emitted directly.
                MyWashHandReminder washHandReminder = DeviceCacheUtils.getOnJSONObject(CK_WASH_HAND, MyWashHandReminder::fromJsonObject);
                emitter.onSuccess(washHandReminder);
            } catch (Exception e) {
                DeviceLogger.info("【洗手 - 查询缓存】catch error", e);
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * 【洗手 - 保存】
     */
    public static Completable saveWashHand(MyWashHandReminder washHand) {
        return Completable.create(emitter -> {
            try {
                // A device failure skips the cache write, so the cache keeps the last accepted
                // settings.
                DeviceSDKProxy.setWashHandReminder(washHand).blockingAwait();
                DeviceCacheUtils.setOnJSONObject(CK_WASH_HAND, jsonObject -> MyWashHandReminder.toJsonObject(washHand).toString());
                emitter.onComplete();
            } catch (Exception e) {
                DeviceLogger.info("【洗手 - 保存】catch error", e);
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * 【久坐 - 从设备刷新缓存】
     */
    public static Completable refreshSedentaryCache() {
        return Completable.create(emitter -> {
            try {
                // Full overwrite of CK_SEDENTARY with the device's current sedentary reminder.
                MySedentaryReminder sedentaryReminder = DeviceSDKProxy.getSedentaryReminder().blockingGet();
                DeviceCacheUtils.setOnJSONObject(CK_SEDENTARY, jsonObject -> MySedentaryReminder.toJsonObject(sedentaryReminder).toString());
                emitter.onComplete();
            } catch (Exception e) {
                DeviceLogger.info("【久坐 - 刷新缓存】catch error", e);
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * 【久坐 - 查询缓存】
     */
    public static Single<MySedentaryReminder> getCachedSedentary() {
        return Single.create((SingleEmitter<MySedentaryReminder> emitter) -> {
            try {
                // The result is whatever MySedentaryReminder.fromJsonObject builds from the cached
                // object.
                MySedentaryReminder sedentaryReminder = DeviceCacheUtils.getOnJSONObject(CK_SEDENTARY, MySedentaryReminder::fromJsonObject);
                emitter.onSuccess(sedentaryReminder);
            } catch (Exception e) {
                DeviceLogger.info("【久坐 - 查询缓存】catch error", e);
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * 【久坐 - 保存】
     */
    public static Completable saveSedentary(MySedentaryReminder sedentary) {
        return Completable.create(emitter -> {
            try {
                // The device comes first, then a full replacement of the cached object.
                DeviceSDKProxy.setSedentaryReminder(sedentary).blockingAwait();
                DeviceCacheUtils.setOnJSONObject(CK_SEDENTARY, jsonObject -> MySedentaryReminder.toJsonObject(sedentary).toString());
                emitter.onComplete();
            } catch (Exception e) {
                DeviceLogger.info("【久坐 - 保存】catch error", e);
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * 【密码 - 从设备刷新缓存】
     */
    public static Completable refreshPasscodeCache() {
        return Completable.create(emitter -> {
            try {
                // Merges the device passcode into the existing cached object under JSON_KEY_VALUE
                // instead of replacing the object.
                String passcode = DeviceSDKProxy.getDevicePasscode().blockingGet();
                DeviceCacheUtils.setOnJSONObject(CK_PASSCODE, jsonObject -> {
                    jsonObject.put(JSON_KEY_VALUE, passcode);
                    return jsonObject.toString();
                });
                emitter.onComplete();
            } catch (Exception e) {
                DeviceLogger.info("【密码 - 刷新缓存】catch error", e);
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * 【密码 - 查询缓存】
     */
    public static Maybe<String> getCachedPasscode() {
        // Emits the cached passcode, or completes empty when there is no cache entry, so callers
        // can tell "never loaded" apart from a value.
        return Maybe.<String>create(emitter -> {
            try {
                String passcode = DeviceCacheUtils.getOnJSONObject(CK_PASSCODE, jsonObject -> {
                    if (jsonObject != null) {
                        // An entry that exists without a value key yields an empty string, not an
                        // empty Maybe.
                        return jsonObject.optString(JSON_KEY_VALUE, "");
                    }
                    return null;
                });
                if (passcode != null) {
                    emitter.onSuccess(passcode);
                } else {
                    emitter.onComplete();
                }
            } catch (Exception e) {
                DeviceLogger.info("【密码 - 查询缓存】catch error", e);
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * 【密码 - 保存】
     */
    public static Completable savePasscode(String passcode) {
        return Completable.create(emitter -> {
            try {
                // A null passcode means removal: the device passcode is deleted instead of set.
                if (passcode != null) {
                    DeviceSDKProxy.setDevicePasscode(passcode).blockingAwait();
                } else {
                    DeviceSDKProxy.delDevicePasscode().blockingAwait();
                }
                DeviceCacheUtils.setOnJSONObject(CK_PASSCODE, jsonObject -> {
                    // With a null passcode, org.json put removes the key. A later
                    // getCachedPasscode then finds the object without a value and emits an empty
                    // string.
                    jsonObject.put(JSON_KEY_VALUE, passcode);
                    return jsonObject.toString();
                });
                emitter.onComplete();
            } catch (Exception e) {
                DeviceLogger.info("【密码 - 保存】catch error", e);
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }


    /**
     * 【快捷回复 - 刷新缓存】
     */
    public static Completable refreshQuickReplyCache() {
        return Completable.create(emitter -> {
            try {
                // Stores each quick reply's id, crc and text, replacing the previous array.
                List<QuickReply> quickReplies = DeviceSDKProxy.getQuickReplies().blockingGet();
                DeviceCacheUtils.setOnJSONArray(CK_QUICK_REPLY, jsonArray -> {
                    JSONArray arr = new JSONArray();
                    for (QuickReply quickReply : quickReplies) {
                        JSONObject quickReplyJsonObject = new JSONObject();
                        quickReplyJsonObject.put("id", quickReply.getId());
                        quickReplyJsonObject.put("crc", quickReply.getCrc());
                        quickReplyJsonObject.put("text", quickReply.getText());
                        arr.put(quickReplyJsonObject);
                    }
                    return arr.toString();
                });
                emitter.onComplete();
            } catch (Exception e) {
                DeviceLogger.info("【快捷回复 - 刷新缓存】catch error", e);
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * 【快捷回复 - 查询缓存】
     */
    public static Single<List<QuickReply>> getCachedQuickReply() {
        return Single.create((SingleEmitter<List<QuickReply>> emitter) -> {
            try {
                // "id" and "crc" are required; getInt throws if either is missing and the whole
                // read fails. A missing "text" becomes null through the null fallback.
                List<QuickReply> quickReplies = DeviceCacheUtils.getOnJSONArray(CK_QUICK_REPLY, jsonArray -> {
                    List<QuickReply> r = new ArrayList<>(jsonArray.length());
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject quickReplyJsonObject = jsonArray.getJSONObject(i);
                        QuickReply quickReply = new QuickReply();
                        quickReply.setId(quickReplyJsonObject.getInt("id"));
                        quickReply.setCrc(quickReplyJsonObject.getInt("crc"));
                        quickReply.setText(quickReplyJsonObject.optString("text", null));
                        r.add(quickReply);
                    }
                    return r;
                });
                emitter.onSuccess(quickReplies);
            } catch (Exception e) {
                DeviceLogger.info("【快捷回复 - 查询缓存】catch error", e);
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * 【快捷回复 - 保存】
     */
    public static Completable saveQuickReply(List<QuickReply> quickReplies) {
        // Sends each reply to the device one at a time, in list order, then writes the list to the
        // cache. A failure part way through leaves the earlier replies changed on the device and
        // the cache untouched.
        return Completable.create(emitter -> {
            try {
                for (QuickReply quickReply : quickReplies) {
                    DeviceSDKProxy.editQuickReply(quickReply).blockingAwait();
                }
                // The cache is replaced by exactly the given list. Replies cached earlier but
                // missing from the argument drop out of the cache, whatever remains on the device.
                DeviceCacheUtils.setOnJSONArray(CK_QUICK_REPLY, jsonArray -> {
                    JSONArray arr = new JSONArray();
                    for (QuickReply quickReply : quickReplies) {
                        JSONObject quickReplyJsonObject = new JSONObject();
                        quickReplyJsonObject.put("id", quickReply.getId());
                        quickReplyJsonObject.put("crc", quickReply.getCrc());
                        quickReplyJsonObject.put("text", quickReply.getText());
                        arr.put(quickReplyJsonObject);
                    }
                    return arr.toString();
                });
                emitter.onComplete();
            } catch (Exception e) {
                DeviceLogger.info("【快捷回复 - 保存】catch error", e);
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * 【心率 - 从设备刷新缓存】
     */
    public static Completable refreshHeartRateCache() {
        // Reads the monitor interval and the alarm settings from the device in sequence. It then
        // merges the four fields into the existing cached object, so any other keys in it survive.
        return Completable.create(emitter -> {
            try {
                int heartRateMonitorInterval = DeviceSDKProxy.getHeartrateMonitorInterval().blockingGet();
                HeartRateAlarm heartRateAlarm = DeviceSDKProxy.getHeartrateAlarm().blockingGet();
                DeviceCacheUtils.setOnJSONObject(CK_HEART_RATE, jsonObject -> {
                    jsonObject.put("heartRateMonitorInterval", heartRateMonitorInterval);
                    jsonObject.put("heartRateAlarmOn", heartRateAlarm.on);
                    jsonObject.put("heartRateAlarmLowerLimit", heartRateAlarm.lowerLimit);
                    jsonObject.put("heartRateAlarmUpperLimit", heartRateAlarm.upperLimit);
                    return jsonObject.toString();
                });
                emitter.onComplete();
            } catch (Exception e) {
                DeviceLogger.info("【心率 - 刷新缓存】catch error", e);
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * 【心率 - 查询缓存】
     */
    public static Maybe<Pair<Integer, HeartRateAlarm>> getCachedHeartRate() {
        // Emits (interval, alarm) from the cache, or completes empty when nothing is cached.
        return Maybe.<Pair<Integer, HeartRateAlarm>>create(emitter -> {
            try {
                Pair<Integer, HeartRateAlarm> pair = DeviceCacheUtils.getOnJSONObject(CK_HEART_RATE, jsonObject -> {
                    if (jsonObject != null) {
                        // Missing keys fall back to 0 or false. If only
                        // setHeartRateMonitorInterval has written the entry, the alarm comes back
                        // off with both limits 0.
                        int heartRateMonitorInterval = jsonObject.optInt("heartRateMonitorInterval", 0);

                        boolean heartRateAlarmOn = jsonObject.optBoolean("heartRateAlarmOn", false);
                        int heartRateAlarmLowerLimit = jsonObject.optInt("heartRateAlarmLowerLimit", 0);
                        int heartRateAlarmUpperLimit = jsonObject.optInt("heartRateAlarmUpperLimit", 0);

                        return new Pair<>(heartRateMonitorInterval, new HeartRateAlarm(heartRateAlarmOn, heartRateAlarmLowerLimit, heartRateAlarmUpperLimit));
                    }
                    return null;
                });
                if (pair != null) {
                    emitter.onSuccess(pair);
                } else {
                    emitter.onComplete();
                }
            } catch (Exception e) {
                DeviceLogger.info("【心率 - 查询缓存】catch error", e);
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * 【心率 - 保存监测】
     */
    public static Completable setHeartRateMonitorInterval(int heartRateMonitorInterval) {
        // Updates only the interval key in the cached object, leaving the alarm keys as they were.
        return Completable.create(emitter -> {
            try {
                DeviceSDKProxy.setHeartrateMonitorInterval(heartRateMonitorInterval).blockingAwait();
                DeviceCacheUtils.setOnJSONObject(CK_HEART_RATE, jsonObject -> {
                    jsonObject.put("heartRateMonitorInterval", heartRateMonitorInterval);
                    return jsonObject.toString();
                });
                emitter.onComplete();
            } catch (Exception e) {
                DeviceLogger.info("【心率 - 保存监测】catch error", e);
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * 【心率 - 保存报警】
     */
    public static Completable setHeartRateAlarm(HeartRateAlarm alarm) {
        // The device receives on, lowerLimit and upperLimit in that order; only the three alarm
        // keys are then merged into the cache, keeping the interval.
        return Completable.create(emitter -> {
            try {
                DeviceSDKProxy.setHeartrateAlarm(alarm.on, alarm.lowerLimit, alarm.upperLimit).blockingAwait();
                DeviceCacheUtils.setOnJSONObject(CK_HEART_RATE, jsonObject -> {
                    jsonObject.put("heartRateAlarmOn", alarm.on);
                    jsonObject.put("heartRateAlarmLowerLimit", alarm.lowerLimit);
                    jsonObject.put("heartRateAlarmUpperLimit", alarm.upperLimit);
                    return jsonObject.toString();
                });
                emitter.onComplete();
            } catch (Exception e) {
                DeviceLogger.info("【心率 - 保存报警】catch error", e);
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * 【设备Boolean属性 - 刷新缓存】
     */
    public static Completable refreshDeviceBooleanProperty(DeviceBooleanProperty deviceBooleanProperty) {
        // Reads one boolean from the device, chosen by the enum, and stores it under the
        // constant's name inside CK_DEVICE_BOOLEAN_PROPERTY, alongside the other properties.
        return Completable.create(emitter -> {
            try {
                // Starts as false, so a constant with no branch below, such as HEART, caches false
                // without a device call.
                boolean value = false;
                if (DeviceBooleanProperty.STRESS == deviceBooleanProperty) {
                    value = DeviceSDKProxy.getStressMonitorEnable().blockingGet();
                } else if (DeviceBooleanProperty.SPO2 == deviceBooleanProperty) {
                    value = DeviceSDKProxy.getSpO2MonitorEnable().blockingGet();
                } else if (DeviceBooleanProperty.LIFT_WRIST_AWAKEN == deviceBooleanProperty) {
                    value = DeviceSDKProxy.getFlipLightUpEnable().blockingGet();
                } else if (DeviceBooleanProperty.ALWAYS_ON_DISPLAY == deviceBooleanProperty) {
                    value = DeviceSDKProxy.getOffScreenDisplayEnable().blockingGet();
                }
                // Copied into a new local because a lambda may only capture effectively final
                // variables, and value is reassigned above.
                boolean finalValue = value;
                DeviceCacheUtils.setOnJSONObject(CK_DEVICE_BOOLEAN_PROPERTY, jsonObject -> {
                    jsonObject.put(deviceBooleanProperty.name(), finalValue);
                    return jsonObject.toString();
                });
                emitter.onComplete();
            } catch (Exception e) {
                DeviceLogger.info("【设备Boolean属性 - 刷新缓存 - " + deviceBooleanProperty + "】catch error", e);
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * 【设备Boolean属性 - 查询缓存】
     */
    public static Maybe<Boolean> getCachedDeviceBooleanProperty(DeviceBooleanProperty deviceBooleanProperty) {
        return Maybe.<Boolean>create(emitter -> {
            try {
                // has() separates "never cached" (empty Maybe) from a cached false. optBoolean
                // alone would return false for both.
                Boolean b = DeviceCacheUtils.getOnJSONObject(CK_DEVICE_BOOLEAN_PROPERTY, jsonObject -> {
                    if (jsonObject != null && jsonObject.has(deviceBooleanProperty.name())) {
                        return jsonObject.optBoolean(deviceBooleanProperty.name(), false);
                    }
                    return null;
                });
                if (b != null) {
                    emitter.onSuccess(b);
                } else {
                    emitter.onComplete();
                }
            } catch (Exception e) {
                DeviceLogger.info("【设备Boolean属性 - 查询缓存 - " + deviceBooleanProperty + "】catch error", e);
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * 【设备Boolean属性 - 保存】
     */
    public static Completable saveDeviceBooleanProperty(DeviceBooleanProperty deviceBooleanProperty, boolean value) {
        // The device setter is chosen by the same branches as the refresh. For a constant with
        // none, such as HEART, only the cache is written.
        return Completable.create(emitter -> {
            try {
                if (DeviceBooleanProperty.STRESS == deviceBooleanProperty) {
                    DeviceSDKProxy.setStressMonitorEnable(value).blockingAwait();
                } else if (DeviceBooleanProperty.SPO2 == deviceBooleanProperty) {
                    DeviceSDKProxy.setSpO2MonitorEnable(value).blockingAwait();
                } else if (DeviceBooleanProperty.LIFT_WRIST_AWAKEN == deviceBooleanProperty) {
                    DeviceSDKProxy.setFlipLightUpEnable(value).blockingAwait();
                } else if (DeviceBooleanProperty.ALWAYS_ON_DISPLAY == deviceBooleanProperty) {
                    DeviceSDKProxy.setOffScreenDisplayEnable(value).blockingAwait();
                }
                DeviceCacheUtils.setOnJSONObject(CK_DEVICE_BOOLEAN_PROPERTY, jsonObject -> {
                    jsonObject.put(deviceBooleanProperty.name(), value);
                    return jsonObject.toString();
                });
                emitter.onComplete();
            } catch (Exception e) {
                DeviceLogger.info("【设备Boolean属性 - 保存 - " + deviceBooleanProperty + "】catch error", e);
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * 【设备Integer属性 - 刷新缓存】
     */
    public static Completable refreshDeviceIntegerProperty(DeviceIntegerProperty deviceIntegerProperty) {
        // Reads brightness or display duration from the device and stores it under the constant's
        // name in CK_DEVICE_INTEGER_PROPERTY. Any other constant would cache 0.
        return Completable.create(emitter -> {
            try {
                int value = 0;
                if (DeviceIntegerProperty.BRIGHTNESS == deviceIntegerProperty) {
                    value = DeviceSDKProxy.getBrightness().blockingGet();
                } else if (DeviceIntegerProperty.DISPLAY_TIMEOUT == deviceIntegerProperty) {
                    value = DeviceSDKProxy.getDisplayDuration().blockingGet();
                }
                // Effectively final copy of value so the cache lambda can capture it.
                int finalValue = value;
                DeviceCacheUtils.setOnJSONObject(CK_DEVICE_INTEGER_PROPERTY, jsonObject -> {
                    jsonObject.put(deviceIntegerProperty.name(), finalValue);
                    return jsonObject.toString();
                });
                emitter.onComplete();
            } catch (Exception e) {
                DeviceLogger.info("【设备Integer属性 - 刷新缓存 - " + deviceIntegerProperty + "】catch error", e);
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * 【设备Integer属性 - 查询缓存】
     */
    public static Maybe<Integer> getCachedDeviceIntegerProperty(DeviceIntegerProperty deviceIntegerProperty) {
        return Maybe.<Integer>create(emitter -> {
            try {
                // has() makes an absent key complete the Maybe empty, while a cached 0 is still
                // emitted as 0.
                Integer i = DeviceCacheUtils.getOnJSONObject(CK_DEVICE_INTEGER_PROPERTY, jsonObject -> {
                    if (jsonObject != null && jsonObject.has(deviceIntegerProperty.name())) {
                        return jsonObject.optInt(deviceIntegerProperty.name(), 0);
                    }
                    return null;
                });
                if (i != null) {
                    emitter.onSuccess(i);
                } else {
                    emitter.onComplete();
                }
            } catch (Exception e) {
                DeviceLogger.info("【设备Integer属性 - 查询缓存 - " + deviceIntegerProperty + "】catch error", e);
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * 【设备Integer属性 - 保存】
     */
    public static Completable saveDeviceIntegerProperty(DeviceIntegerProperty deviceIntegerProperty, int value) {
        return Completable.create(emitter -> {
            try {
                // The device call comes before the cache write, so a rejected value is never
                // cached.
                if (DeviceIntegerProperty.BRIGHTNESS == deviceIntegerProperty) {
                    DeviceSDKProxy.setBrightness(value).blockingAwait();
                } else if (DeviceIntegerProperty.DISPLAY_TIMEOUT == deviceIntegerProperty) {
                    DeviceSDKProxy.setDisplayDuration(value).blockingAwait();
                }
                DeviceCacheUtils.setOnJSONObject(CK_DEVICE_INTEGER_PROPERTY, jsonObject -> {
                    jsonObject.put(deviceIntegerProperty.name(), value);
                    return jsonObject.toString();
                });
                emitter.onComplete();
            } catch (Exception e) {
                DeviceLogger.info("【设备Integer属性 - 保存 - " + deviceIntegerProperty + "】catch error", e);
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }


    /**
     * 清空快应用
     */
    public static void clearCardList() {
        // Clears the stored card list for the bound device and empties both watch face id caches
        // in shared preferences. cleanCache also calls it.
        BindDevice bindDevice = DeviceBindManager.getBindDevice();
        // The key is scoped to the bound device's MAC; with no bound device, the bare prefix is
        // used.
        String key = "ActivityCardManager_SP_KEY" + (bindDevice != null ? bindDevice.getDeviceMac() : "");
        // Storing null under the key clears the stored card list for that device.
        SPHelper.Companion.putString(key, null);
        // Both watch face caches are cleared by saving an empty string under their names.
        SM.spSaveString(Scaffold.getContext(), "watchfaceId_cache", "");
        SM.spSaveString(Scaffold.getContext(), "watchfaceIdGif_cache", "");
    }


    /**
     * 设备Boolean属性
     */
    public enum DeviceBooleanProperty {
        /**
         * As with DeviceIntegerProperty, these names are the JSON keys inside
         * CK_DEVICE_BOOLEAN_PROPERTY, so renaming one orphans its cached value.
         */
        STRESS,               // 压力
        SPO2,                 // 血氧
        LIFT_WRIST_AWAKEN,    // 抬腕亮屏
        ALWAYS_ON_DISPLAY,     // 常亮显示
        /**
         * No branch in the refresh or save methods matches this constant, so only the cache holds
         * its value.
         */
        HEART
    }
}
