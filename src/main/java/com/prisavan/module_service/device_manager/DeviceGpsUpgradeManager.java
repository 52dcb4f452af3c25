/*
 * Singleton that checks whether the connected watch's GPS firmware or AGPS data is behind the
 * server, and pushes newer files to the device. A check reads GpsStatus from the device through
 * the Bluetooth SDK, then fetches the latest AGPS and GPS records from the server. It stores all
 * of this in the shared currentInfo and in a JSON cache kept per user and device, then publishes
 * what can be upgraded on two LiveData streams and a Callback. An upgrade downloads the chosen
 * file, verifies its MD5, saves it under the cache directory and sends it to the bound device,
 * then patches currentInfo so the same record is no longer offered. The flags isUpgrading,
 * isCheckingUpgradeInfo and isInBindingProgress decide which checks and upgrades may start.
 */
package com.prisavan.module_service.device_manager;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.prisavan.module_service.bean.DeviceGpsInfo;
import com.prisavan.module_service.core.http.RemoteResponse;
import com.prisavan.module_service.core.http.RetrofitClient;
import com.prisavan.module_service.dao.remote.DeviceRemote;
import com.prisavan.module_service.device_bean.ConnectDevice;
import com.prisavan.module_service.device_gps.FilePushingCallback;
import com.prisavan.module_service.util.DateUtils;
import com.prisavan.module_service.util.DeviceCacheUtils;
import com.prisavan.module_service.util.DeviceLogger;
import com.prisavan.module_service.util.StringUtils;
import com.prisavan.module_service.util.UploadFileUtils;
import com.prisavan.sdk.bluetoothsdk.BluetoothSDK;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.DeviceInfoCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.GpsStatusCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.DeviceInfo;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.GpsStatus;
import com.prisavan.watchface.LordanixWatchSDK;
import com.cydetro.android.scaffold.app.Scaffold;
import com.cydetro.android.scaffold.helper.DigestHelper;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import kotlin.io.FilesKt;

import org.json.JSONObject;

/**
 * There is only one instance (mInstance), so the flags and currentInfo below are global. A check
 * or upgrade started from one caller blocks checks and upgrades started from any other caller.
 */
public class DeviceGpsUpgradeManager {

    private static final String TAG = "DeviceGpsUpgradeManager";
    /**
     * Created eagerly when the class is initialised, so the constructor's cache lookup uses
     * whichever device is connected at that moment. Nothing in this class reloads currentInfo from
     * the cache afterwards.
     */
    private static DeviceGpsUpgradeManager mInstance = new DeviceGpsUpgradeManager();

    /**
     * Key inside the cached JSON object under which the serialised DeviceGpsInfo is kept. Writes
     * replace only this key and leave the object's other keys as they were.
     */
    private static final String JSON_KEY_DEVICE_GPS_INFO = "deviceGpsInfo";
    /**
     * Cache key whose value() appends getUserId() and getConnectDeviceId() to the base name. Each
     * user and device pair therefore gets its own entry, and the key is computed when value() is
     * called rather than fixed once.
     */
    public static final DeviceCacheUtils.CacheKey CK_DEVICE_GPS_INFO = new DeviceCacheUtils.DefaultCacheKey("DEVICE_GPS_INFO") {
        @Override
        public String value() {
            return name + getUserId() + getConnectDeviceId();
        }
    };

    /**
     * Shared, mutable state. getGpsStatus and getServerGpsInfo write into it, pushZIP2Device
     * patches its status after a push, and getUpgradableAGpsInfo, getUpgradableGpsInfo and
     * fetchAGPSDataOnly read it. The constructor makes it non-null, and no code here sets it back
     * to null.
     */
    private DeviceGpsInfo currentInfo;

    //agps数据liveData
    private final MutableLiveData<DeviceGpsInfo.ServerAGpsInfo> agpsInfoMutableLiveData = new MutableLiveData<>();
    /**
     * Emits the AGPS record the UI should offer, or null when nothing is offered. Values arrive
     * only through notifyAGpsUpgradeInfoUpdate.
     */
    public LiveData<DeviceGpsInfo.ServerAGpsInfo> getAGpsInfoLiveData() {
        return agpsInfoMutableLiveData;
    }

    //gps 版本信息
    private final MutableLiveData<DeviceGpsInfo.ServerGpsInfo> gpsInfoMutableLiveData = new MutableLiveData<>();
    /**
     * Emits the GPS firmware record the UI should offer, or null when the device is current or a
     * check or push has just cleared it.
     */
    public LiveData<DeviceGpsInfo.ServerGpsInfo> getGpsInfoLiveData() {
        return gpsInfoMutableLiveData;
    }

    public static DeviceGpsUpgradeManager getInstance() {
        return mInstance;
    }

    //是否正在获取升级信息
    private boolean isCheckingUpgradeInfo = false;
    /**
     * Millisecond timestamp that checkGpsUpdate compares against a 2000 ms window; it starts at 0
     * before any call has been throttled.
     */
    private long lastCheckSuccessTime = 0;

    //ota升级标志
    private boolean isUpgrading = false;

    //正在绑定进行中的标志
    private boolean isInBindingProgress = false;
    /**
     * Millisecond time at which the last binding finished successfully, or 0 while a binding runs
     * or after one fails. checkGpsUpdate refuses timed checks for 30 seconds after a non-zero
     * value.
     */
    private long bindFinishTime;

    /**
     * Bound to the main looper. It delivers download progress and the delayed push-success
     * callback on the main thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Only a binding that ends with isSuc true records a finish time. Starting a binding, or
     * ending one without success, resets bindFinishTime to 0. Because now minus 0 is far above
     * 30,000 ms, the post-bind wait in checkGpsUpdate then passes at once.
     */
    public void setInBindingProgress(boolean inBindingProgress, boolean isSuc) {
        this.isInBindingProgress = inBindingProgress;
        if (isInBindingProgress) {
            bindFinishTime = 0;
        } else {
            if(isSuc){
                bindFinishTime = System.currentTimeMillis();
            }else {
                bindFinishTime = 0;
            }
        }
    }

    /**
     * True from just before an upgrade's download starts until that upgrade fails, is cancelled,
     * or its delayed success callback has run.
     */
    public boolean isUpgrading() {
        return isUpgrading;
    }


