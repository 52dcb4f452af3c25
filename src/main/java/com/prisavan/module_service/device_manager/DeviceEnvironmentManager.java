package com.prisavan.module_service.device_manager;

import android.util.Log;

import com.prisavan.module_service.bean.User;
import com.prisavan.module_service.core.DeviceLanguage;
import com.prisavan.module_service.core.SecurityContextHolder;
import com.prisavan.module_service.util.DeviceCacheUtils;
import com.prisavan.module_service.util.DeviceLogger;
import com.prisavan.module_service.util.UnitUtils;
import com.prisavan.sdk.bluetoothsdk.BluetoothSDK;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.AppStatus;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.Gender;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.Unit;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.UserInfo;
import com.cydetro.android.scaffold.support.logger.Logger;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

/**
 * Pushes unit, time, language and user info to the connected device, and skips unchanged values by
 * comparing them with a per-user, per-device JSON cache.
 */
public class DeviceEnvironmentManager {

    public static final DeviceCacheUtils.CacheKey CK_ENVIRONMENT = new DeviceCacheUtils.DefaultCacheKey(
            "ENVIRONMENT") {
        @Override
        public String value() {
            // The key joins the name with the user id and the connected device id, so each user
            // and device pairing keeps its own cache entry.
            return name + getUserId() + getConnectDeviceId();
        }
    };
    public static final String JSON_KEY_UNIT = "unit";
    public static final String JSON_KEY_USER_INFO = "userInfo";
    public static final String JSON_KEY_LANGUAGE = "language";

