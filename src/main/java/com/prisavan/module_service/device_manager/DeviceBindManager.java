/*
 * Keeps the account's single bound watch in three places: a static field mirrored by LiveData, a
 * per-user JSON cache entry, and the server. loadBind reads the cache first, fetches from the
 * server only when the cache is empty, caches that result as already uploaded, and then publishes
 * it through setBindDevice. uploadBindInfo sends a cached binding whose uploaded flag is false and
 * then sets the flag. setBindDevice also writes the firmware build and version to shared
 * preferences; getVersion and getBuild read those first and ask the connected device only on a
 * miss. The Rx methods do their work on the io scheduler and only when subscribed; the remaining
 * helpers read watch properties from the products.json asset or build a fixed default.
 */
package com.prisavan.module_service.device_manager;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Build;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.prisavan.module_service.R;
import com.prisavan.module_service.app.Environment;
import com.prisavan.module_service.bean.WatchProperties;
import com.prisavan.module_service.core.http.RemoteResponse;
import com.prisavan.module_service.core.http.RemoteResponseException;
import com.prisavan.module_service.core.http.RetrofitClient;
import com.prisavan.module_service.dao.remote.DeviceRemote;
import com.prisavan.module_service.device_bean.BindDevice;
import com.prisavan.module_service.util.DeviceCacheUtils;
import com.prisavan.module_service.util.DeviceLogger;
import com.prisavan.module_service.util.FirmwareVersionUtils;
import com.prisavan.module_service.util.IPUtils;
import com.prisavan.module_service.util.NumberUtils;
import com.prisavan.module_service.util.ResourceUtils;
import com.prisavan.module_service.util.SM;
import com.prisavan.module_service.util.SingleLiveEvent;
import com.prisavan.module_service.util.WorkoutsGpsPlaySettingCache;
import com.cydetro.android.scaffold.app.Scaffold;
import com.cydetro.android.scaffold.helper.PackageHelper;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import me.goldze.mvvmhabit.base.BaseApplication;

import org.json.JSONObject;

public class DeviceBindManager {

    /**
     * Preference keys shared by setBindDevice, getVersion, getBuild and clearBuildAndVersion;
     * FIRMWARE_VERSION holds a string and FIRMWARE_BUILD holds an int.
     */
    public static final String FIRMWARE_VERSION = "FIRMWARE_VERSION";
    public static final String FIRMWARE_BUILD = "FIRMWARE_BUILD";

    /**
     * value() appends getUserId() to the key name each time it is called, so every account reads
     * and writes its own binding entry, and the key follows whichever user is current.
     */
    private static final DeviceCacheUtils.CacheKey CK_BIND_DEVICE = new DeviceCacheUtils.DefaultCacheKey("BIND_DEVICE") {
        @Override
        public String value() {
            return name + getUserId();
        }
    };

    /**
     * In-memory copy of the current binding; within this class only setBindDevice assigns it, so
     * it stays null until loadBind or another caller sets a device.
     */
    private static BindDevice bindDevice;

    /**
     * Fed only by setBindDevice. postValue delivers on the main thread, and when several values
     * are posted before delivery runs, observers see only the last one.
     */
    private static MutableLiveData<BindDevice> bindDeviceMutableLiveData = new MutableLiveData<>();

    private static SingleLiveEvent<BindDevice> bindDeviceCheckOta = new SingleLiveEvent<>();

    public static SingleLiveEvent<BindDevice> getBindDeviceCheckOta() {
        return bindDeviceCheckOta;
    }

    /**
     * Posts rather than sets the value, so it can be called from any thread, including the io
     * threads this class uses.
     */
    public static void setBindDeviceCheckOta(BindDevice bindDevice) {
        bindDeviceCheckOta.postValue(bindDevice);
    }

    private static WatchProperties watchProperties = null;

    /**
     * 获取当前绑定设备
     */
    public static BindDevice getBindDevice() {
        // Returns the field without loading anything; it is null before a load finds a binding and
        // after unbinding.
        return bindDevice;
    }

    /**
     * 获取绑定设备变更
     */
    public static LiveData<BindDevice> getBindDeviceLiveData() {
        return bindDeviceMutableLiveData;
    }