    /**
     * Seeds currentInfo from the cache of the device connected at construction time. With no
     * device connected or no cached entry, it starts from an empty DeviceGpsInfo, so later code
     * can rely on currentInfo being non-null.
     */
    private DeviceGpsUpgradeManager() {
        currentInfo = getCacheDeviceGpsInfo();
        if (currentInfo == null) {
            currentInfo = new DeviceGpsInfo();
        }
    }

    /**
     * 通知更新 LiveData
     * @param serverAGpsInfo
     */
    public void notifyAGpsUpgradeInfoUpdate(DeviceGpsInfo.ServerAGpsInfo serverAGpsInfo){
        try{
            DeviceLogger.info("notifyAGpsUpgradeInfoUpdate -> " + serverAGpsInfo);
            // postValue hands the value over to the main thread, so these notifiers can be called
            // from I/O threads. If several values are posted before the main thread runs,
            // observers see only the last one.
            agpsInfoMutableLiveData.postValue(serverAGpsInfo);
        }catch (Exception e){
            DeviceLogger.error("notifyAGpsUpgradeInfoUpdate -> error",e);
        }
    }

    /**
     * 通知更新 LiveData
     * @param serverGpsInfo
     */
    public void notifyGpsUpgradeInfoUpdate(DeviceGpsInfo.ServerGpsInfo serverGpsInfo){
        try{
            DeviceLogger.info("notifyGpsUpgradeInfoUpdate -> " + serverGpsInfo);
            gpsInfoMutableLiveData.postValue(serverGpsInfo);
        }catch (Exception e){
            DeviceLogger.error("notifyGpsUpgradeInfoUpdate -> error",e);
        }
    }

    /**
     * 获取可以升级的 agps信息
     * @return ServerAGpsInfo
     */
    public DeviceGpsInfo.ServerAGpsInfo getUpgradableAGpsInfo() {
        // Returns the stored server AGPS record only when the device status and the record are
        // both present and the record ends strictly later than the device's current AGPS data. Any
        // missing piece gives null.
        if (currentInfo == null) {
            return null;
        }

        GpsStatus gpsStatus = currentInfo.getGpsStatus();
        if (gpsStatus == null) {
            return null;
        }

        DeviceGpsInfo.ServerAGpsInfo agpsInfo = currentInfo.getaGpsInfo();
        if (agpsInfo == null) {
            return null;
        }


        // Example: with a device end time of 1,000 ms, a server end time of 1,000 ms gives null
        // and 5,000 ms returns the record. After a successful AGPS push, pushZIP2Device copies the
        // server end time into the status, so this test then yields null.
        if (agpsInfo.validEndTime <= gpsStatus.getAgpsValidEndTime()) {
            return null;
        }

        return agpsInfo;
    }


    /**
     * 获取可以升级的 gps信息
     * @return ServerGpsInfo
     */
    public DeviceGpsInfo.ServerGpsInfo getUpgradableGpsInfo() {
        // Same gate for GPS firmware: it needs both a known device status and a stored server
        // record.
        if (currentInfo == null) {
            return null;
        }

        GpsStatus gpsStatus = currentInfo.getGpsStatus();
        if (gpsStatus == null) {
            return null;
        }

        DeviceGpsInfo.ServerGpsInfo gpsInfo = currentInfo.getGpsInfo();
        if (gpsInfo == null) {
            return null;
        }

        // When the device reports no firmware version, the comparison is skipped and the server
        // record is offered by the final return.
        if (gpsStatus.getGpsFirmwareVersion() != null) {
            // verionToInt packs each dotted segment in base 10000, which orders versions segment
            // by segment when both have the same number of segments. Example: server "1.3" gives
            // 10003 against device "1.2" at 10002, so the server is newer and the record is
            // returned. With equal codes the build decides: server build 5 over device build 3 is
            // returned, build 3 over 3 is not.
            int serverVersionCode = verionToInt(gpsInfo.version);
            int deviceVersionCode = verionToInt(gpsStatus.getGpsFirmwareVersion());

            if (
                    (serverVersionCode == deviceVersionCode && gpsInfo.build > gpsStatus.getGpsFirmwareBuild()) ||
                            (serverVersionCode > deviceVersionCode)
            ) {
                return gpsInfo;
            } else {
                return null;
            }
        }

        return gpsInfo;
    }



