/*
 * Keeps per-device product configurations in a map persisted through SM under a single key, builds
 * two in-memory indexes from it (by Bluetooth name and by product code), and resolves the
 * configuration for the bound or connected device. Data reaches the persisted map in two ways:
 * initAppConfig seeds it at startup from a cached JSON file or a bundled asset, and
 * getServiceDeviceConfig downloads it from the server. After either, refreshLocalMapCache rebuilds
 * both indexes and refreshProductConfigs updates the shared current configuration. Lookups call
 * loadProductConfigMapIfEmpty first, so the indexes are built lazily. When getProductConfigs finds
 * no match, it falls back to a built-in default and starts a throttled server request.
 */
package com.prisavan.module_service.device_manager;

import android.content.Context;
import android.content.res.AssetManager;
import android.text.TextUtils;
import android.util.Base64;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.prisavan.module_service.bean.AppConfigInfo;
import com.prisavan.module_service.bean.ProductConfigs;
import com.prisavan.module_service.core.DeviceLanguage;
import com.prisavan.module_service.core.http.RemoteResponse;
import com.prisavan.module_service.core.http.RetrofitClient;
import com.prisavan.module_service.dao.remote.DeviceRemote;
import com.prisavan.module_service.device_bean.BindDevice;
import com.prisavan.module_service.device_bean.ConnectDevice;
import com.prisavan.module_service.proto.AppConfigProto;
import com.prisavan.module_service.util.DeviceLogger;
import com.prisavan.module_service.util.FileUtils;
import com.prisavan.module_service.util.SM;
import com.prisavan.module_service.util.StringUtils;
import com.cydetro.android.scaffold.app.Scaffold;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

import me.goldze.mvvmhabit.base.BaseApplication;

import org.greenrobot.eventbus.EventBus;

public class DeviceConfigManager {
    /**
     * Key of the persisted map, which is keyed by product code. getServiceDeviceConfig and
     * initAppConfig write it, and refreshLocalMapCache and initAppConfig read it.
     */
    private static final String kProductConfigsLocalCacheKey = "hashMapProductConfigs";
    /**
     * Key of the last-update time sent with each server request. It is reset to 0 before a forced
     * fetch; getProductConfigs writes the same key through an identical string literal.
     */
    private static final String kProductConfigsLastUpdateTimeCacheKey = "kProductConfigsLastUpdateTimeCacheKey";
    /**
     * Empty event posted on the default EventBus when the current configuration changes from
     * missing or default to a real one.
     */
    public static class ProductConfigUpdated {}
    /**
     * Current configuration shared by getProductConfigs, refreshProductConfigs and
     * getServiceDeviceConfig. A null or isDefault value means no real configuration has been
     * resolved yet, which makes those methods look it up again.
     */
    private static ProductConfigs productConfigs;
    /**
     * Used both as the JSON file name in the cache directory and as the bundled asset read when
     * the APP_Environment flag is false.
     */
    private static final String JSON_NAME = "AppConfig.json";
    /**
     * Bundled asset read instead of JSON_NAME when the APP_Environment flag loaded through SM is
     * true.
     */
    private static final String JSON_NAME_ZH = "AppConfig_zh.json";

    // ProductConfigs缓存<蓝牙名称，产品配置>
    private final static Map<String, ProductConfigs> bleCacheMap = new HashMap<>();
    // ProductConfigs缓存<设备类型，产品配置>
    private final static Map<String, ProductConfigs> bleTypeCacheMap = new HashMap<>();

    /**
     * Replaces the current configuration directly and leaves the indexes untouched. If the value
     * is null or marked default, the next getProductConfigs call resolves it again.
     */
    public static void setProductConfigs(ProductConfigs prop) {
        productConfigs = prop;
    }