    /**
     * 设置当前绑定设备（唯一设备），可传null，表示解绑
     */
    public static synchronized void setBindDevice(BindDevice bindDevice) {
        DeviceLogger.info("【DeviceBindManager】设置绑定状态："+bindDevice);
        // The field is assigned before the post, so an observer that calls getBindDevice when the
        // posted value arrives already sees the new device.
        DeviceBindManager.bindDevice = bindDevice;
        if (bindDevice == null) {
            bindDeviceMutableLiveData.postValue(null);
        } else {
            bindDeviceMutableLiveData.postValue(bindDevice);
        }
        // The SDK proxy's bound flag follows the argument: true for any non-null device, false on
        // unbind.
        DeviceSDKProxy.setBind(bindDevice != null);
        // Unbinding zeroes only the "FirmwareVersion" preference and clears the product configs;
        // FIRMWARE_VERSION and FIRMWARE_BUILD keep their old values until clearBuildAndVersion
        // resets them.
        if (bindDevice == null) {
            // The "FirmwareVersion" key differs from FIRMWARE_VERSION. On bind it holds the same
            // extractB value as FIRMWARE_BUILD, and 0 when the device is unbound or reports no
            // version or no build.
            SM.spSaveInt(Scaffold.getContext(), "FirmwareVersion", 0);
            DeviceConfigManager.setProductConfigs(null);
        } else {
            // When a firmware string is present, extractB feeds both int preferences and extractV
            // feeds the version string. A null build is stored as 0, which getBuild treats as
            // missing and answers by querying the device. Without a firmware string,
            // FIRMWARE_BUILD and FIRMWARE_VERSION are left unchanged.
            if (bindDevice.getFirmwareVersion() != null) {
                Long build = FirmwareVersionUtils.extractB(bindDevice.getFirmwareVersion());
                SM.spSaveInt(Scaffold.getContext(), "FirmwareVersion", build != null ? build.intValue() : 0);
                SM.spSaveInt(Scaffold.getContext(), FIRMWARE_BUILD, build != null ? build.intValue() : 0);
                SM.spSaveString(Scaffold.getContext(), FIRMWARE_VERSION, FirmwareVersionUtils.extractV(bindDevice.getFirmwareVersion()));
            } else {
                //表示没有OTA动能，获取不到版本号
                SM.spSaveInt(Scaffold.getContext(), "FirmwareVersion", 0);
            }
            // Product configs are refreshed on every non-null bind, after the firmware preferences
            // are written.
            DeviceConfigManager.refreshProductConfigs();
        }
    }