    /**
     * Runs a check without checkGpsUpdate's binding, duplicate-check and timing gates. It still
     * refuses a product without GPS, a missing connected device and a running upgrade. Each
     * refusal has its own error code and clears both LiveData streams so nothing stays offered.
     */
    public void checkGpsUpdateWithoutCheck(int days,boolean ignoreAgps,boolean isGpsUpdate,Callback callback){
        if(!DeviceConfigManager.getProductConfigs().getHasGPS()){
            DeviceLogger.error("【GPS_OTA】 没有带gps的设备");
            notifyGpsUpgradeInfoUpdate(null);
            notifyAGpsUpgradeInfoUpdate(null);
            if(callback!=null){
                callback.onError(404);
            }
            return;
        }
        if(DeviceConnectManager.getConnectDevice()==null){
            notifyGpsUpgradeInfoUpdate(null);
            notifyAGpsUpgradeInfoUpdate(null);
            DeviceLogger.info("【GPS_OTA】getUpgradeInfoFromServer connectDevice 空的，返回null");
            if(callback!=null){
                callback.onError(13);
            }
            return;
        }

        if (isUpgrading) {
            DeviceLogger.error("【GPS_OTA】 正在升级");
            notifyGpsUpgradeInfoUpdate(null);
            notifyAGpsUpgradeInfoUpdate(null);
            if(callback!=null){
                callback.onError(79);
            }
            return;
        }else{
            // Set before the asynchronous check starts and cleared in every result branch below,
            // success or error. While it is set, checkGpsUpdate refuses further checks.
            isCheckingUpgradeInfo=true;
        }
        Log.i(TAG, "checkGpsUpdateWithoutCheck: startCheck: "+days);
        // startCheck blocks on Bluetooth and network calls, so it runs on an I/O thread. Results
        // return on the main thread, where the flag, the LiveData streams and the callback are
        // updated.
        startCheck(days)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(deviceGpsInfo -> {
                    // Without a device status no comparison is possible. The check ends with
                    // nothing offered and error 500.
                    GpsStatus status = deviceGpsInfo.getGpsStatus();
                    if (status == null) {
                        notifyGpsUpgradeInfoUpdate(null);
                        notifyAGpsUpgradeInfoUpdate(null);
                        DeviceLogger.error("【GPS_OTA】获取到GPS状态为null");
                        isCheckingUpgradeInfo=false;
                        if(callback!=null){
                            callback.onError(500);
                        }
                        return;
                    }

                    DeviceLogger.info("【GPS更新】设备状态：" + status);

                    DeviceGpsInfo.ServerAGpsInfo agpsInfo = deviceGpsInfo.getaGpsInfo();
                    // The callback flag is set when the server has AGPS data, the device end time
                    // is non-negative, and the two end times differ by more than one hour
                    // (3,600,000 ms). Example: device 1,000,000 and server 4,700,000 differ by
                    // 3,700,000, so the flag is true; a gap of 3,000,000 leaves it false.
                    boolean isAGpsNeedUpgrade = agpsInfo != null && status.getAgpsValidEndTime() >= 0
                            && status.getAgpsValidEndTime() != agpsInfo.validEndTime
                            && Math.abs(agpsInfo.validEndTime - status.getAgpsValidEndTime())>60*60*1000
                            ;

                    // Expired means the device's AGPS end time is at or before now, which includes
                    // 0 and negative values. The LiveData below follows this test, while the
                    // callback's AGPS flag follows isAGpsNeedUpgrade. The two can differ: a device
                    // end time still in the future but a day behind the server gives flag true and
                    // LiveData null.
                    boolean isAGpsExpired = status.getAgpsValidEndTime() <= System.currentTimeMillis();

                    DeviceGpsInfo.ServerGpsInfo gpsInfo = deviceGpsInfo.getGpsInfo();
                    boolean isGpsNeedUpgrade = false;
                    // Same version-and-build rule as getUpgradableGpsInfo, except that an unknown
                    // device firmware version here means no upgrade is flagged.
                    if (gpsInfo != null && status.getGpsFirmwareVersion() != null) {
                        int serverVersionCode = verionToInt(gpsInfo.version);
                        int deviceVersionCode = verionToInt(status.getGpsFirmwareVersion());

                        if (
                                (serverVersionCode == deviceVersionCode && gpsInfo.build > status.getGpsFirmwareBuild()) ||
                                        (serverVersionCode > deviceVersionCode)) {
                            isGpsNeedUpgrade = true;
                        }
                    }

                    if(isGpsNeedUpgrade){
                        notifyGpsUpgradeInfoUpdate(gpsInfo);
                    }else{
                        notifyGpsUpgradeInfoUpdate(null);
                    }
                    // When the device data has expired but the server returned no AGPS record,
                    // agpsInfo is null and null is posted anyway.
                    if(isAGpsExpired){
                        notifyAGpsUpgradeInfoUpdate(agpsInfo);
                    }else{
                        notifyAGpsUpgradeInfoUpdate(null);
                    }
                    isCheckingUpgradeInfo=false;
                    // isGpsUpdate forces the reported flags to (false, true) whatever was
                    // computed. The LiveData streams above still reflect the computed values.
                    if(isGpsUpdate){
                        if(callback!=null){
                            callback.onSuccess(deviceGpsInfo,false,true);
                        }
                        return;
                    }
                    if(callback!=null){
                        callback.onSuccess(deviceGpsInfo,isAGpsNeedUpgrade,isGpsNeedUpgrade);
                    }
                },throwable -> {
                    // Reached on any startCheck failure, including its 30-second timeout and the
                    // 10-second timeout of the status read. The flag is cleared, nothing is
                    // offered, and the callback gets 101.
                    DeviceLogger.info("check gps update ===Exception== throwable");
                    isCheckingUpgradeInfo=false;
                    notifyGpsUpgradeInfoUpdate(null);
                    notifyAGpsUpgradeInfoUpdate(null);
                    if(callback!=null){
                        callback.onError(101);
                    }
                });


    }
    /**
     * 检查GPS 更新，获取信息等
     * @param ignoreTimeSpan
     * @param days
     * @param ignoreAgps
     * @param isGpsUpdate
     * @param callback
     */
    public void checkGpsUpdate(boolean ignoreTimeSpan,int days,boolean ignoreAgps,boolean isGpsUpdate,Callback callback){
        // Guarded entry point for checks, with gates in this order: a binding running, an upgrade
        // running, a check already running. Then ignoreTimeSpan either runs the check directly, or
        // the check must also pass the 30-second post-bind wait and the 2000 ms throttle.
        if(isInBindingProgress){
            DeviceLogger.error("【GPS_OTA】 正在绑定中，请求无效");
            if(callback!=null){
                callback.onError(-1032);
            }
            return;
        }
        if (isUpgrading) {
            DeviceLogger.error("【GPS_OTA】 正在升级");
            notifyGpsUpgradeInfoUpdate(null);
            notifyAGpsUpgradeInfoUpdate(null);
            if(callback!=null){
                callback.onError(79);
            }
            return;
        }else if(isCheckingUpgradeInfo){
            DeviceLogger.error("【GPS_OTA】 正在获取升级信息，不能重复获取");
            if(callback!=null){
                callback.onError(1004);
            }
            return;
        }else{
            if(ignoreTimeSpan){
                checkGpsUpdateWithoutCheck(days, ignoreAgps,isGpsUpdate,callback);
                return;
            }

            // Example: bind finished at t=100,000 ms and a call comes at t=120,000. The gap of
            // 20,000 is under 30,000, so the call is refused with 262; a call at t=131,000 passes.
            if(System.currentTimeMillis() - bindFinishTime < 30*1000) {
                DeviceLogger.error("【GPS_OTA】 刚刚绑定完成不久，15秒后才可以检查："+bindFinishTime);
                if(callback!=null){
                    callback.onError(262);
                }
                return;
            }

            // lastCheckSuccessTime is set on both branches below, so each call that comes too
            // fast restarts the 2000 ms window.
            if(DateUtils.isOuterIntervalFromNow(2000, lastCheckSuccessTime)){
                lastCheckSuccessTime=System.currentTimeMillis();
                checkGpsUpdateWithoutCheck(days, ignoreAgps,isGpsUpdate,callback);
                return;
            }else{
                DeviceLogger.error("【GPS_OTA】 MainActivity异常===刷新AGPS速度过快==");
                notifyGpsUpgradeInfoUpdate(null);
                notifyAGpsUpgradeInfoUpdate(null);
                lastCheckSuccessTime=System.currentTimeMillis();
                if(callback!=null){
                    callback.onError(202);
                }
                return;
            }
        }
    }

