/*
 * Reformats the world clock city names on the device when the phone language differs from the one
 * stored after the last successful run. The language is stored only after the device update
 * finishes, so a failure at any step keeps the old value and the next sync tries again.
 */
package com.prisavan.module_service.device_manager;

import com.prisavan.module_service.device_bean.MyWorldClockCity;
import com.prisavan.module_service.util.DeviceCacheUtils;
import com.prisavan.module_service.util.WorldClockUtils;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Locale;
import java.util.Objects;

import org.json.JSONObject;

public class DeviceWorldClockManager  {

    private static final DeviceCacheUtils.CacheKey CK_WORLD_CLOCK_LANGUAGE = new DeviceCacheUtils.DefaultCacheKey("WORLD_CLOCK_LANGUAGE");

    public static Completable sync() {
        return Completable.create(emitter -> {
            try {
                // Example: stored "en", locale now "fr": names are reformatted and sent; the next
                // sync finds "fr" stored and completes at once.
                String language = Locale.getDefault().getLanguage();
                // Gives null when nothing is stored yet, which never equals the current language,
                // so the first sync reformats.
                String storedLanguage = DeviceCacheUtils.getOnJSONObject(CK_WORLD_CLOCK_LANGUAGE, json -> {
                    if (json != null && json.has("language")) {
                        return json.optString("language");
                    } else {
                        return null;
                    }
                });
                // 语言发生变更， 重新格式化城市名
                if (!Objects.equals(language, storedLanguage)) {
                    // 刷新本地缓存
                    DeviceManager.refreshWorldClockCache().blockingAwait();
                    List<MyWorldClockCity> myWorldClockCities = DeviceManager.getCachedWorldClockCities().blockingGet();
                    for (MyWorldClockCity myWorldClockCity : myWorldClockCities) {
                        myWorldClockCity.name = WorldClockUtils.formatName(myWorldClockCity.name);
                    }
                    // 刷新表盘缓存
                    DeviceSDKProxy.editWorldClockCities(myWorldClockCities).blockingAwait();
                    // 重新存档
                    DeviceCacheUtils.setOnJSONObject(CK_WORLD_CLOCK_LANGUAGE, ret -> {
                        JSONObject json = new JSONObject();
                        json.put("language", language);
                        return json.toString();
                    });
                }
                emitter.onComplete();
            } catch (Exception e) {
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

}
