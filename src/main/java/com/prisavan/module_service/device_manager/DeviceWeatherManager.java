/*
 * Keeps the weather shown on a connected wearable device in step with a remote weather service,
 * using one JSON cache entry as the only shared state. A sync picks a mode from flags in that
 * entry. Auto mode locates the phone, stores its coordinates and queries by coordinate. Manual
 * mode queries by a saved city id. When neither flag is set, auto mode is switched on. Both paths
 * parse the response into a list of Weather records, push the unit and the list to the device
 * through DeviceSDKProxy, and then write the latest temperature and type back to the cache, which
 * the read-only getters format for display.
 */
package com.prisavan.module_service.device_manager;

import android.location.Location;
import android.util.Log;
import android.util.Pair;
import android.view.View;

import androidx.core.text.TextUtilsCompat;

import com.prisavan.module_service.R;
import com.prisavan.module_service.app.Environment;
import com.prisavan.module_service.core.StringResProviderException;
import com.prisavan.module_service.core.http.RemoteResponse;
import com.prisavan.module_service.core.http.RemoteResponseException;
import com.prisavan.module_service.core.http.RetrofitClient;
import com.prisavan.module_service.dao.remote.WeatherRemote;
import com.prisavan.module_service.kalman.Commons.GPSCoordinateUtils;
import com.prisavan.module_service.map.GeoPoint;
import com.prisavan.module_service.util.DeviceCacheUtils;
import com.prisavan.module_service.util.DeviceLogger;
import com.prisavan.module_service.util.LocationUtils;
import com.prisavan.module_service.util.NumberUtils;
import com.prisavan.module_service.util.ResourceUtils;
import com.prisavan.sdk.bluetoothsdk.BluetoothSDK;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.BoolCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.TimePoint;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.Weather;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.WeatherUnit;
import com.cydetro.android.scaffold.app.Scaffold;

import io.reactivex.Completable;
import io.reactivex.CompletableEmitter;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Every member is static. The nested managers share nothing but the cache entry under CK_WEATHER
 * and the JSON keys declared below, so any method may be called from any thread in any order.
 * Still, the mode flags only change after a successful sync.
 */
public class DeviceWeatherManager {

//region 属性定义

    private static final String JSON_KEY_AUTO_ENABLED = "autoEnabled"; // 标志是否自动使用当前位置查询和更新天气
    /**
     * The auto and manual flags are written together by the two enable methods, one true and one
     * false. After either method succeeds, at most one flag is true. Every reader treats a missing
     * flag as false.
     */
    private static final String JSON_KEY_MANUAL_ENABLED = "manualEnabled"; // 标志是否使用手动指定城市查询和更新天气
    /**
     * This key is public, unlike the other keys. Every reader in this class treats a missing value
     * as true, so Celsius is the default unit wherever the flag has never been set.
     */
    public static final String JSON_KEY_CELSIUS_UNIT = "celsiusUnit"; // 标志使用摄氏度单位或是华摄度氏单位，true为摄氏度，false为华摄度氏
    /**
     * Holds the current temperature of the first parsed record in Celsius, with no unit. Display
     * code converts it with F = C * 1.8 + 32 and then truncates, so 10 becomes 50 and 23 becomes
     * 73, because 73.4 is cut down.
     */
    private static final String JSON_KEY_LATEST_TEMPERATURE = "latestTemperature"; // 最新的温度(不含单位)，当使用华摄度氏单位，显示时会自己进行转换
    private static final String JSON_KEY_LATEST_WEATHER_TYPE = "latestWeatherType"; // 最新天气类型
    private static final String JSON_KEY_AUTO_CITY_NAME = "autoCityName"; // 自动方式城市名称
    /**
     * Written by AutoManager.sync from a fresh fix or from the last cached location, and again by
     * the coordinate sync. When read back, a missing value defaults to -10000, far outside any
     * valid coordinate, which marks it as absent.
     */
    private static final String JSON_KEY_AUTO_CITY_LONGITUDE = "autoCityLongitude"; // 自动方式查询的位置经度
    private static final String JSON_KEY_AUTO_CITY_LATITUDE = "autoCityLatitude"; // 自动方式查询的位置纬度
    /**
     * The manual city keys are set by ManualManager.enable when a city is chosen. The coordinate
     * sync also seeds them, but only while both are still null. A city counts as saved only when
     * both the id and the name are present.
     */
    private static final String JSON_KEY_MANUAL_CITY_NAME = "manualCityName"; // 手动方式城市名称
    private static final String JSON_KEY_MANUAL_CITY_ID = "manualCityId"; // 手动方式城市ID

    /**
     * The single cache entry that every method here reads and writes. Each setOnJSONObject lambda
     * adds or replaces keys on the stored object and returns the whole object as a string to be
     * saved again, so keys written elsewhere survive each update.
     */
    public static final DeviceCacheUtils.CacheKey CK_WEATHER = new DeviceCacheUtils.DefaultCacheKey("WEATHER"); // 缓存Key

//endregion

//region 基础方法