    /**
     * 仅获取AGPS数据，已有可用的则直接返回
     * @param days
     * @return
     */
    public Single<DeviceGpsInfo.ServerAGpsInfo> fetchAGPSDataOnly(int days) {
        // Uses the stored AGPS record when it is newer than the device's data and its end time is
        // still in the future. Otherwise it asks the server, using the clip type from the last
        // known status. The fetched record goes straight to the subscriber and is not stored in
        // currentInfo or the cache. Nothing runs until the Single is subscribed.
        return Single.<DeviceGpsInfo.ServerAGpsInfo>create(emitter -> {
            try {
                if (isUpgrading) {
                    emitter.onError(new Exception("正在升级中，所以无法获取..."));
                    return;
                }
                DeviceGpsInfo.ServerAGpsInfo upgradableAGpsInfo = getUpgradableAGpsInfo();
                if (upgradableAGpsInfo != null && upgradableAGpsInfo.validEndTime > System.currentTimeMillis()) {
                    emitter.onSuccess(upgradableAGpsInfo);
                    return;
                }
                DeviceGpsInfo info = currentInfo;
                GpsStatus gpsStatus = info != null ? info.getGpsStatus() : null;
                // The clip type comes only from an earlier status read, by getGpsStatus or a
                // check. Without one, this fails instead of querying the device.
                if (gpsStatus == null) {
                    DeviceLogger.error("fetchAGPSDataOnly===status == null==");
                    emitter.onError(new Exception("status 是空的，无法往下继续获取AGPS"));
                    return;
                }
                getAGpsFromServer(days, gpsStatus.getGpsClipType())
                        .subscribeOn(Schedulers.io())
                        .subscribe(emitter::onSuccess, emitter::onError);
            } catch (Exception e) {
                DeviceLogger.info("fetch AGPS Data Only ===Exception==" + e);
                emitter.onError(e);
            }
        });
    }

    /**
     * Blocking pipeline: read the device status and cache it, fill currentInfo's AGPS and GPS
     * records from the server, then cache again. The status is therefore persisted even if the
     * server step fails. Everything must finish within 30 seconds, or the subscriber gets a
     * TimeoutException.
     */
    private Single<DeviceGpsInfo> startCheck(int days){
        return Single.<DeviceGpsInfo>create(emitter -> {
            try {


                // 首先获取当前GPS 版本信息
                GpsStatus gpsStatus = getGpsStatus().subscribeOn(Schedulers.io()).blockingGet();
                currentInfo.setGpsStatus(gpsStatus);
                updateDeviceGpsInfoCache(currentInfo);
                // 获取升级信息
                getServerGpsInfo(gpsStatus, days).blockingAwait();
                DeviceLogger.info("【GPS更新】保存基本信息：" + currentInfo);
                updateDeviceGpsInfoCache(currentInfo);

                emitter.onSuccess(currentInfo);
            }catch (Exception e){
                DeviceLogger.info("startCheck===Exception==" + e);
                emitter.onError(e);
            }
        }).timeout(30, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io());//超时异常
    }


    /**
     * 查询GPS的最新信息
     */
    public void refreshGpsStatus(){
        // Fire-and-forget: the lasting effect is that getGpsStatus stores the fresh status in
        // currentInfo and the cache. The emitted value is only logged, and the subscription is not
        // kept.
        try {
            getGpsStatus().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(gpsStatus -> {
                DeviceLogger.info("【GPS】refreshGpsStatus===" + gpsStatus);
            },throwable -> {
                DeviceLogger.info("【GPS】refreshGpsStatus===Exception==" + throwable);
            });
        } catch (Exception e) {
            DeviceLogger.info("【GPS】refreshGpsStatus===Exception==" + e);
        }
    }

    /**
     * 获取GPS 状态信息
     * @return
     */
    public Single<GpsStatus> getGpsStatus() {

        // Asks the device for its GPS status through the Bluetooth SDK callbacks. If the clip type
        // or firmware version is missing, it fetches DeviceInfo first and then asks for the status
        // again, accepting that second answer even if those fields are still null. Every
        // successful path stores the status in currentInfo and the cache before emitting. SDK
        // failures become SDKInvokeException with the SDK code, a null status uses code 1000, and
        // no answer within 10 seconds gives a TimeoutException.
        return Single.<GpsStatus>create(emitter -> {
            try{
                BluetoothSDK.getDeviceGpsStatus(new GpsStatusCallback() {
                    @Override
                    public void onSuccess(GpsStatus status) {
                        DeviceLogger.info("【GET GPS STATUS】 success: " + status);
                        if(status == null) {
                            emitter.onError(new SDKInvokeException(1000));
                        }else{
                            if (status.getGpsClipType() == null || status.getGpsFirmwareVersion() == null) {
                                DeviceLogger.info("status.getGpsClipType() == null || status.getGpsFirmwareVersion() == null， 先获取DeviceInfo");
                                // The DeviceInfo value itself is not read. Only the order matters:
                                // the status is requested again after DeviceInfo has been fetched.
                                BluetoothSDK.getDeviceInfo(new DeviceInfoCallback() {
                                    @Override
                                    public void onSuccess(DeviceInfo deviceInfo) {
                                        BluetoothSDK.getDeviceGpsStatus(new GpsStatusCallback() {
                                            @Override
                                            public void onSuccess(GpsStatus status) {
                                                DeviceLogger.info("【GET GPS STATUS - 222】 success: " + status);
                                                if(status == null) {
                                                    emitter.onError(new SDKInvokeException(1000));
                                                }else{
                                                    if (currentInfo == null) {
                                                        currentInfo = new DeviceGpsInfo();
                                                    }
                                                    currentInfo.setGpsStatus(status);
                                                    updateDeviceGpsInfoCache(currentInfo);
                                                    emitter.onSuccess(status);
                                                }
                                            }
                                            @Override
                                            public void onFail(int errorCode) {
                                                DeviceLogger.error("【GET GPS STATUS - 222】 error： " + errorCode);
                                                emitter.onError(new SDKInvokeException(errorCode));
                                            }
                                        });
                                    }
                                    @Override
                                    public void onFail(int errorCode) {
                                        DeviceLogger.error("【GET GPS STATUS】 error： " + errorCode);
                                        emitter.onError(new SDKInvokeException(errorCode));
                                    }
                                });
                            }else{
                                if (currentInfo == null) {
                                    currentInfo = new DeviceGpsInfo();
                                }
                                currentInfo.setGpsStatus(status);
                                updateDeviceGpsInfoCache(currentInfo);
                                emitter.onSuccess(status);
                            }
                        }

                    }

                    @Override
                    public void onFail(int errorCode) {
                        DeviceLogger.error("【GET GPS STATUS】 error： " + errorCode);
                        emitter.onError(new SDKInvokeException(errorCode));
                    }
                });
            }catch (Exception e){
                DeviceLogger.info("getGpsStatus===Exception==" + e);
                emitter.onError(e);
            }
        }).timeout(10, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io());//超时异常
    }