    /**
     * Normalizes the name the same way getProductConfigByBleName does. A known prefix collapses to
     * the prefix itself, and otherwise only the text before the first '#' is kept, trimmed. For
     * example, "ABC #12" becomes "ABC". Any exception is logged and yields false.
     */
    public static synchronized boolean isBleNameInProductConfigs(String str) {
        try {
            if (StringUtils.isNullOrBank(str)) {
                return false;
            }
            //特殊处理的产品名称
            str = readWatchIsExistSpecialName(str);
            if (str.contains("#")) {
                String[] split = str.split("#");
                // The length check matters: a name made only of '#' characters, such as "##",
                // splits into a zero-length array, so the name is kept unchanged instead of
                // failing on split[0].
                if (split.length >= 1) {
                    str = split[0].trim();
                }
            }
            //加载产品配置表
            loadProductConfigMapIfEmpty();
            boolean containsKey = bleCacheMap.containsKey(str);
            return containsKey;
        } catch (Exception e) {
            DeviceLogger.info("readWatchPropertiesWithBlename ----  fails" + e.toString());
            return false;
        }
    }

    private static synchronized void loadProductConfigMapIfEmpty() {
        // Rebuilds when either index is empty. If the persisted configs exist but none has a
        // product code, the type index stays empty, so every lookup rebuilds both indexes from
        // storage again.
        if (!bleCacheMap.isEmpty() && !bleTypeCacheMap.isEmpty()) {
            return;
        }
        refreshLocalMapCache();
    }

    private static synchronized void refreshLocalMapCache() {
        // Both indexes are cleared first, so a missing or empty persisted map leaves them empty
        // and returns without calling refreshProductConfigs.
        bleCacheMap.clear();
        bleTypeCacheMap.clear();
        HashMap<String, ProductConfigs> map = SM.spGetHashMapObject(Scaffold.getContext(), kProductConfigsLocalCacheKey);
        if (map == null || map.isEmpty()) {
            return;
        }
        for (String key : map.keySet()) {
            ProductConfigs it = map.get(key);
            if (it == null) {
                continue;
            }
            // 设备名
            String bleName = StringUtils.isNullOrBank(it.getBleName()) ? it.getProductName() : it.getBleName();
            // <设备名, 设备对象>
            bleCacheMap.put(bleName, it);
            // <设备类型, 设备对象>
            if (!StringUtils.isNullOrBank(it.getProductCode())) {
                bleTypeCacheMap.put(it.getProductCode(), it);
            }
        }
        // 刷新赋值给单例
        refreshProductConfigs();
    }

    /**
     * Checks five fixed prefixes in order and returns the matching prefix itself, so differing
     * suffixes map to one index key. Any other name is returned unchanged. A null name throws,
     * which isBleNameInProductConfigs avoids with its null check and getProductConfigByBleName
     * catches.
     */
    public static String readWatchIsExistSpecialName(String bleName) {
        // 以这些前缀开头的蓝牙名去掉后缀
        if (bleName.startsWith("Crystal")) {
            return "Crystal";
        }
        if (bleName.startsWith("Wise Glaze")) {
            return "Wise Glaze";
        }
        if (bleName.startsWith("Wise-Glaze")) {
            return "Wise-Glaze";
        }
        if (bleName.startsWith("MW ELEMENT")) {
            return "MW ELEMENT";
        }
        if (bleName.startsWith("beatXP Unbound")) {
            return "beatXP Unbound";
        }
        return bleName;
    }

