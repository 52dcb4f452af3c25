/*
 * Moves heart-rate records between the device, a local database, a remote service and Health
 * Connect. sync stores records read from the device and asks the device to delete them. Only when
 * the network is available does it run upload to post unuploaded rows and start uploadToFitness in
 * the background to push rows not yet synced to Health Connect. load and load2 first emit what the
 * database holds for a span, then, unless DeviceManager has the span's key recorded, fetch it
 * remotely, insert it, emit the re-read rows and record the key. Each public method works blocking
 * on the io scheduler and reports failures through its emitter.
 */
package com.prisavan.module_service.device_manager;

import com.prisavan.module_service.bean.DeviceHeartRate;
import com.prisavan.module_service.bean.User;
import com.prisavan.module_service.core.SecurityContextHolder;
import com.prisavan.module_service.core.db.DatabaseManager;
import com.prisavan.module_service.core.http.RemoteListResponse;
import com.prisavan.module_service.core.http.RemoteResponse;
import com.prisavan.module_service.core.http.RetrofitClient;
import com.prisavan.module_service.dao.remote.HeartRateRemote;
import com.prisavan.module_service.device_bean.BindDevice;
import com.prisavan.module_service.fitness.HealthConnectManager;
import com.prisavan.module_service.util.ConnectionTestUtils;
import com.prisavan.module_service.util.DateUtils;
import com.prisavan.module_service.util.DeviceLogger;
import com.cydetro.android.scaffold.app.Scaffold;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public class DeviceHeartRateManager {
    /**
     * Process-wide guard that lets one upload run at a time; a concurrent caller fails with
     * DeviceBusyException. uploadToFitness does not use it.
     */
    private static final AtomicBoolean hearRateDataSyncing = new AtomicBoolean(false);

    /**
     * Rows are saved before delHeartrates, so a failed write stops sync before the device deletes
     * its copy, and delHeartrates fails after 30 seconds. Without network, sync completes without
     * uploading; the rows stay unmarked for a later upload. With network, an upload already
     * running makes sync fail with DeviceBusyException.
     */
    public static Completable sync(List<DeviceHeartRate> heartRates) {
        return Completable.create(emitter -> {
            try {
                DeviceLogger.info("HRM sync");
                if (!heartRates.isEmpty()) {
                    DeviceLogger.info("HRM save db");
                    saveToDatabase(heartRates, true).blockingAwait();
                    DeviceLogger.info("HRM delHeartrates");
                    DeviceSDKProxy.delHeartrates().timeout(30, TimeUnit.SECONDS).blockingAwait();
                }
                DeviceLogger.info("HRM upload");
                if (ConnectionTestUtils.isNetworkAvailable(Scaffold.getContext())){
                    upload().blockingAwait();
                    // Fire-and-forget: sync completes without waiting for this, and its result
                    // never affects sync's outcome. Errors are logged by doOnError and then
                    // swallowed by the empty error consumer. It starts only after upload
                    // succeeded, since a failing upload throws out of blockingAwait first.
                    uploadToFitness().doOnError(it -> {
                        DeviceLogger.error("Heartrate uploadToFitness error", it);
                    }).subscribeOn(Schedulers.io())
                            .subscribe(() -> DeviceLogger.info("Heartrate uploadToFitness success"),
                                    it -> {
                                    });
                }

                emitter.onComplete();
            } catch (Exception e) {
                emitter.onError(e);
            } finally {
                DeviceLogger.info("HRM sync end");
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Emits the cached rows only if there are any. Then, when the span is not marked loaded, it
     * emits a second full list read back after the download; each emission replaces the previous
     * one.
     */
    public static Observable<List<DeviceHeartRate>> load(long startHR, long endHR) {
        return Observable.<List<DeviceHeartRate>>create(emitter -> {
            try {
                User user = SecurityContextHolder.getUser();
                if (user == null) {
                    throw new IllegalStateException("HRM user null");
                }
                BindDevice bindDevice = DeviceBindManager.getBindDevice();
                if (bindDevice == null) {
                    throw new IllegalStateException("HRM bindDevice null");
                }
                List<DeviceHeartRate> fbs = DatabaseManager.database()
                        .heartRateLocal()
                        .select(
                                user.id, user.userInfoId,
                                bindDevice.deviceId,
                                startHR, endHR
                        )
                        .blockingGet();
                if (!fbs.isEmpty()) {
                    emitter.onNext(sortAndFilter(fbs));
                }
                // 先预先判断是否跳过接口调用，如果需要则不再发起请求
                String loadContent = user.id + bindDevice.deviceId + startHR + endHR;
                if (DeviceManager.skipLoad(DeviceManager.CK_HEART_RATE_LOAD_SKIP, loadContent)) {
                    DeviceLogger.info("HRM load skipLoad：" + loadContent);
                } else {
                    download(bindDevice.deviceId, startHR, endHR).blockingAwait();
                    fbs = DatabaseManager.database()
                            .heartRateLocal()
                            .select(
                                    user.id, user.userInfoId,
                                    bindDevice.deviceId,
                                    startHR, endHR
                            )
                            .blockingGet();
                    if (!fbs.isEmpty()) {
                        emitter.onNext(sortAndFilter(fbs));
                    }
                    // Reached only after the download and re-query succeed; a failure throws first
                    // and leaves the key unrecorded, so the span is retried on the next call.
                    DeviceManager.makeSkipLoad(DeviceManager.CK_HEART_RATE_LOAD_SKIP, loadContent);
                }
                emitter.onComplete();
            } catch (Exception e) {
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Like load, but it fetches through downloadV2 with timeRange. A null timeRange throws
     * NullPointerException at the equals check, which is reported through onError after the cached
     * rows were emitted.
     */
    public static Observable<List<DeviceHeartRate>> load2(long startHR, long endHR, String timeRange) {
        return Observable.<List<DeviceHeartRate>>create(emitter -> {
            try {
                User user = SecurityContextHolder.getUser();
                if (user == null) {
                    throw new IllegalStateException("HRM user null");
                }
                BindDevice bindDevice = DeviceBindManager.getBindDevice();
                if (bindDevice == null) {
                    throw new IllegalStateException("HRM bindDevice null");
                }
                List<DeviceHeartRate> fbs = DatabaseManager.database()
                        .heartRateLocal()
                        .select(
                                user.id, user.userInfoId,
                                bindDevice.deviceId,
                                startHR, endHR
                        )
                        .blockingGet();
                if (!fbs.isEmpty()) {
                    emitter.onNext(sortAndFilter(fbs));
                }
                // 先预先判断是否跳过接口调用，如果需要则不再发起请求
                String loadContent = user.id + bindDevice.deviceId + startHR + endHR;
                if (DeviceManager.skipLoad(DeviceManager.CK_HEART_RATE_LOAD_SKIP, loadContent)) {
                    DeviceLogger.info("HRM load2 skipLoad：" + loadContent);
                } else {
                    // "last_monthly" is requested as "monthly"; any other value is passed through
                    // unchanged to build both the path and the body.
                    if(timeRange.equals("last_monthly")) {
                        downloadV2(bindDevice.deviceId, startHR, endHR, "monthly").blockingAwait();
                    }else{
                        downloadV2(bindDevice.deviceId, startHR, endHR, timeRange).blockingAwait();
                    }

                    fbs = DatabaseManager.database()
                            .heartRateLocal()
                            .select(
                                    user.id, user.userInfoId,
                                    bindDevice.deviceId,
                                    startHR, endHR
                            )
                            .blockingGet();
                    if (!fbs.isEmpty()) {
                        emitter.onNext(sortAndFilter(fbs));
                    }
                    DeviceManager.makeSkipLoad(DeviceManager.CK_HEART_RATE_LOAD_SKIP, loadContent);
                }
                emitter.onComplete();
            } catch (Exception e) {
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Calls the original endpoint, turns a non-ok response into IllegalStateException carrying its
     * code, and plain-inserts the parsed rows (checkExist false).
     */
    private static Completable download(String deviceId, long st, long et) {
        return Completable.create(emitter -> {
            try {
                RemoteListResponse<Map<String, Object>> res = RetrofitClient
                        .retrofit()
                        .create(HeartRateRemote.class)
                        .get(HeartRateRemote.getRequestBody(deviceId, st, et))
                        .blockingGet();
                if (!res.isOk()) {
                    throw new IllegalStateException("HRM get error code = " + res.getCode());
                }
                List<Map<String, Object>> rows = res.getRows();
                saveToDatabase(HeartRateRemote.parseGetResponseBody(rows), false).blockingAwait();
                emitter.onComplete();
            } catch (Exception e) {
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * timeRange picks the URL path through DateUtils.getTimeRangePath and also goes into the
     * request body; otherwise this works as download does.
     */
    private static Completable downloadV2(String deviceId, long st, long et, String timeRange) {
        return Completable.create(emitter -> {
            try {
                RemoteListResponse<Map<String, Object>> res = RetrofitClient.retrofit().create(HeartRateRemote.class)
                        .getV2(DateUtils.getTimeRangePath(timeRange), HeartRateRemote.getRequestBodyV2(deviceId, st, et, timeRange)).blockingGet();
                if (!res.isOk()) {
                    throw new IllegalStateException("HRM getV2 error code = " + res.getCode());
                }
                List<Map<String, Object>> rows = res.getRows();
                saveToDatabase(HeartRateRemote.parseGetResponseBody(rows), false).blockingAwait();
                emitter.onComplete();
            } catch (Exception e) {
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Reads every row for the current user, user info and bound device that is not yet marked
     * uploaded, and posts them in one request. It then sets uploaded and writes them back with
     * insertOrUpdate so the mark persists. A failed post marks nothing, so the rows are resent on
     * the next call; no rows means no request.
     */
    public static Completable upload() {
        return Completable.create(emitter -> {
            // only the caller that took the flag may release it
            boolean acquired = false;
            try {
                // A losing caller ends at once with DeviceBusyException rather than queuing.
                if (hearRateDataSyncing.compareAndSet(false, true)) {
                    acquired = true;
                    DeviceLogger.info("HRM upload start");
                    // A null user or bound device throws NullPointerException here; the catch
                    // reports it and finally still clears the flag, since acquired is already
                    // true.
                    long userId = SecurityContextHolder.getUser().id;
                    String userInfoId = SecurityContextHolder.getUser().userInfoId;
                    String deviceId = DeviceBindManager.getBindDevice().deviceId;
                    List<DeviceHeartRate> deviceHeartRates = DatabaseManager.database().heartRateLocal()
                            .selectNotUploaded(userId, userInfoId, deviceId)
                            .blockingGet();
                    DeviceLogger.info("HRM upload selectNotUploaded userId=" + userId + ",deviceId=" + deviceId);
                    if (!deviceHeartRates.isEmpty()) {
                        Map<String, Object> body = HeartRateRemote.postRequestBodyV2(deviceHeartRates);
                        RemoteResponse res = RetrofitClient.retrofit().create(HeartRateRemote.class).postV2(body).blockingGet();
                        if (!res.isOk()) {
                            throw new IllegalStateException("HRM upload postV2 error code = " + res.getCode());
                        }
                        for (DeviceHeartRate deviceHeartRate : deviceHeartRates) {
                            deviceHeartRate.uploaded = true;
                        }
                        saveToDatabase(deviceHeartRates, true).blockingAwait();
                    }
                    emitter.onComplete();
                } else {
                    DeviceLogger.info("HRM upload return");
                    emitter.onError(new DeviceBusyException());
                }
            } catch (Exception e) {
                DeviceLogger.info("HRM upload error", e);
                emitter.onError(e);
            } finally {
                if (acquired) {
                    hearRateDataSyncing.set(false);
                }
                DeviceLogger.info("HRM upload end");
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Pushes rows not yet synced to Health Connect (selectNotSyncGoogle) in one call. Only when
     * that call returns true does it set has_sync_google and write them back with insertOrUpdate.
     * A false result completes normally but marks nothing, so the same rows are offered again next
     * time. Unlike upload, it takes no guard flag.
     */
    public static Completable uploadToFitness() {
        return Completable.create(ioEmitter -> {
            try {
                DeviceLogger.info("HRM tf start");
                long userId = SecurityContextHolder.getUser().id;
                String userInfoId = SecurityContextHolder.getUser().userInfoId;
                String deviceId = DeviceBindManager.getBindDevice().deviceId;
                List<DeviceHeartRate> deviceSleeps = DatabaseManager.database().heartRateLocal()
                        .selectNotSyncGoogle(userId, userInfoId, deviceId)
                        .blockingGet();
                DeviceLogger.info("HRM tf selectNotSyncGoogle userId=" + userId + ",deviceId=" + deviceId);
                if (!deviceSleeps.isEmpty()) {
                    boolean pushResult = HealthConnectManager.Companion.getInstance().uploadHeartRate(deviceSleeps)
                            .blockingGet();
                    if (pushResult) {
                        DeviceLogger.info("HRM tf success");
                        for (DeviceHeartRate deviceHeartRate : deviceSleeps) {
                            deviceHeartRate.has_sync_google = true;
                        }
                        saveToDatabase(deviceSleeps, true).blockingAwait();
                    }
                }
                ioEmitter.onComplete();
            } catch (Exception e) {
                DeviceLogger.info("HRM tf upload error", e);
                ioEmitter.onError(e);
            } finally {
                DeviceLogger.info("HRM tf upload end");
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * checkExist true uses insertOrUpdate, which serves where rows may already exist (device sync,
     * marking uploaded or synced); false plain-inserts downloaded rows. Null or empty input
     * completes without touching the database.
     */
    private static Completable saveToDatabase(List<DeviceHeartRate> deviceHeartRates, boolean checkExist) {
        return Completable.create(emitter -> {
            try {
                if (deviceHeartRates != null && !deviceHeartRates.isEmpty()) {
                    if (checkExist) {
                        DatabaseManager.database().heartRateLocal()
                                .insertOrUpdate(deviceHeartRates)
                                .blockingAwait();
                    } else {
                        DatabaseManager.database().heartRateLocal()
                                .insert(deviceHeartRates)
                                .blockingAwait();
                    }
                }
                emitter.onComplete();
            } catch (Exception e) {
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Sorts source in place, newest first, with a null time counted as 0, then drops null-time
     * rows and keeps one row per time. Collections.sort is stable, so among equal times the
     * earlier input row wins: times [5, null, 9, 5] sort to [9, 5, 5, null] and yield [9, first
     * 5].
     */
    private static List<DeviceHeartRate> sortAndFilter(List<DeviceHeartRate> source) {
        Collections.sort(source, (b1, b2) -> {
            long tt1 = b1.time != null ? b1.time : 0;
            long tt2 = b2.time != null ? b2.time : 0;
            return Long.compare(tt2, tt1);
        });
        List<DeviceHeartRate> target = new ArrayList<>();
        Map<Long, DeviceHeartRate> cache = new HashMap<>();
        for (DeviceHeartRate b : source) {
            if (b.time != null) {
                DeviceHeartRate cb = cache.get(b.time);
                if (cb == null) {
                    target.add(b);
                    cache.put(b.time, b);
                }
            }
        }
        return target;
    }
}