    /**
     * 通过设备的 固件版本，获取升级信息
     * @param status
     * @param daysToExpire
     */
    private Completable getServerGpsInfo(GpsStatus status, int daysToExpire){
        // Fills currentInfo's AGPS record and then its GPS record, each with a blocking call. A
        // failure of either request clears only that record, and the Completable still completes.
        // It errors only when the firmware version is unknown, since the GPS request is built from
        // it.
        return Completable.create(emitter -> {
            try{
                if (status.getGpsFirmwareVersion() == null) {
                    emitter.onError(new Exception("固件版本号为null"));
                }else{
                    try {
                        //agps
                        DeviceGpsInfo.ServerAGpsInfo aGpsInfo = getAGpsFromServer(daysToExpire, status.getGpsClipType()).blockingGet();
                        DeviceLogger.error("【AGPS更新】aGpsInfo -> " + aGpsInfo);
                        if (currentInfo != null) {
                            if (aGpsInfo != null) {
                                //已过期的agps不保存
                                if(aGpsInfo.validEndTime <= System.currentTimeMillis()){
                                    currentInfo.setaGpsInfo(null);
                                }else{
                                    currentInfo.setaGpsInfo(aGpsInfo);
                                }
                            }else{
                                currentInfo.setaGpsInfo(null);
                            }
                        } else {
                            DeviceLogger.error("【AGPS更新】这里currentInfo 不应该为null");
                        }
                    }catch (Exception e){
                        DeviceLogger.error("【AGPS】获取agps info 信息 出错：",e);
                        if (currentInfo != null) {
                            currentInfo.setaGpsInfo(null);
                        }
                    }
                    try {
                        //gps
                        DeviceGpsInfo.ServerGpsInfo gpsInfo = getGpsFromServer(status.getGpsFirmwareVersion(), status.getGpsFirmwareBuild()).blockingGet();
                        if (currentInfo != null) {
                            currentInfo.setGpsInfo(gpsInfo);
                        }
                    }catch (Exception e){
                        DeviceLogger.error("【GPS】获取gps info 信息 出错：",e);
                        if (currentInfo != null) {
                            currentInfo.setGpsInfo(null);
                        }
                    }
                    emitter.onComplete();
                }
            }catch (Exception e){
                DeviceLogger.error("【MainActivity - GPS_OTA】==manager====error===",e);
                emitter.onError(e);
            }
        });
    }

    /**
     * 从服务器获取 agps 信息
     * @param daysToExpire
     * @param clipType
     * @return
     */
    public Single<DeviceGpsInfo.ServerAGpsInfo> getAGpsFromServer(int daysToExpire,String clipType){
        // Blocks on the Retrofit call, so it has to run off the main thread. The callers here
        // subscribe on Schedulers.io() or block inside an I/O task. response.isOk() is only
        // logged: the data body is emitted whatever the status.
        return Single.<DeviceGpsInfo.ServerAGpsInfo>create(emitter->{
            try {
                RemoteResponse<DeviceGpsInfo.ServerAGpsInfo> response = RetrofitClient.retrofit().create(DeviceRemote.class)
                        .getAGps(daysToExpire, clipType).blockingGet();
                DeviceLogger.info("【OTA - agps检查更新】服务器接口响应, isOk："+response.isOk());
                emitter.onSuccess(response.getData());
            } catch (Exception e) {
                emitter.onError(e);
                DeviceLogger.error("【OTA - agps检查更新】==manager====error===" + e.toString());
            }
        });

    }

    /**
     * 获取gps信息，{服务器}， 数据
     * @param version
     * @param firmwareBuild
     * @return
     */
    public Single<DeviceGpsInfo.ServerGpsInfo> getGpsFromServer(String version,int firmwareBuild){
        // Needs a connected device, because the request body includes its deviceType; without one
        // it fails with a bare Exception. A response without data means the firmware is current,
        // and it is signalled as an error rather than as a value.
        return Single.<DeviceGpsInfo.ServerGpsInfo>create(emitter->{
            try {
                ConnectDevice connectDevice = DeviceConnectManager.getConnectDevice();
                if(connectDevice!=null){
                    Map<String, Object> requestBody = DeviceRemote.upgradesGpsRequestBody(version,connectDevice.deviceType,firmwareBuild);
                    DeviceLogger.info("【OTA - gps检查更新】服务器接口请求参数：" + requestBody);

                    RemoteResponse<DeviceGpsInfo.ServerGpsInfo> response = RetrofitClient.retrofit().create(DeviceRemote.class)
                            .getGps(requestBody).blockingGet();
                    DeviceLogger.info("【OTA - gps检查更新】 server 服务器接口响应 isOk："+response.isOk());
                    DeviceGpsInfo.ServerGpsInfo gpsInfo = response.getData();
                    if (gpsInfo == null) {
                        emitter.onError(new Exception("gps info is null, 意味着gps固件不需要升级"));
                    } else {
                        emitter.onSuccess(gpsInfo);
                    }
                    DeviceLogger.info("【OTA - gps检查更新】==manager===="+gpsInfo);
                }else{
                    emitter.onError(new Exception());
                    DeviceLogger.info("【OTA - gps检查更新】==manager====error===");
                }
            } catch (Exception e) {
                emitter.onError(e);
                DeviceLogger.info("【OTA - gps检查更新】==manager====error===" + e.toString());
            }
        });
    }