    /**
     * Applies the same prefix and '#' normalization as isBleNameInProductConfigs, then reads the
     * name index. It returns null both when no entry matches and when any exception occurs,
     * including a null name.
     */
    public static synchronized ProductConfigs getProductConfigByBleName(String bleName) {
        try {
            String ble = readWatchIsExistSpecialName(bleName);
            ble.startsWith("KW80");
            if (ble.contains("#")) {
                String[] split = ble.split("#");
                if (split.length >= 1) {
                    ble = split[0].trim();
                }
            }
            //加载产品配置表
            loadProductConfigMapIfEmpty();
            ProductConfigs ai = bleCacheMap.get(ble);

            return ai;
        } catch (Exception e) {
            DeviceLogger.info("readWatchPropertiesWithBlename ----  fails" + e.toString());
        }
        return null;
    }
    /**
     * Reads the named file from the context cache directory. Only IOException is caught, giving
     * null; a Gson parse failure is a runtime exception and reaches the caller.
     */
    public static AppConfigInfo readJsonFromFile(Context context, String fileName) {
        BufferedReader reader = null;
        try {
            File file = new File(context.getCacheDir(), fileName);
            reader = new BufferedReader(new FileReader(file));
            Gson gson = new GsonBuilder().create();
            return gson.fromJson(reader, AppConfigInfo.class);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Reads the product-code index after lazy loading; HashMap.get returns null for an unknown or
     * null code.
     */
    public static synchronized ProductConfigs getProductConfigByCode(String productCode) {
        try {
            //加载产品配置表
            loadProductConfigMapIfEmpty();
            ProductConfigs ai = bleTypeCacheMap.get(productCode);
            return ai;
        } catch (Exception e) {
            DeviceLogger.info("initPropertiesWithType ----  fails" + e.toString());
        }
        return null;
    }

    /**
     * Resolution order: a cached non-default config is returned at once. With neither a bound nor
     * a connected device, a fresh default is returned without being stored. Otherwise the bound
     * device supplies name and code, and lookup by code is preferred over lookup by name. For
     * example, a bound device with an empty code and a connected device of type "X" is looked up
     * by "X".
     */
    public static ProductConfigs getProductConfigs() {
        if (productConfigs != null && !productConfigs.isDefault()) {
            return productConfigs;
        }
        BindDevice bindDevice = DeviceBindManager.getBindDevice();
        ConnectDevice connectDevice = DeviceConnectManager.getConnectDevice();
        if (bindDevice == null && connectDevice == null) {
            DeviceLogger.error(">>>>> getProductConfigsWithType return getDefaultWatchProductConfigs..");
            return getDefaultWatchProductConfigs();
        }
        String deviceName = null;
        String deviceType = null;
        if (bindDevice != null) {
            deviceName = bindDevice.getDeviceName();
            deviceType = bindDevice.getProductCode();
        }
        // When the bound code is empty, the connected device replaces the name too, even if the
        // bound device had a name.
        if (TextUtils.isEmpty(deviceType) && connectDevice != null) {
            deviceType = connectDevice.deviceType;
            deviceName = connectDevice.deviceName;
        }
        // With both values empty, no lookup happens and productConfigs keeps its null or default
        // value, so the fallback below decides the result.
        if (TextUtils.isEmpty(deviceType) && TextUtils.isEmpty(deviceName)) {
            DeviceLogger.info("TextUtils.isEmpty(productCode) && TextUtils.isEmpty(name)");
        } else {
            // 优先以productCode查找
            if (!TextUtils.isEmpty(deviceType)) {
                productConfigs = getProductConfigByCode(deviceType);
            } else {
                productConfigs = getProductConfigByBleName(deviceName);
            }
        }
        // The stored default is still marked isDefault, so later calls keep retrying the lookup.
        // The timestamp reset makes the next request send "0".
        if (productConfigs == null) {
            DeviceLogger.error(">>>>> getProductConfigsWithType return null..");
            productConfigs = getDefaultWatchProductConfigs();
            // 本地没有对应配置，重置时间戳后重新获取配置表
            SM.spSaveLong(Scaffold.getContext(), "kProductConfigsLastUpdateTimeCacheKey", 0L);
            DeviceLogger.info("设置时间戳为0，去获取服务器配置表");
            requestServiceDeviceConfig();
        }
        // productConfigs is non-null at this point because the block above assigns a default, so
        // the fallback branch is not reached.
        return productConfigs == null ? getDefaultWatchProductConfigs() : productConfigs;
    }
    /**
     * Throttling state shared by requestServiceDeviceConfig and its callbacks, all changed under
     * the class lock.
     */
    private static final long MIN_INTERVAL_MS = 10000; // 最小间隔10秒
    private static volatile boolean isRequesting = false; // 防重锁
    private static volatile long lastRequestTime = 0; // 最后请求时间

    /**
     * Starts a request only if none is running and at least 10 seconds have passed since the last
     * start. The time is recorded at start, not at finish. For example, a start at t=0 makes a
     * call at 5 s skip (5000 < 10000), while a call at 12 s proceeds.
     */
    private static void requestServiceDeviceConfig() {
        synchronized (DeviceConfigManager.class) {
            long currentTime = System.currentTimeMillis();
            // 检查是否需要请求（防重 + 间隔控制）
            boolean shouldRequest = !isRequesting && (currentTime - lastRequestTime >= MIN_INTERVAL_MS);

            if (shouldRequest) {
                isRequesting = true;
                lastRequestTime = currentTime;

                Completable completable = getServiceDeviceConfig();
                // The Completable runs on the io scheduler, so subscribe returns at once. Both
                // callbacks clear the flag, so a failed request does not block later ones.
                completable.subscribe(
                        () -> {
                            synchronized (DeviceConfigManager.class) {
                                isRequesting = false;
                            }
                            DeviceLogger.info("获取服务器配置表成功");
                        },
                        error -> {
                            synchronized (DeviceConfigManager.class) {
                                isRequesting = false;
                            }
                            DeviceLogger.error("[配置表]获取设备配置失败", error);
                        }
                );
            } else {
                DeviceLogger.info("跳过请求：正在请求中或间隔时间不足");
            }
        }
    }

    /**
     * Remembers whether a real config existed before. With a bound device, the current config is
     * replaced by the lookup for its code, which may be null. Without one, the current config is
     * kept. The event fires only on a change from missing or default to real.
     */
    public static ProductConfigs refreshProductConfigs() {
        try {
            boolean isDefault = true;
            if (productConfigs != null && !productConfigs.isDefault()) {
                isDefault = false;
            }
            BindDevice bindDevice = DeviceBindManager.getBindDevice();
            if (bindDevice != null) {
                String productCode = bindDevice.getProductCode();
                productConfigs = getProductConfigByCode(productCode);
            }
            if (productConfigs != null && !productConfigs.isDefault() && isDefault) {
                DeviceLogger.error(">>>>> refreshProductConfigs 从无到有，刷新我的界面的表盘");
                ProductConfigUpdated productConfigUpdated = new ProductConfigUpdated();
                EventBus.getDefault().post(productConfigUpdated);
            }
        } catch (Exception e) {
            DeviceLogger.error(">>>>> refreshProductConfigs return null..");
        }
        DeviceLogger.error(">>>>> refreshProductConfigs return .." +
                "绑定设备类型" + (productConfigs == null ? "productConfigs == null" : productConfigs));
        return productConfigs;
    }

    public static ProductConfigs getDefaultWatchProductConfigs() {
        // Builds a new instance on every call, flagged with setDefault(true) so that isDefault
        // checks elsewhere treat it as a placeholder and retry the lookup.
        ProductConfigs productConfigs = new ProductConfigs();
        productConfigs.setId("111");
        productConfigs.setProductCode("HR04");
        productConfigs.setIconUrl("KW213");
        productConfigs.setSmallIconUrl("");
        productConfigs.setBleName("HR04");
        productConfigs.setWidth(466);
        productConfigs.setHeight(466);
        productConfigs.setRadius(233);
        productConfigs.setThumbnailWidth(264);
        productConfigs.setThumbnailHeight(264);
        productConfigs.setThumbnailRadius(132);
        productConfigs.setShape("round");
        productConfigs.setButtonCount(3);
        productConfigs.setWatchfaceEditor(4);
        productConfigs.setVideoWatchfaceDuration(5);
        productConfigs.setHasBT(true);
        productConfigs.setHasSpO2(true);
        productConfigs.setHasStress(true);
        productConfigs.setHasBloodPressure(false);
        productConfigs.setBroadcastMac(false);
        productConfigs.setWorkoutTrack(false);
        productConfigs.setHasQrCard(false);
        productConfigs.setHasSOS(false);
        productConfigs.setHasGPS(false);
        productConfigs.setMcu("lordanix");
        productConfigs.setDefault(true);
        productConfigs.setWorkoutVersion(1);
        productConfigs.setLanguages("");
        productConfigs.setHasMusicTransmission(false);
        productConfigs.setHasAlbumTransmission(false);
        productConfigs.setWorkoutTrack(false);
        productConfigs.setHasAI(false);
        return productConfigs;
    }

    /**
     * Returns a cold Completable that subscribes on the io scheduler. If a device is bound and no
     * real config is set, it first tries the local code lookup and completes early on a hit.
     * Otherwise it blocks on the server call, then decodes, indexes, persists and rebuilds. A
     * non-OK response or any exception is logged and delivered through onError.
     */
    public static Completable getServiceDeviceConfig() {
        return Completable.create(emitter -> {
            try {
                // 如果product不存在，先取默认的product
                if (DeviceBindManager.getBindDevice() != null && (productConfigs == null || productConfigs.isDefault())) {
                    ProductConfigs product_temp = getProductConfigByCode(DeviceBindManager.getBindDevice().productCode);
                    productConfigs = product_temp;
                    if (productConfigs != null && !productConfigs.isDefault()) {
                        emitter.onComplete();
                        return;
                    }
                }
                // The stored long is turned into decimal text, for example 0 becomes "0".
                String productConfigLastUpdateTime = SM.spLoadLong(Scaffold.getContext(), kProductConfigsLastUpdateTimeCacheKey) + "";
                RemoteResponse<String> response = RetrofitClient.retrofit().create(DeviceRemote.class).getDeviceConfig2(productConfigLastUpdateTime).blockingGet();
                if (response.isOk()) {
                    String result = response.getData();
                    if (result == null) {
                        DeviceLogger.info("【配置表】返回的null");
                    }else {
                        DeviceLogger.info("【配置表】返回配置长度：" + result.length());
                    }

                    // The payload is Base64 text holding a protobuf AppConfig. A null result fails
                    // inside decode, and the outer catch reports that through onError.
                    AppConfigProto.AppConfig appConfig = AppConfigProto.AppConfig.parseFrom(Base64.decode(result, Base64.DEFAULT));
                    AppConfigInfo appConfigInfo = AppConfigInfo.fromProto(appConfig);
                    if (appConfigInfo == null) {
                        throw new IllegalStateException("DeviceRemote.getDeviceConfig() error but data is null");
                    }
                    Map<String, ProductConfigs> configsMap = new HashMap<>();
                    // When the list is empty, neither the map nor the timestamp is saved, yet
                    // refreshLocalMapCache below still rebuilds from the previously persisted map.
                    if (appConfigInfo != null && !appConfigInfo.productConfigs.isEmpty()) {
                        for (int i = 0; i < appConfigInfo.productConfigs.size(); i++) {
                            ProductConfigs it = appConfigInfo.productConfigs.get(i);
                            if (!StringUtils.isNullOrBank(it.getProductCode())) {
                                configsMap.put(it.getProductCode(), it);
                            }
                        }
                        Long updateTimeResponse = appConfigInfo.productConfigLastUpdateTime;
                        if (updateTimeResponse == null) {
                            // A missing server time is stored as 0, so the next request asks from
                            // 0 again.
                            updateTimeResponse = 0L;
                        }
                        SM.spSaveLong(Scaffold.getContext(), kProductConfigsLastUpdateTimeCacheKey, updateTimeResponse);
                        // 缓存
                        SM.spSaveHashMapObject(Scaffold.getContext(), kProductConfigsLocalCacheKey, configsMap);
                        String jsonString = appConfigInfo.toJSON();
                        try {
                            // A failed JSON write is only printed and does not fail the
                            // Completable.
                            FileUtils.writeStringToFile(Scaffold.getContext(), JSON_NAME, jsonString);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        DeviceLogger.error("为什么还是null的？");
                    }
                    // Rebuilding also refreshes the current config and may post
                    // ProductConfigUpdated.
                    refreshLocalMapCache();
                    emitter.onComplete();
                } else {
                    throw new IllegalStateException("DeviceRemote.getDeviceConfig() error [code = " + response.getCode() + "]");
                }
            } catch (Exception e) {
                DeviceLogger.error("保存产品配置表失败了：" + e);
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }
    /**
     * Resets the stored update time so the next server request sends "0".
     */
    public static void cleanUpCacheTimeInterval() {
        SM.spSaveLong(Scaffold.getContext(), kProductConfigsLastUpdateTimeCacheKey, 0L);
    }

    /**
     * Opens one of two bundled assets chosen by the APP_Environment flag and parses it with Gson.
     * An IOException gives null.
     */
    public static AppConfigInfo readJsonFromFileLocal(Context context, String fileName) {
        BufferedReader reader = null;
        try {
            AssetManager assetManager = context.getAssets();
            InputStream inputStream = SM.spLoadBoolean(Scaffold.getContext(), "APP_Environment", false) ?
                    assetManager.open(JSON_NAME_ZH) : assetManager.open(JSON_NAME);
            reader = new BufferedReader(new InputStreamReader(inputStream));
            Gson gson = new GsonBuilder().create();
            return gson.fromJson(reader, AppConfigInfo.class);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Returns null for a null or missing file and for read errors, logging each case. Both the
     * reader and the underlying stream are closed in the finally block.
     */
    public static AppConfigInfo readJsonFromFile(File file) {
        BufferedReader reader = null;
        FileInputStream fis = null;
        try {
            // Check if file exists
            if (file == null || !file.exists()) {
                DeviceLogger.warn("File is null or does not exist: " + (file != null ? file.getAbsolutePath() : "null"));
                return null;
            }

            fis = new FileInputStream(file);
            reader = new BufferedReader(new InputStreamReader(fis));
            Gson gson = new GsonBuilder().create();
            return gson.fromJson(reader, AppConfigInfo.class);
        } catch (IOException e) {
            DeviceLogger.error("Error reading JSON from file: " + e.getMessage(), e);
            return null;
        } finally {
            // Ensure all resources are closed
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    DeviceLogger.warn("Error closing BufferedReader: " + e.getMessage());
                }
            }
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    DeviceLogger.warn("Error closing FileInputStream: " + e.getMessage());
                }
            }
        }
    }
    /**
     * Startup seeding. A non-empty persisted map only triggers an index rebuild. Otherwise the
     * JSON file in the cache directory (written by getServiceDeviceConfig) is parsed, or the
     * bundled asset when that file is absent, and its configs are persisted by product code. If
     * nothing usable is parsed and a device is bound, a full server fetch starts. Any exception is
     * only logged.
     */
    public static void initAppConfig() {
        try {
            HashMap<String, ProductConfigs> map = SM.spGetHashMapObject(Scaffold.getContext(), kProductConfigsLocalCacheKey);
            if (map != null && !map.isEmpty()) {
                DeviceLogger.info("配置表不为空，所以可以刷新一下");
                refreshLocalMapCache();
                return;
            }
            final File file = new File(BaseApplication.getInstance().getCacheDir(), JSON_NAME);
            AppConfigInfo appConfigInfo;
            if (!file.exists()) {
                DeviceLogger.info("【配置表】BaseApplication.getInstance().getCacheDir(), JSON_NAME 不存在");
                appConfigInfo = readJsonFromFileLocal(BaseApplication.getInstance(), JSON_NAME);
            }else {
                DeviceLogger.info("cache目录下有文件");
                appConfigInfo = readJsonFromFile(file);
            }
            HashMap<String, ProductConfigs> configsMap = new HashMap<>();
            // Configs without a product code are skipped, matching how getServiceDeviceConfig
            // builds the persisted map.
            if (appConfigInfo!= null && !appConfigInfo.productConfigs.isEmpty()) {
                for (int i = 0; i < appConfigInfo.productConfigs.size(); i++) {
                    ProductConfigs it = appConfigInfo.productConfigs.get(i);
                    if (!StringUtils.isNullOrBank(it.getProductCode())) {
                        configsMap.put(it.getProductCode(), it);
                    }
                }
                SM.spSaveHashMapObject(Scaffold.getContext(), kProductConfigsLocalCacheKey, configsMap);
                refreshLocalMapCache();
            } else {
                // 本地配置表为空，需要同步一下
                if (DeviceBindManager.getBindDevice() != null) {
                    DeviceLogger.info("已绑定设备，所以去获取配置表");
                    SM.spSaveLong(Scaffold.getContext(), kProductConfigsLastUpdateTimeCacheKey, 0L);
                    Completable completable = getServiceDeviceConfig();
                    // The success callback is empty, because getServiceDeviceConfig already
                    // persists the result and rebuilds the indexes itself.
                    completable.subscribe(
                            () -> {},
                            error -> {
                                DeviceLogger.error("[配置表]获取设备配置失败", error);
                            }
                    );
                } else {
                    DeviceLogger.info("InitAppConfig 暂没有绑定设备");
                }
            }
        }catch (Exception e){
            DeviceLogger.info("initAppConfig ----  fails" + e.toString());
        }
    }

    /**
     * Returns true only for two fixed pairs of language and product code, compared with getCode
     * ignoring case. Every other language returns false.
     */
    public static boolean isDefaultLanguage(DeviceLanguage language) {
        switch (language) {
            case VIETNAMESE:
                if ("KW258A_MW".equalsIgnoreCase(getProductConfigs().getCode())) {
                    return true;
                }
                return false;
            case ENGLISH:
                if ("KW258B_GV".equalsIgnoreCase(getProductConfigs().getCode())) {
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    /**
     * Tests whether the resolved product code starts with one fixed prefix.
     */
    public static boolean isRIRO_W6() {
        ProductConfigs productConfigs = getProductConfigs();
        if (productConfigs == null) {
            return false;
        }
        return productConfigs.getProductCode().startsWith("KW213_RO");
    }

    /**
     * Concatenates the bound device id, the value stored under "uuid" and the suffix "tag1". For
     * example, id "A1" and uuid "u" give "A1utag1". With no bound device the id part is empty,
     * because the exception is caught.
     */
    public static String passwordTag1() {
        String sn;
        try {
            BindDevice bindDevice = DeviceBindManager.getBindDevice();
            sn = bindDevice.deviceId;
        } catch (Exception e) {
            DeviceLogger.info("checkPasswordSet DeviceBindManager.getBindDevice().deviceId passwordTag1 Exception");
            sn = "";
        }

        String uuid = SM.spLoadString(Scaffold.getContext(), "uuid");
        DeviceLogger.info("checkPasswordSet passwordTag1: " + sn + " " + uuid);
        return sn + uuid + "tag1";
    }

    /**
     * Built exactly like passwordTag1 except for the suffix "tag2", so the two tags for the same
     * device always differ.
     */
    public static String passwordTag2() {
        String sn;
        try {
            BindDevice bindDevice = DeviceBindManager.getBindDevice();
            sn = bindDevice.deviceId;
        } catch (Exception e) {
            DeviceLogger.info("checkPasswordSet DeviceBindManager.getBindDevice().deviceId passwordTag2 Exception");
            sn = "";
        }

        String uuid = SM.spLoadString(Scaffold.getContext(), "uuid");
        DeviceLogger.info("checkPasswordSet passwordTag2: " + sn + " " + uuid);
        return sn + uuid + "tag2";
    }

    /**
     * Always returns false.
     */
    public static boolean isNeedCheckPassword() {
        return false;
    }
}
