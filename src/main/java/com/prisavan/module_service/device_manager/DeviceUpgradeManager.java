/*
 * Checks a server for newer firmware for the connected device and prepares the packages to install
 * it. checkUpgradeInfo asks getUpgradeInfoFromServer, which rate-limits its requests with a
 * timestamp. It saves a good answer into the per-user, per-device JSON cache and posts the usable
 * cached info to LiveData observers. upgrade reads that cache through
 * getAvailableCacheDeviceUpgradeInfo and asks the server itself when the cache is empty. It
 * downloads and MD5-checks every package, then either unzips and sorts DFU images for an EventBus
 * handler or hands raw bytes to the device SDK. Failures during download, checking or unzipping
 * are also reported to the server through uploadOTAData.
 */
package com.prisavan.module_service.device_manager;

import android.accounts.NetworkErrorException;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.prisavan.module_service.bean.DeviceUpgradeInfo;
import com.prisavan.module_service.bean.OtaLogRequest;
import com.prisavan.module_service.core.http.NodataException;
import com.prisavan.module_service.core.http.RemoteResponse;
import com.prisavan.module_service.core.http.RemoteResponseException;
import com.prisavan.module_service.core.http.RequestFailException;
import com.prisavan.module_service.core.http.RetrofitClient;
import com.prisavan.module_service.dao.remote.DeviceRemote;
import com.prisavan.module_service.device_bean.BindDevice;
import com.prisavan.module_service.device_bean.ConnectDevice;
import com.prisavan.module_service.util.DateUtils;
import com.prisavan.module_service.util.DeviceCacheUtils;
import com.prisavan.module_service.util.DeviceLogger;
import com.prisavan.module_service.util.FileDownloader;
import com.prisavan.module_service.util.FirmwareVersionUtils;
import com.prisavan.module_service.util.OtaEvent;
import com.prisavan.module_service.util.ResourceUtils;
import com.prisavan.module_service.util.SM;
import com.prisavan.module_service.util.SingleLiveEvent;
import com.prisavan.module_service.util.UploadFileUtils;
import com.prisavan.sdk.bluetoothsdk.interfaces.ota.OtaData;
import com.prisavan.sdk.bluetoothsdk.interfaces.ota.OtaDataType;
import com.lordanix.siflidfu.DFUImagePath;
import com.cydetro.android.scaffold.app.Scaffold;
import com.cydetro.android.scaffold.helper.DigestHelper;
import com.cydetro.android.scaffold.helper.PackageHelper;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import kotlin.io.FilesKt;

import me.goldze.mvvmhabit.http.NetworkUtil;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * Firmware OTA state and steps, all static and shared by every caller. It checks the server for
 * new firmware and caches the answer under CK_NEW_FIRMWARE. It downloads and verifies the
 * packages. It then either posts an OtaEvent for the Lordanix DFU path or streams the data through
 * DeviceSDKProxy.ota.
 */
public class DeviceUpgradeManager {
    private static final String JSON_KEY_DEVICE_GPS_INFO = "deviceGpsInfo";
    private static final String JSON_KEY_DEVICE_UPGRADE_INFO = "deviceUpgradeInfo";
    /**
     * Holds the millisecond time of the last server request inside the CK_NEW_FIRMWARE JSON
     * object. getUpgradeInfoFromServer rewrites it before each request and reads it back for the
     * gap test.
     */
    public static final String JSON_KEY_LAST_CHECK_UPGRADE_INFO_TIME = "lastCheckUpgradeInfoTime";
    /**
     * Minimum gap in milliseconds between server requests for a check that is not forced. Forced
     * checks and both upgrade methods pass 0 instead, which skips the gap test entirely.
     */
    private static final long kCacheInterval = 10000L;
    /**
     * The key joins the name with getUserId and getConnectDeviceId. The JSON holding the check
     * timestamp and the cached upgrade info is therefore kept apart for each user and device pair,
     * and switching device reads a different entry.
     */
    public static final DeviceCacheUtils.CacheKey CK_NEW_FIRMWARE = new DeviceCacheUtils.DefaultCacheKey("NEW_FIRMWARE") {
        @Override
        public String value() {
            return name +
                    getUserId() +
                    getConnectDeviceId();
        }
    };

    public static final String HAS_WAITING_UPGRADE = "has_waiting_upgrade";
    public static final String HAS_FINISH_UPGRADE = "has_finish_upgrade";
    /**
     * Set true just before packages download in upgrade and false once they are ready. The catch
     * in upgrade also sets it false, so a failed download does not leave it true.
     */
    public static final MutableLiveData<Boolean> qjsDownZipState = new MutableLiveData<>();
    private static final MutableLiveData<DeviceUpgradeInfo> deviceUpgradeInfoMutableLiveData = new MutableLiveData<>();
    /**
     * Receives only true, from checkAutoUpgradeInfo through setAutoUpgradeMutableLiveData. A false
     * result never posts here.
     */
    private static final SingleLiveEvent<Boolean> autoUpgradeMutableLiveData = new SingleLiveEvent<>();
    /**
     * On the SDK path, values from several files are scaled into one combined range (see
     * downloadOtaDatas). On the DFU path the raw per-file progress is posted.
     */
    public static final MutableLiveData<Float> downLoadProgressData = new MutableLiveData<>();
    /**
     * Marks a server check in progress, so a second non-forced checkUpgradeInfo answers from cache
     * instead of sending another request. It is set before the request and cleared after the
     * answer or in the catch.
     */
    private static boolean checkingFirmwareOta = false;

    public static LiveData<DeviceUpgradeInfo> getDeviceUpgradeInfoLiveData() {
        return deviceUpgradeInfoMutableLiveData;
    }

    public static LiveData<Boolean> getAutoUpgradeLiveData() {
        return autoUpgradeMutableLiveData;
    }