    /**
     * Returns null when no device is connected, when the cached object lacks the key or holds a
     * non-object under it, or when reading or parsing throws. The cache key depends on the
     * connected device through CK_DEVICE_GPS_INFO.
     */
    public DeviceGpsInfo getCacheDeviceGpsInfo() {
        if (DeviceConnectManager.getConnectDevice() == null) {
            return null;
        }

        try {
            return DeviceCacheUtils.getOnJSONObject(CK_DEVICE_GPS_INFO, jsonObject -> {
                if (jsonObject != null && jsonObject.has(JSON_KEY_DEVICE_GPS_INFO)) {
                    JSONObject jsonDeviceGpsObject = jsonObject.optJSONObject(JSON_KEY_DEVICE_GPS_INFO);
                    if (jsonDeviceGpsObject != null) {
                        return DeviceGpsInfo.fromJson(jsonDeviceGpsObject);
                    }
                }

                return null;
            });
        } catch (Exception e) {
            Log.e(TAG, "getCacheDeviceGpsInfo: ", e);
            return null;
        }
    }

    private void removeDeviceGpsInfoCache() {
        try {
            DeviceCacheUtils.setOnJSONObject(CK_DEVICE_GPS_INFO, jsonObject -> {
                jsonObject.remove(JSON_KEY_DEVICE_GPS_INFO);
                return jsonObject.toString();
            });
        } catch (Exception e) {
            DeviceLogger.info("【设备 GPS 信息 - 删除缓存】catch error", e);
        }
    }

    /**
     * Read-modify-write of the cached JSON object: only the DeviceGpsInfo key is replaced with a
     * fresh serialisation, then the whole object is written back. Failures are only logged, so
     * currentInfo can move ahead of the cache.
     */
    private void updateDeviceGpsInfoCache(DeviceGpsInfo deviceGpsInfo) {
        try {
            DeviceCacheUtils.setOnJSONObject(CK_DEVICE_GPS_INFO, jsonObject -> {
                jsonObject.put(JSON_KEY_DEVICE_GPS_INFO, deviceGpsInfo.toJsonObject());
                return jsonObject.toString();
            });
        } catch (Exception e) {
            Log.e(TAG, "updateDeviceGpsInfoCache: ", e);
        }
    }

    /**
     * 版本号转整数，每一段按 10000 进位
     *
     * @param version 以点分隔的版本号
     * @return 版本号对应的整数，空时返回 0
     */
    private static int verionToInt(String version) {
        // Because empty input maps to 0, an empty server version never counts as newer than a real
        // device version. Example: "1.2.3" gives ((1×10000)+2)×10000+3 = 100020003. Each segment
        // must be a decimal integer, or Integer.parseInt throws NumberFormatException. With four
        // segments the value exceeds the int range and wraps.
        if (TextUtils.isEmpty(version)) {
            return 0;
        }

        String[] vs = version.split("\\.");
        int ret = 0;
        for (int i = 0; i < vs.length; ++i) {
            ret = ret * 10000 + Integer.parseInt(vs[i]);
        }
        return ret;
    }


