/*
 * Moves HRV records between the device, a local database and a remote service. sync stores records
 * read from the device, asks the device to delete them, then calls upload, which posts every
 * stored record not yet marked uploaded and marks them once the post succeeds. load and load2
 * first emit what the database holds for a time span. Then, unless the span's key is already
 * recorded in DeviceManager, they fetch the span remotely, insert it, emit the re-read rows and
 * record the key. Each public method blocks on the io scheduler and reports failures through its
 * emitter.
 */
package com.prisavan.module_service.device_manager;

import com.prisavan.module_service.bean.DeviceHRV;
import com.prisavan.module_service.bean.User;
import com.prisavan.module_service.core.SecurityContextHolder;
import com.prisavan.module_service.core.db.DatabaseManager;
import com.prisavan.module_service.core.http.RemoteListResponse;
import com.prisavan.module_service.core.http.RemoteResponse;
import com.prisavan.module_service.core.http.RetrofitClient;
import com.prisavan.module_service.dao.remote.HRVRemote;
import com.prisavan.module_service.device_bean.BindDevice;
import com.prisavan.module_service.util.DateUtils;
import com.prisavan.module_service.util.DeviceLogger;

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

public class DeviceHRVManager {
    /**
     * Process-wide guard that lets one upload run at a time; a concurrent caller fails with
     * DeviceBusyException instead of waiting.
     */
    private static final AtomicBoolean HRVDataSyncing = new AtomicBoolean(false);