    public static Completable sync(boolean force, boolean bindingBefore) {
        return Completable.create(emitter -> {
            try {
                DeviceLogger.info("【同步环境】开始同步(force = " + force + ")...");
                // This is read once, and later writes do not update the snapshot. With no cache
                // entry the object is empty, so optString returns "" and the first sync always
                // sends every value.
                JSONObject cacheJson = DeviceCacheUtils.getOnJSONObject(CK_ENVIRONMENT, out -> out != null ? out : new JSONObject());
                //region unit
                {
                    Unit unit = UnitUtils.isMetric() ? Unit.Metric : Unit.British;
                    DeviceLogger.info("【同步环境】同步单位：" + unit);
                    //防止多次不必要的调用
                    if (force || !Objects.equals(cacheJson.optString(JSON_KEY_UNIT), unit.name())) {
                        // This call has no onErrorComplete, so a unit failure or a 30 s timeout
                        // throws here and aborts the whole sync. Time, language and user info are
                        // then skipped, and the cache keeps the old unit, so the next sync
                        // retries.
                        DeviceSDKProxy.setUnit(unit)
                                .timeout(30, TimeUnit.SECONDS)
                                .doOnComplete(() -> DeviceLogger.info("【同步环境】同步单位 -> 成功"))
                                .doOnError(e -> DeviceLogger.info("【同步环境】同步单位 -> 失败", e))
                                .blockingAwait();
                        //缓存优化
                        DeviceCacheUtils.setOnJSONObject(CK_ENVIRONMENT, out -> {
                            out.put(JSON_KEY_UNIT, unit.name());
                            return out.toString();
                        });
                    } else {
                        DeviceLogger.info("【同步环境】同步单位 -> 跳过");
                    }
                }
                //endregion
                //region time
                {
                    Date date = new Date();
                    DeviceLogger.info("【同步环境】同步时间：" + date.getTime());
                    // Devices with this feature get the time format only while binding. All other
                    // devices get time and format on every sync.
                    if (DeviceDifferenceManager.hasQJSFeature()) {
                        //绑定时同步时间和时间制式，否则只同步时间
                        if (bindingBefore) {
                            DeviceSDKProxy.setDeviceTimeStyle(date)
                                    .timeout(30, TimeUnit.SECONDS)
                                    .doOnComplete(() -> DeviceLogger.info("【同步环境】同步时间和时间制式 -> 成功"))
                                    .doOnError(e -> DeviceLogger.info("【同步环境】同步时间和时间制式 -> 失败", e))
                                    .onErrorComplete()
                                    .blockingAwait();
                        } else {
                            DeviceSDKProxy.setDeviceTime(date)
                                    .timeout(30, TimeUnit.SECONDS)
                                    .doOnComplete(() -> DeviceLogger.info("【同步环境】同步时间 -> 成功"))
                                    .doOnError(e -> DeviceLogger.info("【同步环境】同步时间 -> 失败", e))
                                    .onErrorComplete()
                                    .blockingAwait();
                        }
                    } else {
                        DeviceSDKProxy.setDeviceTimeStyle(date)
                                .timeout(30, TimeUnit.SECONDS)
                                .doOnComplete(() -> DeviceLogger.info("【同步环境】同步时间和时间制式 -> 成功"))
                                .doOnError(e -> DeviceLogger.info("【同步环境】同步时间和时间制式 -> 失败", e))
                                .onErrorComplete()
                                .blockingAwait();

                    }
                    //绑定时设置心率监测
                    if (bindingBefore) {
                        // This is set only while binding. A failure is logged and swallowed, like
                        // the time calls.
                        DeviceManager.setHeartRateMonitorInterval(10).timeout(30, TimeUnit.SECONDS)
                                .doOnComplete(() -> DeviceLogger.info("【同步环境】同步心率监测开关 -> 成功"))
                                .doOnError(e -> DeviceLogger.info("【同步环境】同步心率监测开关 -> 失败", e))
                                .onErrorComplete()
                                .blockingAwait();
                    }
                }
                //endregion
                //region language
                {
                    // If the setting cannot be read, FOLLOW is used, so the system language is
                    // synced.
                    DeviceLanguage configLanguage = DeviceManager.getDeviceLanguage()
                            .onErrorReturnItem(DeviceLanguage.FOLLOW)
                            .blockingGet();
                    if (DeviceLanguage.FOLLOW == configLanguage) {
                        //跟随系统语言
                        String syncLanguage = DeviceLanguage.getDefault().code;
                        DeviceLogger.info("【同步环境】同步语言：" + syncLanguage);
                        extracted(force, cacheJson, syncLanguage);
                    } else {
                        //绑定时同步为系统语言
                        if (bindingBefore) {
                            String syncLanguage = DeviceLanguage.getDefault().code;
                            DeviceLogger.info("【同步环境】同步语言处理解绑再绑定case：" + syncLanguage);
                            extracted(force, cacheJson, syncLanguage);
                        } else {
                            DeviceLogger.info("【同步环境】同步语言 -> 当前设备语言配置为不跟随系统[" + configLanguage.name() + "] -> 跳过");
                        }
                    }
                }
                //endregion
                //region user info
                {
                    UserInfo userInfo = getUserInfo();
                    if (userInfo != null) {
                        DeviceLogger.info("【同步环境】同步用户信息：" + userInfo);
                        //防止多次不必要的调用
                        if (force || !Objects.equals(cacheJson.optString(JSON_KEY_USER_INFO), Objects.toString(userInfo))) {
                            // Failures are swallowed, so the cache below is written even if the
                            // device rejected the call. After that, only force or a changed string
                            // form resends it.
                            DeviceSDKProxy.setUserInfo(userInfo)
                                    .timeout(30, TimeUnit.SECONDS)
                                    .doOnComplete(() -> DeviceLogger.info("【同步环境】同步用户信息 -> 成功"))
                                    .doOnError(e -> DeviceLogger.info("【同步环境】同步用户信息 -> 失败", e))
                                    .onErrorComplete()
                                    .blockingAwait();
                            //缓存优化
                            DeviceCacheUtils.setOnJSONObject(CK_ENVIRONMENT, out -> {
                                out.put(JSON_KEY_USER_INFO, Objects.toString(userInfo));
                                return out.toString();
                            });
                        } else {
                            DeviceLogger.info("【同步环境】同步用户信息 -> 跳过");
                        }
                    }
                }
                //endregion
                if (AIManager.appIsForeground.getValue()) {
                    Log.e("DevTrace", "DeviceEnvironmentManager---设备已连接---回复设备app处于 前台");
                    BluetoothSDK.setAppStatus(AppStatus.Foreground);
                } else {
                    Log.e("DevTrace", "DeviceEnvironmentManager---设备已连接---回复设备app处于 后台");
                    BluetoothSDK.setAppStatus(AppStatus.Foreground);
                }
                // This completes only if no step threw. Only the unit step can throw, because the
                // other steps swallow their errors.
                emitter.onComplete();
            } catch (Exception e) {
                emitter.onError(e);
            } finally {
                // This runs on success and on failure, so every sync start log has a matching end
                // log.
                DeviceLogger.info("【同步环境】同步结束");
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * The language is sent only when forced or when it differs from the cached code. With
     * onErrorComplete, a failed or timed-out send still caches the code, so it is not retried
     * until the language changes or force is set.
     */
    private static void extracted(boolean force, JSONObject cacheJson, String syncLanguage) throws Exception {
        if (force || !Objects.equals(cacheJson.optString(JSON_KEY_LANGUAGE), syncLanguage)) {
            DeviceSDKProxy.setLanguage(syncLanguage)
                    .timeout(30, TimeUnit.SECONDS)
                    .doOnComplete(() -> DeviceLogger.info("【同步环境】同步语言 -> 成功"))
                    .doOnError(e -> DeviceLogger.info("【同步环境】同步语言 -> 失败", e))
                    .onErrorComplete()
                    .blockingAwait();
            //缓存优化
            DeviceCacheUtils.setOnJSONObject(CK_ENVIRONMENT, out -> {
                out.put(JSON_KEY_LANGUAGE, syncLanguage);
                return out.toString();
            });
        } else {
            DeviceLogger.info("【同步环境】同步语言 -> 跳过");
        }
    }

    /**
     * Returns null when no user is signed in, and callers then skip the user info step. Fields
     * that are missing or unparsable are left unset.
     */
    private static UserInfo getUserInfo() {
        User user = SecurityContextHolder.getUser();
        if (user == null) {
            return null;
        }
        UserInfo userInfo = new UserInfo();
        // Only 1 maps to Female. Any other value, including null, maps to Male.
        if (user.info_sex != null && 1 == user.info_sex) {
            userInfo.setGender(Gender.Female);
        } else {
            userInfo.setGender(Gender.Male);
        }
        if (user.info_birthday != null) {
            try {
                Calendar nowCalendar = Calendar.getInstance();
                Calendar birthdayCalendar = Calendar.getInstance();
                // Expects the yyyy-MM-dd format. If parsing fails, the error is logged, no
                // birthday or age is set, and the rest is still returned.
                birthdayCalendar.setTime(new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).parse(user.info_birthday));
                userInfo.setBirthdayYear(birthdayCalendar.get(Calendar.YEAR));
                // Calendar.MONTH starts at zero, so 0 to 11 becomes 1 to 12.
                userInfo.setBirthdayMonth(birthdayCalendar.get(Calendar.MONTH) + 1);
                userInfo.setBirthdayDay(birthdayCalendar.get(Calendar.DAY_OF_MONTH));
                // This subtracts years only and ignores the month and day. A birthday in December
                // of year Y, checked in January of year Y+30, gives 30 even though the birthday
                // has not come yet.
                userInfo.setAge(nowCalendar.get(Calendar.YEAR) - birthdayCalendar.get(Calendar.YEAR));
            } catch (Exception e) {
                Logger.Companion.error(null, e);
            }
        }
        if (user.info_height != null) {
            // The stored value is divided by 10 before it is sent, so 1750 is sent as 175.
            userInfo.setHeight(user.info_height / 10);
        }

        if (user.info_weight != null) {
            // The stored value is divided by 100 before it is sent, so 7000 is sent as 70.
            userInfo.setWeight(user.info_weight / 100);
        }
        return userInfo;
    }

    /**
     * This always sends, with no cache comparison. There is no onErrorComplete, so a failure or
     * timeout reaches the subscriber and leaves the cache unchanged. With no user signed in it
     * completes without sending.
     */
    public static Completable syncUserInfo() {
        return Completable.create(emitter -> {
            try {
                UserInfo userInfo = getUserInfo();
                if (userInfo != null) {
                    DeviceLogger.info("【同步环境】同步用户信息：" + userInfo);
                    DeviceSDKProxy.setUserInfo(userInfo)
                            .timeout(30, TimeUnit.SECONDS)
                            .blockingAwait();
                    DeviceCacheUtils.setOnJSONObject(CK_ENVIRONMENT, out -> {
                        out.put(JSON_KEY_USER_INFO, Objects.toString(userInfo));
                        return out.toString();
                    });
                }
                emitter.onComplete();
            } catch (Exception e) {
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }
}