    /**
     * 开始AGPS升级
     */
    public void startAGPSUpgrading(DeviceGpsInfo.ServerAGpsInfo agpsInfo, FilePushingCallback fileCallback) {
        DeviceLogger.info("---------------- startAGPSUpgrading --------------");
        // Pipeline: refuse if an upgrade is running, require a non-blank URL, set isUpgrading,
        // download, check the MD5 and save to the cache directory. It then reports the saved path
        // on the main thread and pushes the file on an I/O thread. A running upgrade gives 10105,
        // a blank URL 10005, and other failures before the push give 10004 with isUpgrading
        // cleared.
        try {
            if (isUpgrading) {
                DeviceLogger.info("【startAGPSUpgrading】====isUpgrading");
                if (fileCallback != null) {
                    fileCallback.error(10105);
                }
                return;
            }

            // 下载agps文件
            if (agpsInfo != null) {
                String gpsBinUrl = agpsInfo.url;
                if(StringUtils.isNullOrBank(gpsBinUrl)){
                    isUpgrading = false;
                    DeviceLogger.info("【startAGPSUpgrading】====aGpsInfo的url 是空的");
                    if (fileCallback != null) {
                        fileCallback.error(10005);
                    }
                    return;
                }
                // Set before downloadFile, so a second call made during the download is refused.
                // From here on, every failure path clears it again.
                isUpgrading = true;
                UploadFileUtils.downloadFile(UploadFileUtils.parsePath(gpsBinUrl), new UploadFileUtils.ProgressListener() {
                            @Override
                            public void onProgress(long downloaded, long totalSize, float progress) {
                                // Posted through the main-looper handler so
                                // fileCallback.downloading runs on the main thread. It reports
                                // (long)(progress*100) out of 100; for example, a progress of 0.42
                                // reports 42.
                                handler.post(() -> {
                                    if (fileCallback != null) {
                                        fileCallback.downloading((long)(progress * 100), 100);
                                    }
                                });
                            }

                            @Override
                            public void onError() {
                                isUpgrading = false;
                                if (fileCallback != null) {
                                    fileCallback.error(10004);
                                }
                            }
                        })
                        .subscribeOn(Schedulers.io())
                        .map(ByteBuffer::array)
                        .flatMap((byte[] gpsBinData) -> {
                            // The MD5 of the downloaded bytes must equal agpsInfo.md5, ignoring
                            // case. An empty expected MD5 also fails, so a record without a
                            // checksum is never pushed. The thrown exception goes to the error
                            // handler of subscribe.
                            String realityMd5 = DigestHelper.INSTANCE.md5().digestAsHexString(gpsBinData);
                            boolean valid = !TextUtils.isEmpty(agpsInfo.md5) && realityMd5.equalsIgnoreCase(agpsInfo.md5);
                            if (!valid) {
                                throw new IllegalStateException("AGPS MD5 mismatch");
                            }

                            // Fixed path inside the app's cache directory, so each AGPS download
                            // overwrites the previous agps.zip.
                            File agpsDir = new File(Scaffold.getContext().getCacheDir(), "device/qjs_agps");
                            agpsDir.deleteOnExit();
                            agpsDir.mkdirs();

                            File bin = new File(agpsDir, "agps.zip");
                            FilesKt.writeBytes(bin, gpsBinData);
                            return Single.fromCallable(() -> bin.getAbsolutePath());
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSuccess(path -> {
                            if (fileCallback != null) {
                                fileCallback.downloaded(path);
                            }
                        })
                        .observeOn(Schedulers.io())
                        .subscribe(path -> {
                            // The AGPS path goes in the second argument with null as the first,
                            // and UpgradeType.AGPS decides which status fields change after
                            // success.
                            pushZIP2Device(null, path, UpgradeType.AGPS, fileCallback);
                        }, throwable -> {
                            // Catches failures of the download, the MD5 check and the file write.
                            // Exceptions thrown inside pushZIP2Device also end here.
                            isUpgrading = false;
                            DeviceLogger.error("【AGPS - 更新】异常", throwable);
                            if (fileCallback != null) {
                                fileCallback.error(10004);
                            }
                        });
            } else {
                isUpgrading = false;
                DeviceLogger.info("【startAGPSUpgrading】====aGpsInfo==null");
                if (fileCallback != null) {
                    fileCallback.error(10004);
                }
            }
        } catch (Exception e) {
            isUpgrading = false;
            DeviceLogger.info("【AGPS - 更新】==manager====Exception===",e);
            if (fileCallback != null) {
                fileCallback.error(10004);
            }
        }
    }

    /**
     * 开始GPS升级
     */
    public void startGPSUpgrading(DeviceGpsInfo.ServerGpsInfo gpsInfo, FilePushingCallback fileCallback) {
        DeviceLogger.info("================ startGPSUpgrading ================");

        // Same pipeline as startAGPSUpgrading, but with the GPS record, the gps.zip file and its
        // own codes. A running upgrade gives 10115, a blank URL 10105, and other failures 10104.
        // Here doOnError clears isUpgrading before the error subscriber runs.
        try {
            if (isUpgrading) {
                DeviceLogger.info("【startGPSUpgrading】====isUpgrading");
                if (fileCallback != null) {
                    fileCallback.error(10115);
                }
                return;
            }

            if (gpsInfo != null) {
                String gpsBinUrl = gpsInfo.url;
                if(StringUtils.isNullOrBank(gpsBinUrl)){
                    isUpgrading = false;
                    DeviceLogger.info("【startGPSUpgrading】====gpsInfo的url 是空的");
                    if (fileCallback != null) {
                        fileCallback.error(10105);
                    }
                    return;
                }
                isUpgrading = true;
                UploadFileUtils.downloadFile(UploadFileUtils.parsePath(gpsBinUrl), new UploadFileUtils.ProgressListener() {
                            @Override
                            public void onProgress(long downloaded, long totalSize, float progress) {
                                handler.post(() -> {
                                    if (fileCallback != null) {
                                        fileCallback.downloading((long)(progress * 100), 100);
                                    }
                                });
                            }

                            @Override
                            public void onError() {
                                isUpgrading = false;
                                if (fileCallback != null) {
                                    fileCallback.error(10104);
                                }
                            }
                        })
                        .subscribeOn(Schedulers.io())
                        .map(ByteBuffer::array)
                        .flatMap((byte[] gpsBinData) -> {
                            String realityMd5 = DigestHelper.INSTANCE.md5().digestAsHexString(gpsBinData);
                            // Same MD5 rule as for AGPS: an empty expected checksum or a
                            // case-insensitive mismatch stops the upgrade before anything is
                            // written.
                            boolean valid = !TextUtils.isEmpty(gpsInfo.md5) && realityMd5.equalsIgnoreCase(gpsInfo.md5);
                            if (!valid) {
                                throw new IllegalStateException("GPS MD5 mismatch");
                            }

                            // Fixed path in the cache directory; each GPS download overwrites the
                            // previous gps.zip.
                            File gpsDir = new File(Scaffold.getContext().getCacheDir(), "device/qjs_gps");
                            gpsDir.deleteOnExit();
                            gpsDir.mkdirs();

                            File bin = new File(gpsDir, "gps.zip");
                            FilesKt.writeBytes(bin, gpsBinData);
                            return Single.fromCallable(() -> bin.getAbsolutePath());
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSuccess(path -> {
                            if (fileCallback != null) {
                                fileCallback.downloaded(path);
                            }
                        })
                        .observeOn(Schedulers.io())
                        .doOnError(throwable -> this.isUpgrading = false)
                        .subscribe(path -> {
                            // The GPS path goes in the first argument, and UpgradeType.GPS makes
                            // the success handler update the firmware version and build.
                            pushZIP2Device(path, null, UpgradeType.GPS, fileCallback);
                        }, throwable -> {
                            DeviceLogger.error("【GPS - 更新】异常", throwable);
                            if (fileCallback != null) {
                                fileCallback.error(10104);
                            }
                        });
            } else {
                isUpgrading = false;
                DeviceLogger.info("【startGPSUpgrading】====gpsInfo==null");
                if (fileCallback != null) {
                    fileCallback.error(10104);
                }
            }
        } catch (Exception e) {
            isUpgrading = false;
            DeviceLogger.info("【GPS - 更新】==manager====Exception===",e);
            if (fileCallback != null) {
                fileCallback.error(10104);
            }
        }
    }

    /**
     * Tells pushZIP2Device's success handler which part of the stored GpsStatus to update. GPS
     * updates the firmware version and build, AGPS updates the AGPS valid start and end times, and
     * any other value changes no status field. It also selects the success delay: 8000 ms for GPS
     * and 1000 ms otherwise.
     */
    public enum UpgradeType {
        AGPS,
        GPS,
        AGPSandGPS,
    }

    private void mergeZips(File firmwareZip, File agpsZip, File out) throws IOException {
        try (ZipOutputStream zos = new ZipOutputStream(new FileOutputStream(out))) {
            processZipFile(agpsZip, "agps", zos);
            processZipFile(firmwareZip, "fw", zos);
        }
    }

    private static void processZipFile(File file, String subFolder, ZipOutputStream zos) throws IOException {
        try (ZipInputStream zis = new ZipInputStream(new FileInputStream(file))) {
            ZipEntry entry;
            byte[] buf = new byte[1024];
            while ((entry = zis.getNextEntry()) != null) {
                if (entry.isDirectory()) {
                    continue;
                }
                String name = entry.getName();
                name = "music/gps/" + subFolder + "/" + name.substring(name.lastIndexOf('/') + 1);
                zos.putNextEntry(new ZipEntry(name));

                int len;
                while ((len = zis.read(buf)) > 0) {
                    zos.write(buf, 0, len);
                }

                zos.closeEntry();
                zis.closeEntry();
            }
        }
    }

    /**
     * Last step of both upgrade pipelines, called on an I/O thread. It refuses with code 190 while
     * DeviceStatus.isOTAWorking() is true. Otherwise it sends the file to the bound device's MAC
     * through syncZipFile and maps that SDK's callbacks onto fileCallback. isUpgrading is cleared
     * at once on refusal, cancel and error, and on success only after a delay.
     */
    private void pushZIP2Device(String gpsBinPath, String agpsBinPath, UpgradeType upgradeType, FilePushingCallback fileCallback) {
        boolean isSyncing = DeviceStatus.isOTAWorking();
        if(isSyncing){
            isUpgrading = false;
            if (fileCallback != null) {
                fileCallback.error(190);
            }
            return;
        }

        // The GPS path wins when both are set; each caller passes exactly one non-null path.
        String file = gpsBinPath == null ? agpsBinPath : gpsBinPath;

        LordanixWatchSDK.getInstance().syncZipFile(true,DeviceBindManager.getBindDevice().deviceMac,file , 3, new com.prisavan.watchface.Callback(){

            @Override
            public void onCancel() {
                isUpgrading = false;
                DeviceLogger.info("pushGPSToFirmware==manager====isCancelBySelf===");
                if (fileCallback != null) {
                    fileCallback.error(10006);
                }
                isUpgrading = false;
            }

            @Override
            public void onManagerStatusChanged(int status) {
                DeviceLogger.info("pushGPSToFirmware===manager====status==="+status);
            }

            @Override
            public void onError(int code) {
                isUpgrading = false;
                DeviceLogger.info("pushGPSToFirmware==manager====code==="+code);
                if (fileCallback != null) {
                    fileCallback.error(code);
                }
                isUpgrading = false;
            }

            @Override
            public void onProgress(long currentSize, long total) {
                // Example: 512 of 2048 bytes gives (512/2048.0)×100 = 25. Dividing as double keeps
                // partial progress from truncating to 0, and a total of 0 reports 0 instead of
                // dividing by zero.
                int progress = total > 0 ? (int) ((currentSize / (double) total) * 100) : 0;
                if (fileCallback != null) {
                     fileCallback.onPushingProgressUpdate(progress, 100);
                }
            }

            @Override
            public void onSuccess() {
                // Patches the in-memory status so getUpgradableGpsInfo and getUpgradableAGpsInfo
                // stop offering what was just pushed. After a GPS push, version and build equal
                // the server's and fail both comparisons. After an AGPS push, the device end time
                // equals the server's and fails the strictly-later test. The cache is not
                // rewritten here; the next getGpsStatus replaces this status with the device's own
                // answer.
                if (currentInfo != null && currentInfo.getGpsStatus() != null) {
                    GpsStatus status = currentInfo.getGpsStatus();
                    if (upgradeType == UpgradeType.GPS) {
                        notifyGpsUpgradeInfoUpdate(null);
                        DeviceGpsInfo.ServerGpsInfo gpsInfo = currentInfo.getGpsInfo();
                        if (status != null && gpsInfo != null) {
                            status.setGpsFirmwareBuild(gpsInfo.build);
                            status.setGpsFirmwareVersion(gpsInfo.version);
                            currentInfo.setGpsStatus(status);
                            DeviceLogger.info("【GPS推送完成】---> 设置有效版本："+gpsInfo);
                        } else {
                            DeviceLogger.error("【GPS推送完成】---》 但是DeviceGpsInfo.ServerGpsInfo是null");
                        }
                    } else if (upgradeType == UpgradeType.AGPS) {
                        notifyAGpsUpgradeInfoUpdate(null);
                        DeviceGpsInfo.ServerAGpsInfo agpsInfo = currentInfo.getaGpsInfo();
                        if (agpsInfo != null) {
                            status.setAgpsValidStartTime(agpsInfo.validStartTime);
                            status.setAgpsValidEndTime(agpsInfo.validEndTime);
                            currentInfo.setGpsStatus(status);
                            DeviceLogger.info("【AGPS推送完成】---> 设置有效时间："+agpsInfo);
                        } else {
                            DeviceLogger.error("【AGPS推送完成】---》 但是DeviceGpsInfo.ServerAGpsInfo是null");
                        }
                    }
                }

                // Success is reported after 8000 ms for a GPS push and 1000 ms otherwise.
                // isUpgrading stays true until the delayed runnable runs, so checks and upgrades
                // started during the wait are still refused.
                long waitOTATime = 1000;
                if (upgradeType == UpgradeType.GPS) {
                    waitOTATime = 8000;
                }

                // 延迟回调，通知UI
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (fileCallback != null) {
                            fileCallback.onSuccess();
                        } else {
                            DeviceLogger.error("callback为null");
                        }
                        isUpgrading = false;
                    }
                }, waitOTATime);
            }
        });

    }


    /**
     * Result of a check. onError gets a code naming the gate or step that stopped it. onSuccess
     * gets the refreshed DeviceGpsInfo with flags saying whether AGPS and GPS need updating, which
     * isGpsUpdate forces to false and true.
     */
    public interface Callback{
        void onError(int code);
        void onSuccess(DeviceGpsInfo deviceGpsInfo,boolean agpsNeedUpdate,boolean gpsNeedUpdate);
    }
}