    /**
     * Rows are written before the device is asked to delete them, so a failed write throws out of
     * blockingAwait before delHrv runs and the device keeps its copy. An empty list skips both
     * steps but still uploads, which retries rows left unuploaded earlier. delHrv fails after 30
     * seconds, and an upload already in progress makes sync fail with DeviceBusyException.
     */
    public static Completable sync(List<DeviceHRV> HRVDets) {
        return Completable.create(emitter -> {
            try {
                DeviceLogger.info("HRVM sync");
                if (!HRVDets.isEmpty()) {
                    DeviceLogger.info("HRVM save db");
                    saveToDatabase(HRVDets, true).blockingAwait();
                    DeviceLogger.info("HRVM delHrv");
                    DeviceSDKProxy.delHrv().timeout(30, TimeUnit.SECONDS).blockingAwait();
                }
                DeviceLogger.info("HRVM upload");
                upload().blockingAwait();
                emitter.onComplete();
            } catch (Exception e) {
                emitter.onError(e);
            } finally {
                DeviceLogger.info("HRVM sync end");
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Same flow as load, but it fetches through downloadV2 with s. When nothing is stored it emits
     * an empty list, so the first onNext always comes before any network call. A missing user or
     * bound device ends with IllegalStateException before any query.
     */
    public static Observable<List<DeviceHRV>> load2(long startHRV, long endHRV, String s) {
        return Observable.<List<DeviceHRV>>create(emitter -> {
            try {
                User user = SecurityContextHolder.getUser();
                if (user == null) {
                    throw new IllegalStateException("HRVM user null");
                }
                BindDevice bindDevice = DeviceBindManager.getBindDevice();
                if (bindDevice == null) {
                    throw new IllegalStateException("HRVM bindDevice null");
                }
                // While this is true the remote fetch runs; it becomes false only when
                // DeviceManager.skipLoad reports this key as already loaded.
                boolean skip = true;
                List<DeviceHRV> fbs = DatabaseManager.database()
                        .hrvLocal()
                        .select(
                                user.id, user.userInfoId,
                                bindDevice.deviceId,
                                startHRV, endHRV
                        )
                        .blockingGet();
                if (!fbs.isEmpty()) {
                    emitter.onNext(sortAndFilter(fbs));
                } else {
                    emitter.onNext(new ArrayList<>());
                }
                // 先预先判断是否跳过接口调用，如果需要则不再发起请求
                String loadContent = user.id + bindDevice.deviceId + startHRV + endHRV;
                if (DeviceManager.skipLoad(DeviceManager.CK_HRV_LOAD_SKIP, loadContent)) {
                    skip = false;
                    DeviceLogger.info("HRVM skipLoad：" + loadContent);
                }
                if (skip) {
                    downloadV2(bindDevice.deviceId, startHRV, endHRV, s).blockingAwait();
                    fbs = DatabaseManager.database()
                            .hrvLocal()
                            .select(
                                    user.id, user.userInfoId,
                                    bindDevice.deviceId,
                                    startHRV, endHRV
                            )
                            .blockingGet();
                    if (!fbs.isEmpty()) {
                        emitter.onNext(sortAndFilter(fbs));
                    }
                    // Reached only after the download and re-query succeeded; any failure throws
                    // first and leaves the key unrecorded, so the span is fetched again next time.
                    DeviceManager.makeSkipLoad(DeviceManager.CK_HRV_LOAD_SKIP, loadContent);
                }
                emitter.onComplete();
            } catch (Exception e) {
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Emits the cached rows only if there are any. Then, when the span is not marked loaded, it
     * emits a second full list read back after the download; each emission replaces the previous
     * one rather than adding to it.
     */
    public static Observable<List<DeviceHRV>> load(long st, long et) {
        return Observable.<List<DeviceHRV>>create(emitter -> {
            try {
                User user = SecurityContextHolder.getUser();
                if (user == null) {
                    throw new IllegalStateException("HRVM load user null");
                }
                BindDevice bindDevice = DeviceBindManager.getBindDevice();
                if (bindDevice == null) {
                    throw new IllegalStateException("HRVM load bindDevice null");
                }
                List<DeviceHRV> bs = DatabaseManager.database()
                        .hrvLocal()
                        .select(
                                user.id, user.userInfoId,
                                bindDevice.deviceId,
                                st, et
                        )
                        .blockingGet();
                if (!bs.isEmpty()) {
                    emitter.onNext(sortAndFilter(bs));
                }
                // 先预先判断是否跳过接口调用，如果需要则不再发起请求
                String loadContent = user.id + bindDevice.deviceId + st + et;
                if (DeviceManager.skipLoad(DeviceManager.CK_HRV_LOAD_SKIP, loadContent)) {
                    DeviceLogger.info("HRVM load skipLoad: " + loadContent);
                } else {
                    download(bindDevice.deviceId, st, et).blockingAwait();
                    bs = DatabaseManager.database()
                            .hrvLocal()
                            .select(
                                    user.id, user.userInfoId,
                                    bindDevice.deviceId,
                                    st, et
                            )
                            .blockingGet();
                    if (!bs.isEmpty()) {
                        emitter.onNext(sortAndFilter(bs));
                    }
                    DeviceManager.makeSkipLoad(DeviceManager.CK_HRV_LOAD_SKIP, loadContent);
                }
                emitter.onComplete();
            } catch (Exception e) {
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Calls the original endpoint, turns a non-ok response into IllegalStateException carrying its
     * code, and plain-inserts the parsed rows (checkExist false) rather than going through
     * insertOrUpdate.
     */
    private static Completable download(String deviceId, long st, long et) {
        return Completable.create(emitter -> {
            try {
                RemoteListResponse<Map<String, Object>> res = RetrofitClient
                        .retrofit()
                        .create(HRVRemote.class)
                        .get(HRVRemote.getRequestBody(deviceId, st, et))
                        .blockingGet();
                if (!res.isOk()) {
                    throw new IllegalStateException("HRVM get error code = " + res.getCode());
                }
                List<Map<String, Object>> rows = res.getRows();
                saveToDatabase(HRVRemote.parseGetResponseBody(rows), false).blockingAwait();
                emitter.onComplete();
            } catch (Exception e) {
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * s picks the URL path through DateUtils.getTimeRangePath and also goes into the request body;
     * otherwise this works as download does.
     */
    private static Completable downloadV2(String deviceId, long st, long et, String s) {
        return Completable.create(emitter -> {
            try {
                RemoteListResponse<Map<String, Object>> res = RetrofitClient
                        .retrofit()
                        .create(HRVRemote.class)
                        .getV2(DateUtils.getTimeRangePath(s),
                                HRVRemote.getRequestBodyV2(deviceId, st, et, s))
                        .blockingGet();
                if (!res.isOk()) {
                    throw new IllegalStateException("HRVM getV2 error code = " + res.getCode());
                }
                List<Map<String, Object>> rows = res.getRows();
                saveToDatabase(HRVRemote.parseGetResponseBody(rows), false).blockingAwait();
                emitter.onComplete();
            } catch (Exception e) {
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Reads every row for the current user, user info and bound device that is not yet marked
     * uploaded, and posts them in one request. It then sets uploaded and writes them back with
     * insertOrUpdate so the mark persists. A failed post marks nothing, so those rows are sent
     * again on the next call; no rows means no request.
     */
    public static Completable upload() {
        return Completable.create(emitter -> {
            // only the caller that took the flag may release it
            boolean acquired = false;
            try {
                // A losing caller ends at once with DeviceBusyException rather than queuing.
                if (HRVDataSyncing.compareAndSet(false, true)) {
                    acquired = true;
                    DeviceLogger.info("HRVM upload start");
                    // A null user or bound device throws NullPointerException here; the catch
                    // reports it and finally still clears the flag, because acquired is already
                    // true.
                    long userId = SecurityContextHolder.getUser().id;
                    String userInfoId = SecurityContextHolder.getUser().userInfoId;
                    String deviceId = DeviceBindManager.getBindDevice().deviceId;
                    List<DeviceHRV> deviceHRVs = DatabaseManager.database().hrvLocal()
                            .selectNotUploaded(userId, userInfoId, deviceId)
                            .blockingGet();
                    DeviceLogger.info("HRVM selectNotUploaded userId=" + userId + ",deviceId=" + deviceId);
                    if (!deviceHRVs.isEmpty()) {
                        Map<String, Object> body = HRVRemote.postRequestBodyV2(deviceHRVs);
                        RemoteResponse res = RetrofitClient.retrofit().create(HRVRemote.class).postV2(body).blockingGet();
                        if (!res.isOk()) {
                            throw new IllegalStateException("HRVM postV2 error code = " + res.getCode());
                        }
                        for (DeviceHRV deviceHRV : deviceHRVs) {
                            deviceHRV.uploaded = true;
                        }
                        DeviceLogger.info("HRVM saveToDatabase");
                        saveToDatabase(deviceHRVs, true).blockingAwait();
                    }
                    emitter.onComplete();
                } else {
                    DeviceLogger.info("HRVM upload return");
                    emitter.onError(new DeviceBusyException());
                }
            } catch (Exception e) {
                DeviceLogger.info("HRVM upload error", e);
                emitter.onError(e);
            } finally {
                if (acquired) {
                    HRVDataSyncing.set(false);
                }
                DeviceLogger.info("HRVM upload end");
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * checkExist true uses insertOrUpdate, which serves where rows may already exist (device sync,
     * marking uploaded); false uses plain insert for downloaded rows. Null or empty input
     * completes without touching the database.
     */
    private static Completable saveToDatabase(List<DeviceHRV> deviceHRVs, boolean checkExist) {
        return Completable.create(emitter -> {
            try {
                if (deviceHRVs != null && !deviceHRVs.isEmpty()) {
                    if (checkExist) {
                        DatabaseManager.database()
                                .hrvLocal()
                                .insertOrUpdate(deviceHRVs)
                                .blockingAwait();
                    } else {
                        DatabaseManager.database()
                                .hrvLocal()
                                .insert(deviceHRVs)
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
    private static List<DeviceHRV> sortAndFilter(List<DeviceHRV> source) {
        Collections.sort(source, (b1, b2) -> {
            long tt1 = b1.time != null ? b1.time : 0;
            long tt2 = b2.time != null ? b2.time : 0;
            return Long.compare(tt2, tt1);
        });
        List<DeviceHRV> target = new ArrayList<>();
        Map<Long, DeviceHRV> cache = new HashMap<>();
        for (DeviceHRV b : source) {
            if (b.time != null) {
                DeviceHRV cb = cache.get(b.time);
                if (cb == null) {
                    target.add(b);
                    cache.put(b.time, b);
                }
            }
        }
        return target;
    }
}