    /**
     * Uses postValue, so it can be called from the io thread where the checks run, not only from
     * the main thread.
     */
    public static void setAutoUpgradeMutableLiveData(Boolean aBoolean) {
        autoUpgradeMutableLiveData.postValue(aBoolean);
    }


    /**
     * 查询设备是否需要自动发起ota
     */
    public static Completable checkAutoUpgradeInfo() {
        // The Completable completes only after the bind-state result arrives, not when this lambda
        // returns. A connected device whose query takes over 30 seconds fails with the timeout
        // error via emitter::onError. No connected device counts as success and completes at once.
        return Completable.create(emitter -> {
            try{
                ConnectDevice device = DeviceConnectManager.getConnectDevice();
                if (device != null) {
                    DeviceLogger.info("【OTA - 检查自动更新】 开始 checkAutoUpgradeInfo");
                    DeviceSDKProxy.getBindStateAutoUpgrade()
                            .timeout(30, TimeUnit.SECONDS)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(result -> {
                                DeviceLogger.info("【OTA - 检查自动更新】 查询状态成功 " + result);
                                if(result) {
                                    setAutoUpgradeMutableLiveData(true);
                                    DeviceLogger.info("【OTA - 检查自动更新】 查询状态成功 需要自动更新 checkAutoUpgradeInfo");
                                } else {
                                    DeviceLogger.info("【OTA - 检查自动更新】 查询状态成功 不用自动更新 checkAutoUpgradeInfo");
                                }
                                emitter.onComplete();
                            }, emitter::onError);
                } else {
                    DeviceLogger.info("【OTA - 检查自动更新】 设备未连接");
                    emitter.onComplete();
                }

            } catch (Exception e) {
                DeviceLogger.info("【OTA - 检查自动更新】 失败", e);
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    public static Observable<Boolean> checkAutoUpgradeInfo_new() {
        // The zero timer defers the device lookup until subscription and runs it on the io
        // scheduler chosen below. Unlike checkAutoUpgradeInfo, it returns the flag instead of
        // posting to LiveData and applies no timeout. No connected device yields false rather than
        // an error.
        return Observable.timer(0, TimeUnit.SECONDS)
                .flatMap(aLong -> {
                    try {
                        ConnectDevice device = DeviceConnectManager.getConnectDevice();
                        if (device != null) {
                            DeviceLogger.info("【OTA - 检查自动更新】 开始 checkAutoUpgradeInfo_new ");
                            return DeviceSDKProxy.getBindStateAutoUpgrade()
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .doOnSuccess(result -> {
                                        if(result) {
                                            DeviceLogger.info("【OTA - 检查自动更新】 查询状态成功 需要自动更新 checkAutoUpgradeInfo_new");
                                        } else {
                                            DeviceLogger.info("【OTA - 检查自动更新】 查询状态成功 不用自动更新 checkAutoUpgradeInfo_new");
                                        }
                                    })
                                    .toObservable();
                        } else {
                            DeviceLogger.info("【OTA - 检查自动更新】 设备未连接");
                            return Observable.just(false);
                        }
                    } catch (Exception e) {
                        DeviceLogger.info("【OTA - 检查自动更新】 失败", e);
                        return Observable.error(e);
                    }
                }).distinctUntilChanged()
                .subscribeOn(Schedulers.io());
    }

    public static Completable checkUpgradeInfo(boolean forceUpdate) {
        return Completable.create(emitter -> {
            try{
                try {
                    // Without network, the cached info is dropped and null is posted before
                    // failing, so observers stop showing an update that cannot be fetched.
                    if(!NetworkUtil.isNetworkAvailable(Scaffold.getContext())){
                        DeviceLogger.info("【OTA - 检查更新】==no network reset deviceUpgradeInfoJson==");
                        removeDeviceUpgradeInfoCache();
                        notifyDeviceUpgradeInfoUpdate(null);
                        emitter.onError(new NetworkErrorException());
                        return;
                    }
                    // When another check is already running and this one is not forced, it answers
                    // from cache without a request. An empty cache posts null and fails, and a
                    // usable cache posts it and completes.
                    if (checkingFirmwareOta && !forceUpdate) {
                        DeviceLogger.info("【OTA - 检查更新】is alreading check firmware upgrade");
                        DeviceUpgradeInfo cacheDeviceUpgradeInfo = getAvailableCacheDeviceUpgradeInfo();
                        if(cacheDeviceUpgradeInfo == null) {
                            notifyDeviceUpgradeInfoUpdate(cacheDeviceUpgradeInfo);
                            emitter.onError(new Exception());
                        } else {
                            notifyDeviceUpgradeInfoUpdate(cacheDeviceUpgradeInfo);
                            emitter.onComplete();
                        }
                        return;
                    } else {
                        checkingFirmwareOta = true;
                        // Worked example: a normal call made 4 seconds after the last request gets
                        // code -109 back instead of null. Nothing is saved, the finally below
                        // posts the cached info, and the Completable completes.
                        DeviceUpgradeInfo deviceUpgradeInfo = getUpgradeInfoFromServer(forceUpdate ? 0L : kCacheInterval);
                        // The helper returns error objects rather than null for its own refusals.
                        // Null here can only come from an OK response whose data is null.
                        if(deviceUpgradeInfo == null){
                            DeviceLogger.info("【OTA - 检查更新】null = removeDeviceUpgradeInfo ==");
                            removeDeviceUpgradeInfoCache();
                            notifyDeviceUpgradeInfoUpdate(null);
                            emitter.onError(new Exception());
                            checkingFirmwareOta = false;
                            return;
                        } else {
                            checkingFirmwareOta = false;
                            // -111 comes back when the device firmware version cannot be read.
                            // After 2 seconds a fresh device is fetched with a 30 second limit and
                            // stored in DeviceConnectManager. This Completable errors at once and
                            // does not wait for that refresh.
                            if(deviceUpgradeInfo.code == -111){
                                DeviceLogger.info("【OTA - 检查更新】version error=retry=DeviceUpgradeManager");
                                Observable.timer(2000, TimeUnit.MILLISECONDS)
                                        .subscribeOn(Schedulers.io())
                                        .flatMapSingle(aLong ->
                                                DeviceManager.getConnectDevice()
                                                        .timeout(30, TimeUnit.SECONDS, Schedulers.io())
                                        ).observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(
                                                connectDevice -> {
                                                    DeviceLogger.info("【OTA - 检查更新】DeviceUpgradeManager=reset=ConnectDevice ==" + connectDevice);
                                                    DeviceConnectManager.setConnectDevice(connectDevice);
                                                },
                                                throwable -> {
                                                    DeviceLogger.info("【OTA - 检查更新】reset ConnectDevice error");
                                                }
                                        );
                                emitter.onError(new Exception());
                                return;
                            } else if(deviceUpgradeInfo.code == 0){
                                DeviceLogger.info("【OTA - 检查更新】开始保存ota信息");
                                saveDeviceUpgradeInfoCache(deviceUpgradeInfo);
                            }
                        }
                    }
                } finally {
                    // Runs on every exit of the inner try, including the early returns above.
                    // After the no-network or null paths clear the cache, this posts null again;
                    // on the other paths it posts whatever cached info is still usable.
                    DeviceLogger.info("【OTA - 检查更新】载入缓存数据...");
                    notifyDeviceUpgradeInfoUpdate(getAvailableCacheDeviceUpgradeInfo());
                }
                emitter.onComplete();
            } catch (Exception e) {
                // Also clears the flag when getUpgradeInfoFromServer throws, for example on a
                // non-OK response, so the next non-forced check can query again.
                checkingFirmwareOta = false;
                DeviceLogger.info("【OTA - 检查更新】失败", e);
                emitter.onError(e);
            } finally {
                DeviceLogger.info("【OTA - 检查更新】结束");
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * 上报ota过程信息
     */
    public static void uploadOTAData(int result, String message){
        // Builds one OtaLogRequest from the cached new version and the bound device, then posts it
        // asynchronously. The caller never waits, and send errors are only logged. In this file
        // every call passes result 0 with a short failure reason.
        DeviceUpgradeInfo deviceUpgradeInfo = null;
        OtaLogRequest otaLogRequest = new OtaLogRequest();
        try {
            // Null when no usable cached info exists or the cache says no upgrade is needed; the
            // new firmware version is then left unset.
            deviceUpgradeInfo = DeviceUpgradeManager.getAvailableCacheDeviceUpgradeInfo();
        } catch (Exception e){
            e.printStackTrace();
        }
        if(deviceUpgradeInfo!=null){
            // Formats as version and build in brackets, for example version "2.1.0" and build 15
            // give "2.1.0(15)".
            otaLogRequest.setNewFirmwareVersion(deviceUpgradeInfo.version+"(" +deviceUpgradeInfo.build+")" );
        }

        BindDevice bindDevice = DeviceBindManager.getBindDevice();
        if(bindDevice!=null){
            String version = FirmwareVersionUtils.extractV(bindDevice.firmwareVersion);
            Long build = FirmwareVersionUtils.extractB(bindDevice.firmwareVersion);

            otaLogRequest.setDeviceId(bindDevice.deviceId);
            otaLogRequest.setDeviceName(bindDevice.deviceName);
            otaLogRequest.setDeviceType(bindDevice.productCode);
            otaLogRequest.setOldFirmwareVersion(version+"(" +build+")");
            otaLogRequest.setDeviceMacAdress(bindDevice.deviceMac);
            otaLogRequest.setPhoneOs("Android");
            // Fallback name kept only when ResourceUtils throws.
            String appName = "DemoApp";
            try {
                appName = ResourceUtils.getAppNameString();
            } catch (Exception e){
                e.printStackTrace();
            }

            otaLogRequest.setAppName(appName);
            otaLogRequest.setPhoneOsVersion(Build.VERSION.RELEASE);
            otaLogRequest.setAppVersion(PackageHelper.INSTANCE.getMyPackageInfo().versionName);
            otaLogRequest.setSuccess(result);
            otaLogRequest.setFailedReason(message);

            DeviceLogger.info("【OTA - 更新】otaLogRequest=" + otaLogRequest, null);

            // Fire-and-forget: completion does nothing and failure is only logged, so OTA steps
            // continue whatever happens to this report.
            RetrofitClient.retrofit()
                    .create(DeviceRemote.class)
                    .postOtaInfo(otaLogRequest)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(() -> {}, throwable -> DeviceLogger.info("【OTA - 更新】otaLogRequest error", throwable));
        } else {
            DeviceLogger.info("【OTA - 更新】connectDevice==null", null);
        }
    }

    public static Observable<Float> upgrade() {
        return Observable.<Float>create(emitter -> {
            try {
                if (!NetworkUtil.isNetworkAvailable(Scaffold.getContext())) {
                    DeviceLogger.info("【OTA - 更新】失败 无网络", null);
                    throw new RequestFailException();
                }
                // Prefers cached info from an earlier check. Only when none passes verification
                // and the version comparison does it ask the server, with interval 0 so the time
                // gap is ignored.
                DeviceUpgradeInfo deviceUpgradeInfo = getAvailableCacheDeviceUpgradeInfo();
                if (deviceUpgradeInfo == null) {
                    deviceUpgradeInfo = getUpgradeInfoFromServer(0L);
                    // Unlike checkUpgradeInfo, this path does not save the fresh answer into the
                    // cache.
                    if (deviceUpgradeInfo == null || deviceUpgradeInfo.code != 0) {
                        DeviceLogger.info("【OTA - 更新】====接口返回数据====deviceUpgradeInfo====null", null);
                        throw new NodataException();
                    }
                } else {
                    DeviceLogger.info("【OTA - 更新】====使用缓存数据", null);
                }

                if(DeviceDifferenceManager.hasQJSFeature()) {
                    // Only the first firmware entry is downloaded on the Lordanix path. Any further
                    // entries are ignored.
                    if (deviceUpgradeInfo.firmwares != null && deviceUpgradeInfo.firmwares.size() > 0) {

                        //只请求一个固件，请求第一个
                        DeviceUpgradeInfo.Firmware firmware = deviceUpgradeInfo.firmwares.get(0);
                        //下载ota文件
                        qjsDownZipState.postValue(true);
                        // Blocks this io thread for the download, MD5 check and unzip. It returns
                        // absolute paths of the extracted regular files only.
                        ArrayList<String> filePaths = downloadLordanixOtaData(firmware, new FileDownloader.ProgressListener() {
                            @Override
                            public void onProgress(long downloadedBytes, long totalBytes, float progress) {
                                downLoadProgressData.postValue(progress);
                            }
                        });
                        qjsDownZipState.postValue(false);
                        DeviceLogger.info("【OTA - 更新】==== 下载解压zip完成; === ", null);
                        //封装DFUImagePath
                        ArrayList<DFUImagePath> cpuDatas = new ArrayList<>();
                        DFUImagePath diffCtrlDatapath = null;
                        DFUImagePath dfuCtrlDatapath = null;
                        DFUImagePath outDynDataPath = null;
                        DFUImagePath outRootDataPath = null;
                        // Each name is matched by prefix plus the ".bin" suffix, and a "diff_ctrl"
                        // name does not start with "ctrl", so those two never clash. The ctrl,
                        // diff_ctrl, outdyn and outroot slots keep the last matching file. Every
                        // hcpu, lcpu and patch file is appended in list order.
                        for (int i = 0; i < filePaths.size(); i++) {
                            String current = filePaths.get(i);
                            String currentFile = new File(current).getName();
                            if (currentFile.startsWith("ctrl") && currentFile.endsWith(".bin")) {
                                dfuCtrlDatapath = new DFUImagePath(current, null, -1);
                            }

                            if (currentFile.startsWith("diff_ctrl") && currentFile.endsWith(".bin")) {
                                diffCtrlDatapath = new DFUImagePath(current, null, -1);
                            }

                            if (currentFile.startsWith("hcpu") && currentFile.endsWith(".bin")) {
                                cpuDatas.add(new DFUImagePath(current, null, 0));
                            }

                            if (currentFile.startsWith("lcpu") && currentFile.endsWith(".bin")) {
                                cpuDatas.add(new DFUImagePath(current, null, 1));
                            }

                            if (currentFile.startsWith("patch") && currentFile.endsWith(".bin")) {
                                cpuDatas.add(new DFUImagePath(current, null, 4));
                            }

                            if (currentFile.startsWith("outdyn") && currentFile.endsWith(".bin")) {
                                outDynDataPath = new DFUImagePath(current, null, 5);
                            }

                            if (currentFile.startsWith("outroot") && currentFile.endsWith(".bin")) {
                                outRootDataPath = new DFUImagePath(current, null, 3);
                            }
                        }

                        DeviceLogger.info("【OTA - 更新】判断OTA哪种模式更新开始", null);
                        // A diff ctrl image takes priority over a full ctrl image. That path also
                        // needs the resource package, and the full ctrl, outdyn and outroot images
                        // are not added to it.
                        if (diffCtrlDatapath != null) {
                            //逻辑是如果存在差分ctrl
                            cpuDatas.add(diffCtrlDatapath);
                            DeviceLogger.info("【OTA - 更新】OTA业务逻辑开始===diffCtrlpath != null==差分", null);
                            if (deviceUpgradeInfo.resource != null && deviceUpgradeInfo.resource.url != null) {
                                if (!NetworkUtil.isNetworkAvailable(Scaffold.getContext())) {
                                    DeviceLogger.info("【OTA - 更新】失败 无网络", null);
                                    throw new RequestFailException();
                                }
                                File qjsDiffCacheDir = new File(Scaffold.getContext().getCacheDir(), "device/qjs_diff");
                                File qjsDiffCacheFile = new File(qjsDiffCacheDir, deviceUpgradeInfo.resource.name);

                                DeviceLogger.info("【OTA - 更新】OTA业务逻辑开始===diffCtrlpath != 下载resource==", null);
                                // Downloads without reporting into downLoadProgressData and holds
                                // the whole body in memory before the MD5 compare.
                                byte[] resourceByte = UploadFileUtils.downloadFile(UploadFileUtils.parsePath(deviceUpgradeInfo.resource.url)).blockingGet().array();
                                //校验md5
                                String serviceCtrlHash = DigestHelper.INSTANCE.md5().digestAsHexString(resourceByte);
                                DeviceLogger.info("【QJS - OTA - 读取更新包】文件下载完成：Size = " + resourceByte.length + ", MD5 = " + serviceCtrlHash);
                                // An empty expected MD5 is rejected before any comparison. Unlike
                                // the mismatch case below, no report is uploaded.
                                if (TextUtils.isEmpty(deviceUpgradeInfo.resource.md5)) {
                                    DeviceLogger.info("【OTA - 更新】失败 读取更新包】拆分，MD5为空", null);
                                    emitter.onError(null);
                                    return;
                                }
                                // The hex comparison ignores case, so "AB12" and "ab12" match.
                                if (!serviceCtrlHash.equalsIgnoreCase(deviceUpgradeInfo.resource.md5)) {
                                    DeviceLogger.info("【OTA - 更新】失败 读取更新包】数据检验未通过", null);
                                    emitter.onError(null);
                                    uploadOTAData(0, "resource md5 check error");
                                    return;
                                }
                                // The file is written only after verification, under the
                                // resource's own name, and becomes the last entry of cpuDatas.
                                qjsDiffCacheDir.mkdirs();
                                FilesKt.writeBytes(qjsDiffCacheFile, resourceByte);

                                String zipFilePath = qjsDiffCacheFile.getPath();
                                DeviceLogger.info("【OTA - 更新】差分更新】zipFilePath === " + zipFilePath, null);
                                //差分资源包
                                cpuDatas.add(new DFUImagePath(zipFilePath, null, -2));
                            } else {
                                DeviceLogger.info("【OTA - 更新】差分更新】resource === null==置空缓存，下次进来重新走网络请求", null);
                                emitter.onError(null);
                                return;
                            }
                            DeviceLogger.info("【OTA - 更新】OTA业务逻辑开始=== start ===startActionDFUNand", null);
                            // On the Lordanix path the Observable completes without emitting any
                            // value. Download progress goes through downLoadProgressData. The
                            // transfer itself is left to whoever handles the OtaEvent posted
                            // below, after HAS_FINISH_UPGRADE is set to true.
                            emitter.onComplete();
                            SM.spSaveBoolean(Scaffold.getContext(), HAS_FINISH_UPGRADE, true);
                            DeviceLogger.info("【OTA - 更新】=====SM.spSaveBoolean===true", null);
                            EventBus.getDefault().post(new OtaEvent(cpuDatas));
                            return;
                        } else if (dfuCtrlDatapath != null) {
                            // Full-image order: CPU images first, then ctrl, then outdyn and
                            // outroot when present.
                            cpuDatas.add(dfuCtrlDatapath);
                            if (outDynDataPath != null) {
                                cpuDatas.add(outDynDataPath);
                            }
                            if (outRootDataPath != null) {
                                cpuDatas.add(outRootDataPath);
                            }
                        } else {
                            // Neither ctrl kind was extracted, so the OTA stops here without a
                            // report to the server.
                            DeviceLogger.info("【OTA - 更新】失败= diffCtrlpath == null", null);
                            emitter.onError(null);
                            return;
                        }
                        // On this DFU path the cached info is not removed, unlike the SDK path's
                        // completion below.
                        emitter.onComplete();
                        SM.spSaveBoolean(Scaffold.getContext(), HAS_FINISH_UPGRADE, true);
                        DeviceLogger.info("【OTA - 更新】=====SM.spSaveBoolean===true", null);
                        EventBus.getDefault().post(new OtaEvent(cpuDatas));
                    } else {
                        // Reached when the firmware list is null or empty.
                        DeviceLogger.info("【OTA - 更新】失败", null);
                        emitter.onError(null);
                    }
                } else {
                    DeviceLogger.info("【OTA - 更新】非思澈平台开始...");
                    DeviceLogger.info("【OTA - 更新】将用于更新的版本信息：" + deviceUpgradeInfo);
                    qjsDownZipState.postValue(true);
                    // Downloads every firmware in list order on this thread. One MD5 failure
                    // throws and discards the whole list.
                    List<OtaData> otaDatas = downloadOtaDatas(deviceUpgradeInfo.firmwares);
                    qjsDownZipState.postValue(false);
                    DeviceLogger.info("【OTA - 更新】数据准备完成：Size = " + otaDatas.size());
                    // The create emitter stays open until the SDK stream ends, and every Float the
                    // SDK emits is forwarded. Only on SDK completion is the cached info removed
                    // and null posted, so a failed transfer keeps the cache for a retry.
                    DeviceSDKProxy.ota(otaDatas)
                            .subscribe(
                                    value -> emitter.onNext(value),
                                    throwable -> {
                                        DeviceLogger.info("【OTA - 更新】SDK处理失败", throwable);
                                        emitter.onError(throwable);
                                    },
                                    () -> {
                                        DeviceLogger.info("【OTA - 更新】SDK处理完成");
                                        removeDeviceUpgradeInfoCache();
                                        notifyDeviceUpgradeInfoUpdate(null);
                                        emitter.onComplete();
                                    });
                }

            } catch (Exception e) {
                qjsDownZipState.postValue(false);
                DeviceLogger.info("【OTA - 更新】失败", e);
                emitter.onError(e);
            }
        }).doOnComplete(() -> {
            DeviceLogger.info("【OTA - 更新】结束");
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Pre-flight check only: it emits no values and always asks the server with interval 0,
     * skipping the gap test but still rewriting the check timestamp. The answer is neither cached
     * nor posted. It completes when the code is 0 and, on QJS devices, a resource package is
     * present.
     */
    public static Observable<Float> upgradeNew() {

        return Observable.<Float>create(emitter -> {
            try {
                if (!NetworkUtil.isNetworkAvailable(Scaffold.getContext())) {
                    DeviceLogger.info("【OTA - 更新】check==失败 无网络", null);
                    throw new RequestFailException();
                }
                DeviceLogger.info("【OTA - 更新】check==OTA开始，重新请求接口");
                DeviceUpgradeInfo deviceUpgradeInfo = getUpgradeInfoFromServer(0L);
                if (deviceUpgradeInfo == null || deviceUpgradeInfo.code != 0) {
                    DeviceLogger.info("【OTA - 更新】===check===接口返回数据====deviceUpgradeInfo====" + deviceUpgradeInfo, null);
                    throw new NodataException();
                }
                DeviceLogger.info("【OTA - 更新】check==服务器接口响应解析结果：" + deviceUpgradeInfo);
                // The Lordanix path also needs the resource package to be present.
                if(deviceUpgradeInfo.resource==null && DeviceDifferenceManager.hasQJSFeature()){
                    DeviceLogger.info("【OTA - 更新】思澈平台 =check=====接口返回数据====deviceUpgradeInfo.resource====null", null);
                    throw new NodataException();
                }
                emitter.onComplete();
            } catch (Exception e) {
                DeviceLogger.info("【OTA - 更新】check==失败", e);
                emitter.onError(e);
            }
        }).doOnComplete(() -> {
            DeviceLogger.info("【OTA - 更新】check==结束");
        }).subscribeOn(Schedulers.io());

    }

    /**
     * Returns error objects rather than null for no device (-101), a request too soon (-109) and
     * an unreadable version (-111). A non-OK response clears the cache, posts null and throws.
     * Otherwise it returns the response data, which may itself be null. The call blocks on the
     * network, so callers run it on io.
     */
    private static DeviceUpgradeInfo getUpgradeInfoFromServer(long cacheInterval) throws Exception {
        DeviceLogger.info("【OTA - 检查更新】getUpgradeInfoFromServer 开始...: " + cacheInterval);
        ConnectDevice connectDevice = DeviceConnectManager.getConnectDevice();
        if (connectDevice == null) {
            DeviceLogger.info("【OTA - 检查更新】getUpgradeInfoFromServer connectDevice 空的，返回null");
            return DeviceUpgradeInfo.error(-101);
        }
        if (cacheInterval > 0) {
            // A missing JSON object or key reads as 0.
            long lastCheckUpgradeInfoTime = DeviceCacheUtils.getOnJSONObject(CK_NEW_FIRMWARE, json -> {
                if (json != null && json.has(JSON_KEY_LAST_CHECK_UPGRADE_INFO_TIME)) {
                    return json.optLong(JSON_KEY_LAST_CHECK_UPGRADE_INFO_TIME);
                } else {
                    return 0L;
                }
            });
            if (!DateUtils.isOuterIntervalFromNow(cacheInterval, lastCheckUpgradeInfoTime)) {
                DeviceLogger.info("【OTA - 检查更新】getUpgradeInfoFromServer 不满足时间间隔限制，返回null");
                return DeviceUpgradeInfo.error(-109);
            }
        }
        // The timestamp is saved before the request is sent, so a request that fails or throws
        // still starts a new interval.
        DeviceCacheUtils.setOnJSONObject(CK_NEW_FIRMWARE, json -> {
            json.put(JSON_KEY_LAST_CHECK_UPGRADE_INFO_TIME, System.currentTimeMillis());
            return json.toString();
        });
        String version = FirmwareVersionUtils.extractV(connectDevice.firmwareVersion);
        Long build = FirmwareVersionUtils.extractB(connectDevice.firmwareVersion);
        DeviceLogger.info("【OTA - 检查更新】getUpgradeInfoFromServer 版本号：" + version + ",build: " + build);
        //版本号解析失败时返回错误码 -111
        if(version==null){
            return DeviceUpgradeInfo.error(-111);
        }
        Map<String, Object> requestBody = DeviceRemote.upgradesRequestBody(version, connectDevice.deviceType, build, connectDevice.deviceId);
        DeviceLogger.info("【OTA - 检查更新】getUpgradeInfoFromServer 服务器接口请求参数：" + requestBody);
        RemoteResponse remoteResponse = RetrofitClient.retrofit()
                .create(DeviceRemote.class)
                .upgrades(requestBody)
                .blockingGet();
        DeviceLogger.info("【OTA - 检查更新】服务器接口响应：" + remoteResponse);
        if (!remoteResponse.isOk()) {
            DeviceLogger.info("【OTA - 检查更新】null =! remoteResponse.isOk()==");
            removeDeviceUpgradeInfoCache();
            notifyDeviceUpgradeInfoUpdate(null);
            throw new RemoteResponseException(remoteResponse);
        }
        // The cast relies on the upgrades call producing DeviceUpgradeInfo data. Callers then
        // branch on its code.
        return (DeviceUpgradeInfo) remoteResponse.getData();
    }

    /**
     * The zip is cached under device/qjs, named by its expected MD5, and extracted into the same
     * directory. Extracted files therefore sit beside the zip and overwrite earlier files of the
     * same name.
     */
    private static ArrayList<String> downloadLordanixOtaData(DeviceUpgradeInfo.Firmware firmware, FileDownloader.ProgressListener progressListener) throws Exception {
        DeviceLogger.info("【QJS - OTA - 读取更新包】开始读取更新包：url = " + firmware.url + ", md5 = " + firmware.md5);
        File qjsCacheDir = new File(Scaffold.getContext().getCacheDir(), "device/qjs");
        File qjsCacheFile = new File(qjsCacheDir, firmware.md5);
        byte[] data = null;
        data = FileDownloader.downloadFile(UploadFileUtils.parsePath(firmware.url),progressListener).blockingGet().array();
        //校验md5
        String ctrlHash = DigestHelper.INSTANCE.md5().digestAsHexString(data);
        DeviceLogger.info("【QJS - OTA - 读取更新包】文件下载完成：Size = " + data.length + ", MD5 = " + ctrlHash);
        // A mismatch is reported with result 0 and thrown before anything is written to disk.
        if (!ctrlHash.equalsIgnoreCase(firmware.md5)) {
            DeviceLogger.info("【QJS - OTA - 读取更新包】数据检验未通过");
            uploadOTAData(0, "bin md5 check error");
            throw new IllegalStateException("Invalid Data");
        }
        qjsCacheDir.mkdirs();
        FilesKt.writeBytes(qjsCacheFile, data);

        //本地解压缩
        return unzip(qjsCacheFile.getPath(), qjsCacheDir.getPath());
    }

    /**
     * Extracts each entry under destDirPath and returns absolute paths of regular files in archive
     * order. Directory entries are created but not listed, and existing files with the same name
     * are overwritten. Any failure is reported to the server and rethrown.
     */
    public static ArrayList<String> unzip(String zipFilePath, String destDirPath) throws Exception {
        ArrayList<String> filePaths = new ArrayList<>();
        ZipInputStream zis = null;
        FileInputStream fis = null;

        try {
            // 确保目标目录存在
            File destDir = new File(destDirPath);
            if (!destDir.exists()) {
                destDir.mkdirs();
            }

            fis = new FileInputStream(zipFilePath);
            zis = new ZipInputStream(fis);

            byte[] buffer = new byte[1024];
            ZipEntry zipEntry = zis.getNextEntry();

            while (zipEntry != null) {
                String fileName = zipEntry.getName();
                File newFile = new File(destDirPath + File.separator + fileName);
                // 拒绝解压到目标目录之外的条目
                String canonicalDest = destDir.getCanonicalPath();
                String canonicalEntry = newFile.getCanonicalPath();
                if (!canonicalEntry.equals(canonicalDest) && !canonicalEntry.startsWith(canonicalDest + File.separator)) {
                    throw new IllegalStateException("Invalid zip entry: " + fileName);
                }

                if (zipEntry.isDirectory()) {
                    newFile.mkdirs();
                } else {
                    File parentDir = newFile.getParentFile();
                    if (parentDir != null && !parentDir.exists()) {
                        boolean created = parentDir.mkdirs();
                        if (created) {
                            Log.d("unzip", "目录创建成功: " + parentDir.getPath());
                        } else {
                            Log.d("unzip", "目录创建失败（可能已存在）");
                        }
                    }

                    try (FileOutputStream fos = new FileOutputStream(newFile)) {
                        int len;
                        // read returns -1 at the end of the current entry, which ends the copy for
                        // this entry only. The same buffer is reused for every entry.
                        while ((len = zis.read(buffer)) > 0) {
                            fos.write(buffer, 0, len);
                        }
                    } catch (Exception e) {
                        DeviceLogger.info("【QJS - OTA - unzip--catch1" + e);
                        uploadOTAData(0, "unzip file error1");
                        throw e;
                    }
                    filePaths.add(newFile.getAbsolutePath());
                }
                zipEntry = zis.getNextEntry();
            }
        } catch (Exception e) {
            DeviceLogger.info("【QJS - OTA - unzip--catch2" + e);
            uploadOTAData(0, "unzip file error2");
            throw e;
        } finally {
            // close sits in the finally of closeEntry, so the zip stream is closed even when
            // closeEntry throws.
            if (zis != null) {
                try {
                    zis.closeEntry();
                } finally {
                    zis.close();
                }
            }
            if (fis != null) {
                fis.close();
            }
        }
        return filePaths;
    }


    /**
     * Requires non-null info with at least one firmware entry; version fields are not checked
     * here.
     */
    private static boolean verifyDeviceUpgradeInfo(DeviceUpgradeInfo deviceUpgradeInfo) {
        return deviceUpgradeInfo != null &&
                deviceUpgradeInfo.firmwares != null &&
                !deviceUpgradeInfo.firmwares.isEmpty();
    }

    /**
     * True only when the new version is higher. Equal strings, including both null, compare
     * builds. Otherwise both are split on dots, part counts must match, and the first differing
     * part is compared as integers. Example: "1.2.3" against "1.10.0" compares 2 with 10 and
     * returns true, while "1.2" against "1.2.1" returns false. Any exception, such as a null build
     * or a non-numeric part, gives false.
     */
    public static boolean canUpgrade(String currentFW, Long curBuild, String newFW, Long newBuild) {
        try {
            if (Objects.equals(currentFW, newFW)) {
                //大版本、小版本、系统versionBuild，相同的情况下
                return curBuild < newBuild;
            }
            String[] curVerArr = currentFW.split("\\.");
            String[] newVerArr = newFW.split("\\.");
            if (curVerArr.length != newVerArr.length) {
                return false;
            }
            for (int i = 0; i < curVerArr.length; i++) {
                if (Objects.equals(curVerArr[i], newVerArr[i])) {
                    continue;
                }
                return Integer.parseInt(curVerArr[i]) < Integer.parseInt(newVerArr[i]);
            }
            // Reached only when every split part matches although the strings differ. For example,
            // "1.2." against "1.2" splits the same, since split drops trailing empty strings. The
            // exception is caught below and gives false.
            throw new IllegalStateException("[" + currentFW + "," + curBuild + "," + newFW + "," + newBuild + "]");
        } catch (Exception e) {
            DeviceLogger.info("【OTA - 版本比较】异常", e);
            return false;
        }
    }

    /**
     * Returns an empty list for a null or empty input. Otherwise each firmware owns an equal share
     * of the overall progress range.
     */
    private static List<OtaData> downloadOtaDatas(List<DeviceUpgradeInfo.Firmware> firmwares) throws Exception {
        List<OtaData> otaDatas = new ArrayList<>();
        if (firmwares != null && !firmwares.isEmpty()) {
            final int count = firmwares.size();
            final float percent = 1F / firmwares.size();
            for(int i=0;i<firmwares.size();i++)  {
                DeviceUpgradeInfo.Firmware e = firmwares.get(i);
                // valueOf throws for a type name not declared in OtaDataType, failing the whole
                // list before later entries download.
                OtaDataType type = OtaDataType.valueOf(e.type);
                int finalVal = i;
                byte[] data = downloadOtaData(e.url, e.md5, new FileDownloader.ProgressListener() {
                    @Override
                    public void onProgress(long downloadedBytes, long totalBytes, float progress) {
                        // With two firmwares, percent is 0.5. The second file at progress 0.4
                        // posts 0.4 / 2 + 0.5 * 1 = 0.7.
                        downLoadProgressData.postValue((progress / count) + (percent * finalVal));
                    }
                });
                OtaData otaData = new OtaData(type, data);
                otaDatas.add(otaData);
            }
        }
        return otaDatas;
    }

    private static byte[] downloadOtaData(String url, String md5, FileDownloader.ProgressListener progressListener) throws Exception {
        DeviceLogger.info("【OTA - 读取更新包】开始读取更新包：url = " + url + ", md5 = " + md5);
        File firmwareCacheDir = new File(Scaffold.getContext().getCacheDir(), "device/firmwares");
        File firmwareCacheFile = new File(firmwareCacheDir, md5);
        // Only registers deletion at normal VM exit. The bytes returned are the in-memory download
        // and are never read back from this file.
        firmwareCacheFile.deleteOnExit();

        byte[] data = FileDownloader.downloadFile(UploadFileUtils.parsePath(url),progressListener).blockingGet().array();
        String ctrlHash = DigestHelper.INSTANCE.md5().digestAsHexString(data);
        DeviceLogger.info("【OTA - 读取更新包】文件下载完成：Size = " + data.length + ", MD5 = " + ctrlHash);
        if (!ctrlHash.equalsIgnoreCase(md5)) {
            DeviceLogger.info("【OTA - 读取更新包】数据检验未通过");
            uploadOTAData(0, "bin md5 check error");
            throw new IllegalStateException("Invalid Data");
        }
        firmwareCacheDir.mkdirs();
        FilesKt.writeBytes(firmwareCacheFile, data);
        // The length logged is read from the file just written, so it confirms the on-disk copy.
        DeviceLogger.info("【OTA - 读取更新包】数据缓存成功：[Size = " + firmwareCacheFile.length() + "]" + firmwareCacheFile);
        return data;
    }

    /**
     * Returns cached info only when a device is connected, the entry has a non-empty firmware
     * list, and canUpgrade finds the cached version newer than the device firmware; otherwise it
     * returns null. On an exception it returns whatever had been parsed so far, possibly null,
     * without those checks.
     */
    public static DeviceUpgradeInfo getAvailableCacheDeviceUpgradeInfo() {
        ConnectDevice connectDevice = DeviceConnectManager.getConnectDevice();
        if (connectDevice == null) {
            return null;
        }
        DeviceUpgradeInfo deviceUpgradeInfo = null;
        try {
            deviceUpgradeInfo = DeviceCacheUtils.getOnJSONObject(CK_NEW_FIRMWARE, json -> {
                if (json != null && json.has(JSON_KEY_DEVICE_UPGRADE_INFO)) {
                    JSONObject jsonObject = json.optJSONObject(JSON_KEY_DEVICE_UPGRADE_INFO);
                    if(jsonObject!=null){
                        return DeviceUpgradeInfo.fromJsonObject(jsonObject);
                    } else {
                        return null;
                    }
                } else {
                    return null;
                }
            });
            if (deviceUpgradeInfo == null) {
                return null;
            }
            if (!verifyDeviceUpgradeInfo(deviceUpgradeInfo)) {
                return null;
            }
            boolean canUpgrade = canUpgrade(
                    FirmwareVersionUtils.extractV(connectDevice.firmwareVersion),
                    FirmwareVersionUtils.extractB(connectDevice.firmwareVersion),
                    deviceUpgradeInfo.version,
                    deviceUpgradeInfo.build);
            if (canUpgrade) {
                return deviceUpgradeInfo;
            } else {
                DeviceLogger.info("【OTA - 读取缓存】判定为不需要更新");
                return null;
            }
        } catch (Exception e) {
            Log.e("DeviceUpgradeManager", "getCacheDeviceUpgradeInfo: ", e);
            e.printStackTrace();
            return deviceUpgradeInfo;
        }

    }

    /**
     * postValue lets any thread call this, and LiveData hands observers only the latest of several
     * rapid posts. Null means no upgrade to offer.
     */
    public static void notifyDeviceUpgradeInfoUpdate(DeviceUpgradeInfo deviceUpgradeInfo) {
        try {
            DeviceLogger.info("【OTA - 检查更新】设置更新状态：" + deviceUpgradeInfo);
            deviceUpgradeInfoMutableLiveData.postValue(deviceUpgradeInfo);
            DeviceLogger.info("【OTA - 检查更新】设置更新状态 -> 成功");
        } catch(Exception e) {
            DeviceLogger.error("【OTA - 检查更新】设置更新状态 -> 失败", e);
        }
    }

    /**
     * A read-modify-write of the same JSON object, which keeps the check timestamp. Exceptions
     * reach the catch in checkUpgradeInfo.
     */
    private static void saveDeviceUpgradeInfoCache(DeviceUpgradeInfo deviceUpgradeInfo) throws Exception {
        DeviceCacheUtils.setOnJSONObject(CK_NEW_FIRMWARE, json -> {
            json.put(JSON_KEY_DEVICE_UPGRADE_INFO, DeviceUpgradeInfo.toJsonObject(deviceUpgradeInfo));
            return json.toString();
        });
    }

    /**
     * Removes only the upgrade info key, so the stored timestamp survives and the time gap still
     * applies. Failures are logged, not thrown, so callers can use it on error paths.
     */
    public static void removeDeviceUpgradeInfoCache() {
        try {
            DeviceCacheUtils.setOnJSONObject(CK_NEW_FIRMWARE, json -> {
                json.remove(JSON_KEY_DEVICE_UPGRADE_INFO);
                return json.toString();
            });
        } catch (Exception e) {
            DeviceLogger.info("【OTA - 删除缓存】catch error", e);
        }
    }
}