    /**
     * 清除缓存
     *
     * @return Completable，无结果
     */
    public static Completable cleanCache() {
        // Removing the entry clears every flag, coordinate, city and reading at once. The next
        // sync() then finds neither mode enabled and turns auto mode on.
        return Completable.create((CompletableEmitter emitter) -> {
            try {
                DeviceCacheUtils.remove(CK_WEATHER);
                emitter.onComplete();
            } catch (Exception ex) {
                DeviceLogger.info("【清除缓存】catch error", ex);
                emitter.onError(ex);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * 天气同步<br/>
     * 这个天气方法针对不同的方式进行相应的设置<br/>
     * 比如自动定位会更新定位信息数据；手动模式会更新对应城市数据；都未配置时开启自动模式<br/>
     *
     * @return Completable，无结果
     */
    public static Completable sync() {
        // Runs on the io scheduler and blocks on each inner Completable in turn. The inner
        // subscribeOn calls therefore only move work to other io threads while this one waits. An
        // error from any branch ends in onError after being logged.
        return Completable.create((CompletableEmitter emitter) -> {
            try {
                DeviceLogger.info("【天气 - 同步】开始...");
                // Auto is checked before manual. If the cache ever held both flags as true, auto
                // mode would be used.
                if (AutoManager.isEnabled()) { // 自动模式
                    DeviceLogger.info("【天气 - 同步】使用自动选择城市模式进行同步...");
                    AutoManager.sync().blockingAwait();
                    DeviceLogger.info("【天气 - 同步】成功");
                } else if (ManualManager.isEnabled()) { // 手动模式
                    DeviceLogger.info("【天气 - 同步】使用手动选择城市模式进行同步...");
                    ManualManager.sync().blockingAwait();
                    DeviceLogger.info("【天气 - 同步】成功");
                } else { // 尚未配置，还是尝试用默认自动模式开启
                    DeviceLogger.info("【天气 - 同步】尚未配置城市选择模式，尝试打开自动选择并同步...");
                    // enable() syncs first and stores the auto flag only when the sync succeeds. A
                    // failed first location therefore leaves the mode unconfigured, and the next
                    // call takes this branch again.
                    AutoManager.enable().blockingAwait();
                    DeviceLogger.info("【天气 - 同步】成功");
                }
                emitter.onComplete();
            } catch (Exception ex) {
                DeviceLogger.info("【天气 - 同步】失败", ex);
                emitter.onError(ex);
            } finally {
                DeviceLogger.info("【天气 - 同步】结束");
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * 获取最后同步到设备的天气数据
     *
     * @return 如果同步标志禁止直接返回null，或有异常返回null，否则返回天气描述，格式为：
     * <ol>
     *     <li>类型一：非阿语位置：“北京 10℃”，这个摄氏度和华摄度根据配置结果而定，城市名称如果是自动模式就是自动查询的结果；如果是手动模式就是最后设置的城市名称</li>
     *     <li>类型二：阿语位置：“℃10 北京”，规则同上</li>
     * </ol>
     */
    public static String getLatestWeather() {
        try {
            // The lambda's value is returned directly. It is null when there is no cache entry,
            // when no temperature is stored, or when neither mode is on. An exception while
            // reading also ends in null below.
            return DeviceCacheUtils.getOnJSONObject(CK_WEATHER, json -> {
                if (json != null && json.has(JSON_KEY_LATEST_TEMPERATURE)) {
                    boolean autoEnabled = json.optBoolean(JSON_KEY_AUTO_ENABLED, false);
                    boolean manualEnabled = json.optBoolean(JSON_KEY_MANUAL_ENABLED, false);
                    // The right-to-left layout direction of the default locale decides the order
                    // of the text. The branch below repeats the same test against 1, the value of
                    // LAYOUT_DIRECTION_RTL. So isArabic is true inside that branch and false in
                    // the else branch.
                    boolean isArabic = TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL;
                    // 任一天气同步生效模式
                    if (autoEnabled || manualEnabled) {
                        StringBuilder info = new StringBuilder();
                        // 【阿语版本】
                        if(TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == 1/*ViewCompat.LAYOUT_DIRECTION_RTL默认阿语*/){
                            // 摄氏度单位
                            if (json.optBoolean(JSON_KEY_CELSIUS_UNIT, true)) {
                                if (isArabic) {
                                    info.append(Scaffold.getContext().getString(R.string.measure_unit_temperature_centigrade)).append(json.optInt(JSON_KEY_LATEST_TEMPERATURE, 0));
                                } else {
                                    info.append(json.optInt(JSON_KEY_LATEST_TEMPERATURE, 0)).append(Scaffold.getContext().getString(R.string.measure_unit_temperature_centigrade));
                                }
                                // 华摄度单位
                            } else {
                                if (isArabic) {
                                    // Fahrenheit is derived from the stored Celsius value on each
                                    // call. For example, -5 gives -5 * 1.8 + 32 = 23.0, cast to
                                    // 23. The cast truncates toward zero, so -18 gives -0.4 and
                                    // shows as 0.
                                    info.append(Scaffold.getContext().getString(R.string.measure_unit_temperature_fahrenheit)).append((int) (json.optInt(JSON_KEY_LATEST_TEMPERATURE, 0) * 1.8 + 32));
                                } else {
                                    info.append((int) (json.optInt(JSON_KEY_LATEST_TEMPERATURE, 0) * 1.8 + 32)).append(Scaffold.getContext().getString(R.string.measure_unit_temperature_fahrenheit));
                                }
                            }
                            info.append(" ");
                            // 自动城市选择
                            if (autoEnabled) {
                                info.append(json.optString(JSON_KEY_AUTO_CITY_NAME, ""));
                            } else if (manualEnabled) {
                                // 手动城市选择
                                if (json.has(JSON_KEY_MANUAL_CITY_NAME)) {
                                    info.append(json.optString(JSON_KEY_MANUAL_CITY_NAME, ""));
                                } else {
                                    info.append(ResourceUtils.getString(R.string.city_name_beijing));
                                }
                            }
                            // 【非阿语版本】
                        }else{
                            // 自动城市选择
                            if (autoEnabled) {
                                // Left-to-right layout puts the city first, then a space, the
                                // number and the unit. For example, a city with 10 stored in
                                // Celsius gives the city name, a space, 10 and the Celsius symbol.
                                info.append(json.optString(JSON_KEY_AUTO_CITY_NAME, ""));
                            } else if (manualEnabled) {
                                // 手动城市选择
                                if (json.has(JSON_KEY_MANUAL_CITY_NAME)) {
                                    info.append(json.optString(JSON_KEY_MANUAL_CITY_NAME, ""));
                                } else {
                                    info.append(ResourceUtils.getString(R.string.city_name_beijing));
                                }
                            }
                            info.append(" ");
                            // 摄氏度单位
                            if (json.optBoolean(JSON_KEY_CELSIUS_UNIT, true)) {
                                if (isArabic) {
                                    info.append(Scaffold.getContext().getString(R.string.measure_unit_temperature_centigrade)).append(json.optInt(JSON_KEY_LATEST_TEMPERATURE, 0));
                                } else {
                                    info.append(json.optInt(JSON_KEY_LATEST_TEMPERATURE, 0)).append(Scaffold.getContext().getString(R.string.measure_unit_temperature_centigrade));
                                }
                                // 华摄度单位
                            } else {
                                if (isArabic) {
                                    info.append(Scaffold.getContext().getString(R.string.measure_unit_temperature_fahrenheit)).append((int) (json.optInt(JSON_KEY_LATEST_TEMPERATURE, 0) * 1.8 + 32));
                                } else {
                                    info.append((int) (json.optInt(JSON_KEY_LATEST_TEMPERATURE, 0) * 1.8 + 32)).append(Scaffold.getContext().getString(R.string.measure_unit_temperature_fahrenheit));
                                }
                            }
                        }
                        return info.toString();
                    }
                }
                return null;
            });
        } catch (Exception ex) {
            DeviceLogger.info("【天气】最新缓存天气数据查询异常", ex);
        }
        return null;
    }

    /**
     * 获取户外锻炼用的天气数据
     *
     * @return 键1如果无数据或有异常返回null，否则最新天气类型代码；键2如果无数据或有异常返回null，否则最新天气描述（不含城市名称，格式为：23℃）
     */
    public static Pair<Integer, String> getLatestWeatherForWorkouts() {
        try {
            // The type and the text are filled independently, so either half of the pair can be
            // null while the other is set. A missing cache entry gives null for both. An exception
            // gives the (null, null) pair below.
            return DeviceCacheUtils.getOnJSONObject(CK_WEATHER, json -> {
                Integer type = null;
                if (json != null && json.has(JSON_KEY_LATEST_WEATHER_TYPE)) {
                    type = json.optInt(JSON_KEY_LATEST_WEATHER_TYPE, 0);
                }
                String text = null;
                if (json != null && json.has(JSON_KEY_LATEST_TEMPERATURE)) {
                    StringBuilder info = new StringBuilder();
                    // 摄氏度单位
                    if (json.optBoolean(JSON_KEY_CELSIUS_UNIT, true)) {
                        info.append(json.optInt(JSON_KEY_LATEST_TEMPERATURE, 0)).append(Scaffold.getContext().getString(R.string.measure_unit_temperature_centigrade));
                        // 华摄度单位
                    } else {
                        // Same truncating conversion as getLatestWeather: a stored 23 shows as 73
                        // with the Fahrenheit symbol. No city name is added here.
                        info.append((int) (json.optInt(JSON_KEY_LATEST_TEMPERATURE, 0) * 1.8 + 32)).append(Scaffold.getContext().getString(R.string.measure_unit_temperature_fahrenheit));
                    }
                    text = info.toString();
                }
                return new Pair<>(type, text);
            });
        } catch (Exception ex) {
            DeviceLogger.info("【天气】最新缓存天气数据查询异常", ex);
        }
        return new Pair<>(null, null);
    }

    /**
     * 修订天气数据<br/>
     * 用第二条记录的最低、最高温度覆盖第一条记录的温度范围<br/>
     *
     * @param weathers 天气集合
     * @return 修订结果（如果记录少于2条，不会执行修订）
     */
    private static List<Weather> fixWeatherData(List<Weather> weathers) {
        // Needs at least two records. With zero or one record the list is returned untouched, so
        // today's own minimum and maximum stay in place.
        if (weathers.size() > 1) {
            Weather ws = weathers.get(0);
            Weather tmrws = weathers.get(1);
            // The first forecast record's range replaces today's range in place. The caller's list
            // is changed as well as returned. With the sample body, today's range of 33 to 39
            // becomes the forecast's 32 to 39. Today's current temperature and other fields are
            // kept.
            int min = tmrws.getMinimumTemperature(), max = tmrws.getMaximumTemperature();
            ws.setMaximumTemperature(max);
            ws.setMinimumTemperature(min);
        }
        return weathers;
    }

    /**
     * 解析天气响应数据中的城市Id<br/>
     *
     * @param body 响应数据，城市Id取自"cityId"
     * @return 城市ID
     */
    private static String parseCityIdFromResponseBody(Map<String, Object> body) {
        if (body != null) {
            // The value is cast to String. A non-string cityId would throw ClassCastException,
            // which the coordinate sync catches and reports through onError.
            return (String) body.get("cityId");
        }
        return null;
    }

    /**
     * 解析天气响应数据中的城市名称<br/>
     *
     * @param body 响应数据，城市名称取自"city"
     * @return 城市名称
     */
    private static String parseCityNameFromResponseBody(Map<String, Object> body) {
        if (body != null) {
            return (String) body.get("city");
        }
        return null;
    }

    /**
     * 解析天气响应数据<br/>
     * 注意响应原始格式为：
     *
     * @param body 格式：
     *             <pre>
     *                     {
     *                        "cityId":"101050101",
     *                        "city":"伊春",
     *                        "currentTemperature":"35",
     *                        "minimumTemperature":"33",
     *                        "maximumTemperature":"39",
     *                        "humidity":"38",
     *                        "pressure":"22",
     *                        "windDirection":"1",
     *                        "windSpeed":"5",
     *                        "windScale":"1",
     *                        "sendibleTemperature":"32",
     *                        "ultravioletIndex":"4",
     *                        "sunriseHour":"5",
     *                        "sunriseMinute":"30",
     *                        "sunsetHour":"18",
     *                        "sunsetMinute":"30",
     *                        "rainfallProbability":"30",
     *                        "visibility":"16",
     *                        "airQuality":"115",
     *                        "type":"0",
     *                        "dailyForecasts":[
     *                        	{
     *                          	"minTemperature":"32",
     *                          	"maxTemperature":"39",
     *                          	"type":"4",
     *                        	},
     *                        	...
     *                        ]
     *                     }
     *             </pre>
     * @return 天气实体集合，若有，集合中第一条记录为当天的天气，后面的是预报记录，按响应中的顺序排列
     */
    private static List<Weather> parseResponseBody(Map<String, Object> body) {
        // A null body gives an empty list. fixWeatherData then does nothing, the device receives
        // no records, and the latest temperature and type parse as null.
        List<Weather> weathers = new ArrayList<>();
        if (body != null) {
            Weather weather;

            weather = new Weather();
            // Each numeric field goes through NumberUtils.parseInt, which decides how missing or
            // non-numeric values are handled. Wind scale alone uses a nullable float parse and is
            // set only when a value came back.
            weather.setCurrentTemperature(NumberUtils.parseInt(body.get("currentTemperature")));
            weather.setMinimumTemperature(NumberUtils.parseInt(body.get("minimumTemperature")));
            weather.setMaximumTemperature(NumberUtils.parseInt(body.get("maximumTemperature")));
            weather.setHumidity(NumberUtils.parseInt(body.get("humidity")));
            weather.setPressure(NumberUtils.parseInt(body.get("pressure")));
            weather.setWindDirection(NumberUtils.parseInt(body.get("windDirection")));
            weather.setWindSpeed(NumberUtils.parseInt(body.get("windSpeed")));
            Float windScale = NumberUtils.parseFloat(body.get("windScale"));
            if (windScale != null) {
                weather.setWindScale(windScale);
            }
            weather.setSendibleTemperature(NumberUtils.parseInt(body.get("sendibleTemperature")));
            weather.setUltravioletIndex(NumberUtils.parseInt(body.get("ultravioletIndex")));
            // Sunrise and sunset are built inside one try. Any exception while building them is
            // logged and parsing continues. Times not yet set keep the Weather defaults, and
            // sunrise stays set if only sunset fails.
            try {
                weather.setSunriseTime(new TimePoint(NumberUtils.parseInt(body.get("sunriseHour")), NumberUtils.parseInteger(body.get("sunriseMinute")).intValue()));
                weather.setSunsetTime(new TimePoint(NumberUtils.parseInt(body.get("sunsetHour")), NumberUtils.parseInteger(body.get("sunsetMinute")).intValue()));
            } catch (Exception e) {
                Log.e("todayWeather", "parseResponseBody: ", e);
            }
            weather.setRainfallProbability(NumberUtils.parseInt(body.get("rainfallProbability")));
            // A failure on visibility or air quality is logged and skipped in the same way.
            // Because air quality comes second, it is left unset whenever visibility fails.
            try{
                weather.setVisibility(NumberUtils.parseInt(body.get("visibility")));
                weather.setAirQuality(NumberUtils.parseInt(body.get("airQuality")));
            }catch (Exception e){
                Log.e("setVisibility", "parseResponseBody: ",e );
            }

            weather.setType(NumberUtils.parseInt(body.get("type")));
            weathers.add(weather);

            // Forecast entries carry only a minimum, a maximum and a type, so these records have
            // no current temperature. Their response order is kept, and the first of them later
            // supplies today's range in fixWeatherData. A dailyForecasts value that is not a list
            // fails this cast.
            List<Map<String, Object>> dailyForecasts = (List<Map<String, Object>>) body.get("dailyForecasts");
            if (dailyForecasts != null) {
                for (Map<String, Object> dailyForecast : dailyForecasts) {
                    weather = new Weather();
                    weather.setMinimumTemperature(NumberUtils.parseInt(dailyForecast.get("minTemperature")));
                    weather.setMaximumTemperature(NumberUtils.parseInt(dailyForecast.get("maxTemperature")));
                    weather.setType(NumberUtils.parseInt(dailyForecast.get("type")));
                    weathers.add(weather);
                }
            }
        }
        return weathers;
    }

    /**
     * 解析最新的温度值<br/>
     *
     * @param weathers 天气列表
     * @return null无数据，否则是温度值，返回的不作单位转化
     */
    private static Integer parseLatestTemperature(List<Weather> weathers) {
        // Reads the current temperature of the first record, which is today's, as unconverted
        // Celsius. For the sample body it returns 35. It returns null for a null or empty list.
        if (weathers != null && weathers.size() > 0) {
            Integer val = weathers.get(0).getCurrentTemperature();
            return val;
        }
        return null;
    }

    /**
     * 解析最新的天气类型<br/>
     *
     * @param weathers 天气列表
     * @return null无数据，否则是天气类型
     */
    private static Integer parseLatestWeatherType(List<Weather> weathers) {
        // The type comes from the first record only, never from a forecast. For the sample body it
        // returns 0.
        if (weathers != null && weathers.size() > 0) {
            Integer val = weathers.get(0).getType();
            return val;
        }
        return null;
    }

//endregion

//region 管理器：温度单位管理

    /**
     * 摄氏度温度单位管理器<br/>
     */
    public static class UnitManager {

        /**
         * 获取温度单位管理标志<br/>
         *
         * @return true为摄氏度单位，false为华摄度氏单位
         */
        public static boolean isCelsiusUnit() {
            try {
                // A missing cache entry, a missing key and any read error all give true, so every
                // caller falls back to Celsius.
                return DeviceCacheUtils.getOnJSONObject(CK_WEATHER, json -> {
                    if (json != null) {
                        return json.optBoolean(JSON_KEY_CELSIUS_UNIT, true);
                    }
                    return true;
                });
            } catch (Exception ex) {
                DeviceLogger.info("【天气】温度单位查询异常", ex);
            }
            return true;
        }

        /**
         * 设置是否使用摄氏度单位<br/>
         * 先将温度单位设置到设备，成功后保存到缓存
         *
         * @param celsiusUnit true使用摄氏度单位，否则使用华摄度氏单位
         */
        public static Completable setCelsiusUnit(boolean celsiusUnit) {
            return Completable.create((CompletableEmitter emitter) -> {
                try {
                    // The device is updated first, and blockingAwait rethrows any failure. If the
                    // device rejects the change, the cache keeps the previous unit and the error
                    // reaches onError.
                    DeviceSDKProxy.setWeatherUnit(celsiusUnit ? WeatherUnit.Centigrade : WeatherUnit.Fahrenheit).blockingAwait();
                    // 保存缓存
                    DeviceCacheUtils.setOnJSONObject(CK_WEATHER, json -> {
                        json.put(JSON_KEY_CELSIUS_UNIT, celsiusUnit);
                        return json.toString();
                    });
                    emitter.onComplete();
                } catch (Exception ex) {
                    DeviceLogger.info("【天气】温度单位设置异常[" + celsiusUnit + "]", ex);
                    emitter.onError(ex);
                }
            }).subscribeOn(Schedulers.io());
        }

    }

//endregion

//region 管理器：手动模式

    /**
     * 手动二级城市天气管理器<br/>
     */
    public static class ManualManager {

        /**
         * Used only when no manual city id and name are stored. It is paired with the Beijing name
         * string from resources.
         */
        private static final String CITY_ID_BEIJING = "101010100"; // 北京的城市ID

        /**
         * 判断手动指定模式是否启用<br/>
         *
         * @return true为启用，否则未启用
         */
        public static boolean isEnabled() {
            try {
                return DeviceCacheUtils.getOnJSONObject(CK_WEATHER, json -> {
                    if (json != null) {
                        return json.optBoolean(JSON_KEY_MANUAL_ENABLED, false);
                    }
                    return false;
                });
            } catch (Exception ex) {
                DeviceLogger.info("【天气】手动模式状态检查异常", ex);
            }
            return false;
        }

        /**
         * 获取手动模式指定的城市名称
         *
         * @return 如果没有指定返回默认城市“北京”，否则返回手动指定的城市名称，异常时返回null
         */
        public static String getCityName() {
            try {
                // optString with a null fallback returns null for a missing key. That null is
                // replaced by the Beijing name, so this method returns null only after an
                // exception.
                String cityName = DeviceCacheUtils.getOnJSONObject(CK_WEATHER, json -> {
                    if (json != null) {
                        return json.optString(JSON_KEY_MANUAL_CITY_NAME, null);
                    }
                    return null;
                });
                if (cityName == null) {
                    cityName = ResourceUtils.getString(R.string.city_name_beijing);
                }
                return cityName;
            } catch (Exception ex) {
                DeviceLogger.info("【天气】手动模式城市查询异常", ex);
            }
            return null;
        }

        /**
         * 启用天气手动模式，会更新标志，也会进行一次天气同步操作<br/>
         * 比如手动选择中国云南昆明<br/>
         *
         * @param cityId   指定的城市ID，为null时按已保存的城市同步（无保存时用默认城市北京）
         * @param cityName 指定的城市名称，为null时按已保存的城市同步（无保存时用默认城市北京）
         */
        public static Completable enable(String cityId, String cityName) {
            return Completable.create((CompletableEmitter emitter) -> {
                try {
                    // A city is saved only when both the id and the name are given, and only after
                    // its weather reached the device. If either is null, the stored city, or
                    // Beijing, is synced instead and no city is written.
                    if (cityId != null && cityName != null) {
                        // Passes the cached unit, so switching to manual mode keeps whatever unit
                        // was already in use.
                        _sync(UnitManager.isCelsiusUnit(), cityId, cityName).blockingAwait();
                        // 保存缓存
                        DeviceCacheUtils.setOnJSONObject(CK_WEATHER, json -> {
                            json.put(JSON_KEY_MANUAL_CITY_ID, cityId);
                            json.put(JSON_KEY_MANUAL_CITY_NAME, cityName);
                            return json.toString();
                        });
                    } else {
                        sync().blockingAwait();
                    }
                    // 保存开关
                    DeviceCacheUtils.setOnJSONObject(CK_WEATHER, json -> {
                        json.put(JSON_KEY_AUTO_ENABLED, false);
                        json.put(JSON_KEY_MANUAL_ENABLED, true);
                        return json.toString();
                    });
                    emitter.onComplete();
                } catch (Exception ex) {
                    DeviceLogger.info("【天气】手动模式开启异常", ex);
                    emitter.onError(ex);
                }
            }).subscribeOn(Schedulers.io());
        }

        /**
         * 恢复以前保存的手动模式下的天气信息
         *
         * @return Completable，无结果
         */
        public static Completable sync() {
            return Completable.create((CompletableEmitter emitter) -> {
                try {
                    boolean celsiusUnit = UnitManager.isCelsiusUnit();
                    DeviceLogger.info("【天气 - 同步】获取保存的温度单位：" + celsiusUnit);
                    // A city counts as stored only when both the id and the name are present.
                    // Having one without the other falls back to the default city below.
                    Pair<String, String> cityInfo = DeviceCacheUtils.getOnJSONObject(CK_WEATHER, json -> {
                        if (json != null) {
                            String cityId = json.optString(JSON_KEY_MANUAL_CITY_ID, null);
                            String cityName = json.optString(JSON_KEY_MANUAL_CITY_NAME, null);
                            if (cityId != null && cityName != null) {
                                return new Pair<>(cityId, cityName);
                            }
                        }
                        return null;
                    });
                    DeviceLogger.info("【天气 - 同步】获取保存的位置信息：" + cityInfo);
                    if (cityInfo != null) {
                        // Pair.first is the id and Pair.second is the name, the same order that
                        // _sync takes.
                        _sync(celsiusUnit, cityInfo.first, cityInfo.second).blockingAwait();
                    } else {
                        // 查询默认城市北京的天气
                        DeviceLogger.info("【天气 - 同步】使用默认城市同步天气");
                        _sync(celsiusUnit, CITY_ID_BEIJING, ResourceUtils.getString(R.string.city_name_beijing)).blockingAwait();
                    }
                    emitter.onComplete();
                } catch (Exception ex) {
                    DeviceLogger.info("【天气 - 同步】失败", ex);
                    emitter.onError(ex);
                }
            }).subscribeOn(Schedulers.io());
        }

        /**
         * 依据城市Id进行天气信息获取，并同步到设备<br/>
         * 同步后最新温度和天气类型会保存到缓存，城市信息由调用方保存<br/>
         *
         * @param celsiusUnit 当前的摄氏度单位标志
         * @param cityId      城市Id
         * @param cityName    城市名称
         * @return Completable，无结果
         */
        private static Completable _sync(boolean celsiusUnit, String cityId, String cityName) {
            // The steps run in a fixed order: fetch, parse, resend the unit, adjust today's range,
            // send to the device, and cache the latest reading. A failure at any step skips the
            // rest, so the cached reading only changes after the device accepted the weather.
            return Completable.create((CompletableEmitter emitter) -> {
                try {
                    DeviceLogger.info("【天气 - 同步】开始获取天气信息...");
                    String lang = ResourceUtils.getString(R.string.language);
                    DeviceLogger.info("【天气 - 同步】服务器接口请求参数：cityId = " + cityId + ", language = " + lang);
                    // retry(2) resubscribes up to twice on error, so up to three requests are made
                    // before the error reaches the catch. blockingGet holds this io thread until a
                    // result or error arrives.
                    RemoteResponse<Map<String, Object>> response = RetrofitClient
                            .retrofit()
                            .create(WeatherRemote.class)
                            .queryByCity(cityId, lang, Environment.server().customer_code, ResourceUtils.getString(R.string.language))
                            .retry(2) // 失败自动重试2次
                            .blockingGet();
                    DeviceLogger.info("【天气 - 同步】服务器接口响应：" + response);
                    // A response that is not ok is turned into RemoteResponseException. Callers
                    // then see it through onError, the same way as a network failure.
                    if (response.isOk()) {
                        List<Weather> weathers = parseResponseBody(response.getData());

                        DeviceLogger.info("【天气 - 同步】设置温度单位：" + celsiusUnit);
                        DeviceWeatherManager.UnitManager.setCelsiusUnit(celsiusUnit).blockingAwait();

                        DeviceLogger.info("【天气 - 同步】发送天气信息到设备：cityName = " + cityName + ", weathers = " + weathers);
                        // 对数据进行处理
                        DeviceWeatherManager.fixWeatherData(weathers);
                        // Manual mode sends the caller's city name, never a name taken from the
                        // response. This keeps the device label equal to the city the user chose.
                        DeviceSDKProxy.setWeather(cityName, weathers).blockingAwait();

                        DeviceLogger.info("【天气 - 同步】保存天气数据到缓存");
                        // Only the reading is cached here. The city is stored by enable, and sync
                        // reads it from the cache in the first place.
                        DeviceCacheUtils.setOnJSONObject(CK_WEATHER, json -> {
                            // 填充其它数据
                            json.put(JSON_KEY_LATEST_TEMPERATURE, parseLatestTemperature(weathers));
                            json.put(JSON_KEY_LATEST_WEATHER_TYPE, parseLatestWeatherType(weathers));
                            return json.toString();
                        });

                        DeviceLogger.info("【天气 - 同步】同步结果已保存");
                    } else {
                        throw new RemoteResponseException(response);
                    }
                    emitter.onComplete();
                } catch (Exception ex) {
                    emitter.onError(ex);
                }
            }).subscribeOn(Schedulers.io());
        }

    }

//endregion

//region 管理器：自动模式

    /**
     * 自动选择城市天气管理器<br/>
     */
    public static class AutoManager {

        /**
         * 判断自动指定模式是否启用<br/>
         *
         * @return true为启用，否则未启用
         */
        public static boolean isEnabled() {
            try {
                return DeviceCacheUtils.getOnJSONObject(CK_WEATHER, json -> {
                    if (json != null) {
                        return json.optBoolean(JSON_KEY_AUTO_ENABLED, false);
                    }
                    return false;
                });
            } catch (Exception ex) {
                DeviceLogger.info("【天气】自动模式状态检查异常", ex);
            }
            return false;
        }

        /**
         * 获取自动模式的城市名称
         *
         * @return 自动模式查询到的城市名称，异常时返回null
         */
        public static String getCityName() {
            try {
                // Unlike the manual getter, no default city is applied. The name is known only
                // after a successful coordinate sync; before that, this returns null.
                String cityName = DeviceCacheUtils.getOnJSONObject(CK_WEATHER, json -> {
                    if (json != null) {
                        return json.optString(JSON_KEY_AUTO_CITY_NAME, null);
                    }
                    return null;
                });
                return cityName;
            } catch (Exception ex) {
                DeviceLogger.info("【天气】自动模式城市查询异常", ex);
            }
            return null;
        }

        /**
         * 启用天气自动模式，会更新标志，也会进行一次天气同步操作<br/>
         *
         * @return Completable，无结果
         */
        public static Completable enable() {
            // The flag change happens only after the sync succeeds. A failure such as having no
            // location at all leaves both mode flags untouched and is passed on through onError.
            return Completable.create((CompletableEmitter emitter) -> {
                try {
                    // 进行一次天气同步
                    sync().blockingAwait();
                    // 保存开关
                    DeviceCacheUtils.setOnJSONObject(CK_WEATHER, json -> {
                        json.put(JSON_KEY_MANUAL_ENABLED, false);
                        json.put(JSON_KEY_AUTO_ENABLED, true);
                        return json.toString();
                    });
                    emitter.onComplete();
                } catch (Exception ex) {
                    DeviceLogger.info("【天气】自动模式开启异常", ex);
                    emitter.onError(ex);
                }
            }).subscribeOn(Schedulers.io());
        }

        /**
         * 同步最新天气信息到设备<br/>
         *
         * @return Completable，无结果
         */
        public static Completable sync() {
            // Tries a fresh location first and falls back to the last cached fix. In both cases
            // the coordinates are stored and then read back from the cache. So even when both
            // sources fail, a position stored by an earlier sync is still used.
            return Completable.create((CompletableEmitter emitter) -> {
                try {
                    DeviceLogger.info("【天气 - 同步】开始定位...");
                    // 保存新位置
                    try {
                        // The fix is stored as returned. The converted form is only used for the
                        // device's GPS location, never for the weather query.
                        GeoPoint location = LocationUtils.requestWeatherLastLocation().blockingGet();
                        DeviceLogger.info("【天气 - 同步】定位成功：" + location);
                        DeviceCacheUtils.setOnJSONObject(CK_WEATHER, json -> {
                            json.put(JSON_KEY_AUTO_CITY_LONGITUDE, location.getLongitude());
                            json.put(JSON_KEY_AUTO_CITY_LATITUDE, location.getLatitude());
                            return json.toString();
                        });
                        // 将最新地址返回给设备
                        if (location.getLongitude() >= -180 && location.getLongitude() <= 180) {
                            sendLocationToDevice(GPSCoordinateUtils.gcj02ToWgs84(location));
                        }
                        DeviceLogger.info("【天气 - 同步】定位结果已保存");
                    } catch (Exception ex) {
                        // 定位失败时使用最后缓存的位置
                        Location error = LocationUtils.getLastCacheLocation();
                        if (error != null) {
                            DeviceCacheUtils.setOnJSONObject(CK_WEATHER, json -> {
                                json.put(JSON_KEY_AUTO_CITY_LONGITUDE, error.getLongitude());
                                json.put(JSON_KEY_AUTO_CITY_LATITUDE, error.getLatitude());
                                return json.toString();
                            });
                        }
                        DeviceLogger.info("【天气 - 同步】定位失败", ex);
                    }

                    boolean celsiusUnit = UnitManager.isCelsiusUnit();
                    DeviceLogger.info("【天气 - 同步】获取保存的温度单位：" + celsiusUnit);
                    Pair<Double, Double> location = DeviceCacheUtils.getOnJSONObject(CK_WEATHER, json -> {
                        if (json != null) {
                            // -10000 marks a missing value. The pair is rejected only when both
                            // values are missing. If one coordinate is stored and the other is
                            // absent, the missing one is passed on as -10000.
                            Double longitude = json.optDouble(JSON_KEY_AUTO_CITY_LONGITUDE, -10000);
                            Double latitude = json.optDouble(JSON_KEY_AUTO_CITY_LATITUDE, -10000);
                            if (longitude <= -10000 && latitude <= -10000) {
                                return null;
                            }
                            return new Pair<>(longitude, latitude);
                        }
                        return null;
                    });
                    DeviceLogger.info("【天气 - 同步】获取保存的位置信息：" + location);
                    if (location != null) {
                        _sync(celsiusUnit, location.first, location.second).blockingAwait();
                    } else {
                        // With no position at all, the sync fails with an exception that carries a
                        // string resource for the locate-failure message.
                        throw new StringResProviderException("Location not found", R.string.device_ui_module_weather_locate_failure);
                    }
                    emitter.onComplete();
                } catch (Exception ex) {
                    DeviceLogger.info("【天气 - 同步】失败", ex);
                    emitter.onError(ex);
                }
            }).subscribeOn(Schedulers.io());
        }

        /**
         * 依据坐标点进行天气信息获取，并同步到设备<br/>
         * 同步后城市名称、坐标、最新温度和天气类型会保存到缓存，手动城市信息为空时也会用查询结果初始化<br/>
         *
         * @param celsiusUnit 当前的摄氏度单位标志
         * @param longitude   经度
         * @param latitude    纬度
         * @return Completable，无结果
         */
        private static Completable _sync(boolean celsiusUnit, double longitude, double latitude) {
            // Same step order as the manual sync, but the city id and name come from the response
            // instead of the caller.
            return Completable.create((CompletableEmitter emitter) -> {
                try {

                    DeviceLogger.info("【天气 - 同步】开始获取天气信息...");
                    // WeatherRemote builds the request body from the coordinates and the language
                    // string. The coordinates are passed exactly as stored.
                    Map<String, Object> body = WeatherRemote.queryByCoordinateRequestBody(longitude, latitude, ResourceUtils.getString(R.string.language));
                    RemoteResponse<Map<String, Object>> response = RetrofitClient
                            .retrofit()
                            .create(WeatherRemote.class)
                            .queryByCoordinate(body)
                            .retry(2) // 失败自动重试2次
                            .blockingGet();
                    if (response.isOk()) {
                        String cityId = parseCityIdFromResponseBody(response.getData());
                        String cityName = parseCityNameFromResponseBody(response.getData());
                        List<Weather> weathers = parseResponseBody(response.getData());

                        DeviceLogger.info("【天气 - 同步】设置温度单位：" + celsiusUnit);
                        DeviceWeatherManager.UnitManager.setCelsiusUnit(celsiusUnit).blockingAwait();

                        DeviceLogger.info("【天气 - 同步】发送天气信息到设备：city = " + cityName + ", weathers = " + weathers);
                        // 对数据进行处理
                        DeviceWeatherManager.fixWeatherData(weathers);
                        DeviceSDKProxy.setWeather(cityName, weathers).blockingAwait();

                        DeviceLogger.info("【天气 - 同步】保存天气数据到缓存");
                        // Besides the reading, this records the resolved city name and stores
                        // again the coordinates that were actually queried.
                        DeviceCacheUtils.setOnJSONObject(CK_WEATHER, json -> {
                            // 城市名称
                            json.put(JSON_KEY_AUTO_CITY_NAME, cityName);
                            // 位置经纬度
                            json.put(JSON_KEY_AUTO_CITY_LONGITUDE, longitude);
                            json.put(JSON_KEY_AUTO_CITY_LATITUDE, latitude);
                            // 填充其它数据
                            json.put(JSON_KEY_LATEST_TEMPERATURE, parseLatestTemperature(weathers));
                            json.put(JSON_KEY_LATEST_WEATHER_TYPE, parseLatestWeatherType(weathers));
                            // 初始化手动选择城市信息
                            if (cityId != null && cityName != null
                                    && json.isNull(JSON_KEY_MANUAL_CITY_ID) && json.isNull(JSON_KEY_MANUAL_CITY_NAME)) {
                                // Seeds the manual city from an auto sync while both manual keys
                                // are still null, so a later switch to manual mode without a city
                                // starts from the located city instead of Beijing. isNull also
                                // counts missing keys as null.
                                json.put(JSON_KEY_MANUAL_CITY_ID, cityId);
                                json.put(JSON_KEY_MANUAL_CITY_NAME, cityName);
                            }
                            return json.toString();
                        });

                        DeviceLogger.info("【天气 - 同步】天气数据已保存");
                    } else {
                        throw new RemoteResponseException(response);
                    }
                    emitter.onComplete();
                } catch (Exception ex) {
                    emitter.onError(ex);
                }
            }).subscribeOn(Schedulers.io());
        }

    }

    /**
     * 发送位置信息给设备
     *
     * @param geoPoint 位置信息实体
     */
    public static void sendLocationToDevice(GeoPoint geoPoint) {
        // Does nothing at all for products whose configuration reports no GPS.
        if (DeviceConfigManager.getProductConfigs().getHasGPS()) {
            // Uses an empty provider string and sets only latitude, longitude and the current
            // time.
            Location location = new Location("");
            location.setLatitude(geoPoint.getLatitude());
            location.setLongitude(geoPoint.getLongitude());
            location.setTime(new Date().getTime());
            if (geoPoint.getLatitude() == 0) {
                location.setTime(new Date().getTime());
            }

            // The result arrives through the callback, which only logs it. The caller neither
            // waits for the outcome nor learns of a failure.
            BluetoothSDK.setDeviceCurrentGpsLocation(location, new BoolCallback() {
                @Override
                public void onSuccess() {
                    DeviceLogger.info("【发送定位给固件】onSuccess" + geoPoint.getLatitude() + "----" + geoPoint.getLongitude());
                }

                @Override
                public void onFail(int errCode) {
                    DeviceLogger.info("【发送定位给固件】onFail");
                }
            });
        }

    }

//endregion

}