    /**
     * 尝试加载当前访问账号的绑定设备，有则返回，否则返回null或异常
     * 从接口中获取数据
     */
    public static Maybe<BindDevice> loadBind() {
        // Cache first: an existing entry is used as it is, with no server check, and only a
        // missing entry triggers a network fetch. The Maybe emits the device, completes empty when
        // neither source has a binding, and turns any cache, network or save failure into onError.
        return Maybe.<BindDevice>create(emitter -> {

            try {

                BindDevice bindDevice = null;
                // The identity transform hands back the parsed entry; the code treats a null
                // result as a cache miss.
                JSONObject bindDeviceJSON = DeviceCacheUtils.getOnJSONObject(CK_BIND_DEVICE, json -> json);

                if (bindDeviceJSON == null){
                        try {
                            // For an empty Maybe, blockingGet returns null, and saving null
                            // removes the cache entry. If the fetch or the save throws, the error
                            // is passed on to the subscriber.
                            BindDevice remoteDevice = getBindDeviceFromRemote().blockingGet();
                            DeviceLogger.info(" DeviceBindManager1234 保存服务端绑定数据到本地： " + remoteDevice);
                            // Saved with uploaded=true because the data came from the server, so a
                            // later uploadBindInfo skips it instead of posting it back.
                            saveBindInfoToLocal(remoteDevice, true).blockingAwait();
                            // Re-reading the cache sends a server result through the same JSON
                            // parsing as a cached one. When the server had no binding, the save
                            // removed the entry and this stays null.
                            bindDeviceJSON = DeviceCacheUtils.getOnJSONObject(CK_BIND_DEVICE, json -> json);
                        } catch (Exception e) {
                            throw e;

                        }

                }
                DeviceLogger.info(" DeviceBindManager1234 保存服务端绑定数据到本地 144 ： " + bindDeviceJSON);
                if (bindDeviceJSON != null) {

                    // The isNull checks keep absent numbers as null rather than optLong's 0.
                    // saveBindInfoToLocal puts null fields into the JSONObject, and org.json drops
                    // a key whose value is null, so a device saved with bindDate null reads back
                    // with bindDate null. supportedFeatures reads back as "" rather than null.
                    bindDevice = new BindDevice(
                            bindDeviceJSON.isNull("userId") ? null : bindDeviceJSON.optLong("userId"),
                            bindDeviceJSON.optString("deviceId", null),
                            bindDeviceJSON.optString("deviceName", null),
                            bindDeviceJSON.optString("productCode", null),
                            bindDeviceJSON.optString("deviceMac", null),
                            bindDeviceJSON.isNull("bindDate") ? null : bindDeviceJSON.optLong("bindDate"),
                            bindDeviceJSON.optString("firmwareVersion", null),
                            bindDeviceJSON.optString("supportedFeatures", "")
                    );
                }
                DeviceLogger.info(" DeviceBindManager1234 本地最新绑定数据为 156 ： " + bindDevice);
                // Called even when bindDevice is null, so a load that finds no binding also clears
                // the in-memory device, the LiveData, the SDK bound flag and the "FirmwareVersion"
                // preference.
                setBindDevice(bindDevice);
                if (bindDevice != null) {
                    emitter.onSuccess(bindDevice);
                } else {
                    emitter.onComplete();
                }
            } catch (Exception e) {
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }
    /**
     * 尝试加载当前访问账号的绑定设备，有则返回，否则返回null或异常
     * 接口获取数据
     */
    private static Maybe<BindDevice> getBindDeviceFromRemote() {
        // The blocking network call is acceptable because subscribeOn moves the work to an io
        // thread. A response that is not ok becomes a RemoteResponseException through onError; a
        // null data map means the account has no binding, and the Maybe completes empty.
        return Maybe.<BindDevice>create(emitter -> {

            try {

                RemoteResponse<Map<String, Object>> remoteResponse = RetrofitClient.retrofit().create(DeviceRemote.class).getBinds(Environment.server().customer_code, ResourceUtils.getString(R.string.language)).blockingGet();

                if (!remoteResponse.isOk()) {
                    throw new RemoteResponseException(remoteResponse);

                }
                Map<String, Object> map = remoteResponse.getData();
                DeviceLogger.info(" DeviceBindManager1234 服务端获取绑定的设备信息： " + map);
                if (map != null) {
                    // Fields are cast straight to String, so a non-string value in the response
                    // throws ClassCastException, which the catch turns into onError.
                    emitter.onSuccess(new BindDevice(
                            NumberUtils.parseLong(map.get("userId")),//用户id
                            (String) map.get("deviceId"),//设备id
                            (String) map.get("deviceName"),//设备名称
                            (String) map.get("productCode"),//产品编码
                            (String) map.get("deviceMac"),//设备mac地址
                            NumberUtils.parseLong(map.get("bindDate")),//设备绑定时间
                            (String) map.get("firmwareVersion"),//固件版本
                            (String) map.get("supportedFeatures")//支持功能
                    ));
                } else {
                    emitter.onComplete();
                }
            } catch (Exception e) {
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * 删除当前访问账号的本地绑定设备信息的缓存
     */
    public static Completable deleteLocalBindData() {
        // Removes only the current user's binding entry and the workout GPS play setting cache.
        // The in-memory binding and the LiveData are untouched; setBindDevice(null) clears those.
        return Completable.create(emitter -> {

            try {
                DeviceCacheUtils.remove(CK_BIND_DEVICE);
                WorkoutsGpsPlaySettingCache.remove();
                emitter.onComplete();
            } catch (Exception e) {
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * 删除当前访问账号的远程绑定设备
     */
    public static Completable deleteRemoteBindData(String deviceId) {
        return Completable.create(emitter -> {

            try {
                // retry(2) resubscribes when the request itself errors, for at most three
                // attempts. A response that arrives but is not ok is never retried; it fails once
                // through RemoteResponseException.
                RemoteResponse<Void> remoteResponse = RetrofitClient.retrofit().create(DeviceRemote.class).deleteBinds(deviceId, Environment.server().customer_code, ResourceUtils.getString(R.string.language)).retry(2).blockingGet();
                if (!remoteResponse.isOk()) {
                    throw new RemoteResponseException(remoteResponse);
                }
                emitter.onComplete();
            } catch (Exception e) {
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * 保存绑定信息到本地
     */
    public static Completable saveBindInfoToLocal(BindDevice bindDevice, boolean uploaded) {
        // uploaded records whether the server already has this binding; uploadBindInfo sends only
        // entries where it is false.
        return Completable.create(emitter -> {

            try {
                if (bindDevice != null) {
                    // Builds a complete new entry and does not merge with the old one. org.json
                    // drops keys whose value is null, so missing fields later read back through
                    // the isNull and optString defaults.
                    JSONObject bindDeviceJSON = new JSONObject();
                    bindDeviceJSON.put("userId", bindDevice.userId);
                    bindDeviceJSON.put("deviceId", bindDevice.deviceId);
                    bindDeviceJSON.put("deviceName", bindDevice.deviceName);
                    bindDeviceJSON.put("productCode", bindDevice.productCode);
                    bindDeviceJSON.put("deviceMac", bindDevice.deviceMac);
                    bindDeviceJSON.put("bindDate", bindDevice.bindDate);
                    bindDeviceJSON.put("firmwareVersion", bindDevice.firmwareVersion);
                    bindDeviceJSON.put("supportedFeatures", bindDevice.supportedFeatures);
                    bindDeviceJSON.put("uploaded", uploaded);
                    // The lambda ignores the existing JSON and returns the new text, replacing the
                    // whole entry.
                    DeviceCacheUtils.setOnJSONObject(CK_BIND_DEVICE, json -> bindDeviceJSON.toString());
                } else {
                    // A null device deletes the entry; loadBind's server fallback relies on this
                    // to record that there is no binding.
                    DeviceCacheUtils.remove(CK_BIND_DEVICE);
                }

                emitter.onComplete();
            } catch (Exception e) {
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * 上传绑定信息到服务端
     */
    public static Completable uploadBindInfo() {
        // Both "nothing cached" and "already uploaded" end in onError rather than completion, so
        // callers that only need the binding to reach the server must tell those two cases apart
        // from real failures.
        return Completable.create(emitter -> {

            try {
                JSONObject bindDeviceJSON = DeviceCacheUtils.getOnJSONObject(CK_BIND_DEVICE, json -> json);
                if (bindDeviceJSON != null) {
                    // The flag defaults to true, so a cached entry without an uploaded key counts
                    // as already uploaded and is not sent.
                    if (!bindDeviceJSON.optBoolean("uploaded", true)) {
                        DeviceLogger.info(" DeviceBindManager1234 uploadBindInfo本地的json数据： " + bindDeviceJSON);
                        BindDevice bindDevice = new BindDevice(
                                bindDeviceJSON.isNull("userId") ? null : bindDeviceJSON.optLong("userId"),
                                bindDeviceJSON.optString("deviceId", null),
                                bindDeviceJSON.optString("deviceName", null),
                                bindDeviceJSON.optString("productCode", null),
                                bindDeviceJSON.optString("deviceMac", null),
                                bindDeviceJSON.isNull("bindDate") ? null : bindDeviceJSON.optLong("bindDate"),
                                bindDeviceJSON.optString("firmwareVersion", null),
                                bindDeviceJSON.optString("supportedFeatures", "")
                        );
                        DeviceLogger.info(" DeviceBindManager1234 uploadBindInfo本地的json数据：277:  " + bindDevice);
                        DeviceLogger.info(" DeviceBindManager1234 uploadBindInfo本地的json数据：289:  " + new BindDevice(
                                bindDeviceJSON.isNull("userId") ? null : bindDeviceJSON.optLong("userId"),
                                bindDeviceJSON.optString("deviceId", bindDeviceJSON.optString("deviceId")),
                                bindDeviceJSON.optString("deviceName", bindDeviceJSON.optString("deviceName")),
                                bindDeviceJSON.optString("productCode", bindDeviceJSON.optString("productCode")),
                                bindDeviceJSON.optString("deviceMac", bindDeviceJSON.optString("deviceMac")),
                                bindDeviceJSON.isNull("bindDate") ? null : bindDeviceJSON.optLong("bindDate"),
                                bindDeviceJSON.optString("firmwareVersion", bindDeviceJSON.optString("firmwareVersion")),
                                bindDeviceJSON.optString("supportedFeatures", "")
                        ));

                        // The request combines the cached binding with details of the phone and
                        // app at upload time; build and version come from the firmware string
                        // through the same extractB and extractV split that setBindDevice uses.
                        DeviceRemote.PostBindsRequestBody requestBody = new DeviceRemote.PostBindsRequestBody();
                        requestBody.build = FirmwareVersionUtils.extractB(bindDevice.firmwareVersion);
                        requestBody.deviceId = bindDevice.deviceId;
                        requestBody.deviceMac = bindDevice.deviceMac;
                        requestBody.deviceName = bindDevice.deviceName;
                        requestBody.firmwareVersion = bindDevice.firmwareVersion;
                        requestBody.supportedFeatures = bindDevice.supportedFeatures;
                        requestBody.productCode = bindDevice.productCode;
                        requestBody.version = FirmwareVersionUtils.extractV(bindDevice.firmwareVersion);

                        requestBody.phoneName = Build.MODEL;
                        requestBody.phoneOsVersion = Build.VERSION.RELEASE;
                        requestBody.appVersion = PackageHelper.INSTANCE.getMyPackageInfo().versionName;
                        // getDisplayCountry names the default locale's country in the default
                        // locale's language; for example, en_US gives "United States".
                        requestBody.country = Locale.getDefault().getDisplayCountry();
                        requestBody.ip = IPUtils.getIpAddress(Scaffold.getContext());
                        requestBody.timeZone = TimeZone.getDefault().getID();
                        requestBody.locale = ResourceUtils.getString(R.string.upgrade_language);
                        requestBody.appName = ResourceUtils.getString(R.string.app_name);

                        DeviceLogger.info(" DeviceBindManager1234 上传服务端的定的设备信息： " + requestBody);
                        // A blocking call inside create, run on the io thread selected by
                        // subscribeOn below.
                        RemoteResponse<Void> remoteResponse = RetrofitClient.retrofit().create(DeviceRemote.class).postBinds(requestBody).blockingGet();
                        if (!remoteResponse.isOk()) {
                            throw new RemoteResponseException(remoteResponse);
                        }
                        // The flag is set only after the server answers ok, and only that key of
                        // the existing entry changes. If the request fails, the flag stays false
                        // and a later call tries again.
                        DeviceCacheUtils.setOnJSONObject(CK_BIND_DEVICE, json -> {
                            json.put("uploaded", true);
                            return json.toString();
                        });
                        emitter.onComplete();
                    } else {
                        emitter.onError(new Exception("已上传，无需重复上传"));
                    }
                } else {
                    emitter.onError(new Exception("无本地缓存数据，无需上传"));
                }
            } catch (Exception e) {
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }


    /**
     * 绑定成功后的异步工作
     */
    public static void doAsyncWorkOnBound() {

        // Fire-and-forget: the three steps run in order on one io thread, and onErrorComplete on
        // each keeps a failed goal download from skipping the two cache cleanups. The Disposable
        // is discarded, so the work cannot be cancelled.
        Completable.fromRunnable(() -> {

            DeviceSDKProxy.downloadGoal().onErrorComplete().blockingAwait();

            DeviceManager.cleanCache().onErrorComplete().blockingAwait();

            DeviceWeatherManager.cleanCache().onErrorComplete().blockingAwait();

        }).subscribeOn(Schedulers.io()).onErrorComplete().subscribe();

    }

    /**
     * Reads an asset as text. Lines are joined with no separator, which drops line breaks; JSON
     * treats those as whitespace. On an IOException any partial text is discarded and "" is
     * returned, and the result is always trimmed.
     */
    public static String getJson(Context mContext, String fileName) {
        StringBuilder stringBuilder = new StringBuilder();
        //获得assets资源管理器
        AssetManager assetManager = mContext.getAssets();
        //使用IO流读取json文件内容
        InputStream inputStream = null;
        try {

            inputStream = assetManager.open("products.json");
            // InputStreamReader without a charset uses the platform default, which is UTF-8 on
            // Android.
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));

            String line;
            while ((line = bufferedReader.readLine()) != null) {
                stringBuilder.append(line);
            }

        } catch (IOException e) {
            DeviceLogger.info("【DeviceBindManager】设置手表属性："+e.toString());
            e.printStackTrace();
            stringBuilder.delete(0, stringBuilder.length());
        } finally {
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return stringBuilder.toString().trim();
    }

    /**
     * Returns the first entry whose code equals type. It returns null when nothing matches or when
     * reading or parsing fails: empty asset text makes Gson return null, which skips the loop. An
     * entry with a null code throws NullPointerException in equals; the catch then returns null
     * without checking the entries after it.
     */
    public static WatchProperties readWatchPropertiesFromConfigFileWithType(String type) {

        try {
            String configList = getJson(BaseApplication.getInstance(), "products.json");
            Gson gson = new GsonBuilder().serializeNulls().create();
            List<WatchProperties> configs = gson.fromJson(configList, new TypeToken<List<WatchProperties>>() {
            }.getType());

            if(configs != null && !configs.isEmpty()){
                for(int i = 0;i<configs.size();i++){
                    WatchProperties temp = configs.get(i);
                    if(temp.getCode().equals(type)){
                        return temp;
                    }
                }
            }

        } catch (Exception ex) {
            DeviceLogger.info("initPropertiesWithType ----  fails"+ex.toString());
        }

    return null;
    }

    public static WatchProperties getDefaultWatchProperties(){
        // Builds a new object with fixed values on every call, so a caller can change the result
        // without affecting later calls.
        WatchProperties watchProperties = new WatchProperties();
        watchProperties.setId("111");
        watchProperties.setCode("HR04");
        watchProperties.setIconName("KW213");
        watchProperties.setSmallIconName("");
        watchProperties.setBleName("HR04");

        watchProperties.setName("HR04");
        watchProperties.setWidth(466);
        watchProperties.setHeight(466);
        watchProperties.setCornerRadius(233);
        watchProperties.setThumbnailWidth(264);
        watchProperties.setThumbnailHeight(164);
        watchProperties.setThumbnailRadius(132);

        watchProperties.setShape("rectangle");
        watchProperties.setButtonCount("0");
        watchProperties.setWatchfaceEditor("4");
        watchProperties.setVideoTime(5);

        watchProperties.setSupportBT(false);
        watchProperties.setBroadcastWithMACaddress(false);
        watchProperties.setWorkoutTrack(false);
        watchProperties.setQrCard(false);
        watchProperties.setSupportSOS(false);
        watchProperties.setSupportGPS(false);
        watchProperties.setMcu("lordanix");
        watchProperties.setDefault(true);
        watchProperties.setWorkoutVersion(1);
        watchProperties.setSystemWatchfaces(Arrays.asList(
                "icon_watchface_placeholder",
                "icon_watchface_placeholder",
                "icon_watchface_placeholder",
                "icon_watchface_placeholder",
                "icon_watchface_placeholder",
                "icon_watchface_placeholder"
        ));
        watchProperties.setDeviceLanguages(Arrays.asList(
                "English",
                "Traditional Chinese",
                "Chinese",
                "Persian",
                "Spanish",
                "Portuguese",
                "Russian",
                "Bengali",
                "Vietnamese",
                "Turkish",
                "Indonesian",
                "Thai",
                "Korean",
                "Polish",
                "German",
                "Hebrew",
                "Japanese",
                "French",
                "Italian",
                "Czech",
                "Dutch",
                "Bahasa Malaysia",
                "Ukrainian",
                "Khmer"
        ));
        return watchProperties;
    }

    /**
     * 获取固件版本号
     */
    public static String getVersion(){

        // Checks the preference first. On a miss it asks the connected device and stores any
        // non-null answer, so later calls skip the device; if both give null, null is returned.
        String ver = SM.spLoadString(Scaffold.getContext(), FIRMWARE_VERSION, null);
        if(ver == null){
            ver = DeviceConnectManager.getDeviceVersion();
            if(ver != null){
                SM.spSaveString(Scaffold.getContext(), FIRMWARE_VERSION, ver);
                return ver;
            }

        }
        return ver;
    }
    /**
     * 获取固件固件build
     */
    public static long getBuild(){


        // A stored 0 counts as missing. For example, after setBindDevice stored 0 for an unknown
        // build, each call asks the device again until the device reports a nonzero build, which
        // is then stored. The int result is widened to long on return.
        int build = SM.spLoadInt(Scaffold.getContext(),FIRMWARE_BUILD);
        if(build == 0){
            build = DeviceConnectManager.getDeviceBuild();
            if(build!= 0){
                SM.spSaveInt(Scaffold.getContext(),FIRMWARE_BUILD, build);
                return build;
            }

        }
        return build;
    }

    /**
     * 清理固件版本信息
     */
    public static void clearBuildAndVersion(){

        // Resetting the build to 0 makes the next getBuild query the connected device again.
        SM.spSaveString(Scaffold.getContext(), FIRMWARE_VERSION, null);
        SM.spSaveInt(Scaffold.getContext(), FIRMWARE_BUILD, 0);
    }


}
