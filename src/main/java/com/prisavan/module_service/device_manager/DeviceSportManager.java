/*
 * Moves sport records from the watch into a local database, up to a remote server and on to Health
 * Connect, and reads them back for a time range. Device records come in through sync, which stores
 * them, clears them from the device, then uploads rows not yet sent to the server and, without
 * waiting, rows not yet sent to Health Connect. The load methods read the current user's and bound
 * device's rows from the database and emit them; load and load2 then may fetch the range from the
 * server, re-read and emit again. A skip key stored through DeviceManager stops the same range
 * being downloaded twice, and the uploaded and has_sync_google flags on each row track what has
 * been sent. Every method does blocking work inside a create block subscribed on the io scheduler.
 */
package com.prisavan.module_service.device_manager;

import com.prisavan.module_service.bean.DeviceSport;
import com.prisavan.module_service.bean.User;
import com.prisavan.module_service.core.SecurityContextHolder;
import com.prisavan.module_service.core.db.DatabaseManager;
import com.prisavan.module_service.core.http.RemoteListResponse;
import com.prisavan.module_service.core.http.RemoteResponse;
import com.prisavan.module_service.core.http.RetrofitClient;
import com.prisavan.module_service.dao.remote.SportRemote;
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

import me.goldze.mvvmhabit.http.NetworkUtil;

public class DeviceSportManager {
    /**
     * Process-wide guard so that only one upload body runs at a time; it is set by compareAndSet
     * in upload and cleared only by the call that set it.
     */
    private static final AtomicBoolean sportDataSyncing = new AtomicBoolean(false);

    /**
     * Completes only after the device rows are saved, the device is cleared and the server upload
     * has finished; any failure in those steps ends the stream with that error instead.
     */
    public static Completable sync(final List<DeviceSport> deviceSportList) {
        return Completable.<DeviceSport>create(e -> {
            try {
                DeviceLogger.info("SportM sync :" + deviceSportList.size());
                if (!deviceSportList.isEmpty()) {
                    DeviceLogger.info("SportM save db");
                    // Saving first means a failed insert throws before delSports runs, so records
                    // are not erased from the device unless they are already in the database.
                    saveToDatabase(deviceSportList, true).blockingAwait();
                    DeviceLogger.info("SportM delSports");
                    // A device that does not answer within 30 seconds makes blockingAwait throw,
                    // which skips the upload and reports the timeout through onError.
                    DeviceSDKProxy.delSports().timeout(30, TimeUnit.SECONDS).blockingAwait();
                }
                DeviceLogger.info("SportM upload");
                // With no network, the rows stay marked as not uploaded and are picked up by a
                // later upload call.
                if (ConnectionTestUtils.isNetworkAvailable(Scaffold.getContext())) {
                    upload().blockingAwait();
                    // Fire-and-forget: its errors are only logged, and sync completes without
                    // waiting for the Health Connect result.
                    uploadToFitness().doOnError(throwable -> DeviceLogger.error("Sport uploadToFitness error", throwable))
                            .subscribeOn(Schedulers.io()).subscribe(() -> DeviceLogger.info("Sport uploadToFitness success"), throwable -> {
                            });
                }
                e.onComplete();
            } catch (Exception ex) {
                e.onError(ex);
            } finally {
                DeviceLogger.info("SportM end");
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Emits cached rows first, if any, then the rows after a best-effort download, so subscribers
     * may receive one, two or, for an empty result, repeated lists. A null user or bound device
     * ends the stream with IllegalStateException.
     */
    public static Observable<List<DeviceSport>> load2(final long fromTime, final long toTime, final String timeRangeString) {
        return Observable.<List<DeviceSport>>create(e -> {
            try {
                User user = SecurityContextHolder.getUser();
                if (user == null) {
                    throw new IllegalStateException("SportM load2 user null");
                }
                BindDevice bindDevice = DeviceBindManager.getBindDevice();
                if (bindDevice == null) {
                    throw new IllegalStateException("SportM load2 bindDevice null");
                }

                // Local rows go out immediately so the screen can show them before any network
                // call.
                List<DeviceSport> deviceSportList = DatabaseManager.database().sportLocal().select(
                        user.id, user.userInfoId, bindDevice.deviceId,
                        fromTime, toTime).blockingGet();
                if (!deviceSportList.isEmpty()) {
                    deviceSportList = sortAndFilter(deviceSportList);
                    e.onNext(deviceSportList);
                }

                // user.id is numeric and deviceId a String, so the plus signs join the values as
                // text; id 7, device "AB", range 100 to 200 gives "7AB100200".
                String loadSkipKey = String.valueOf(user.id + bindDevice.deviceId + fromTime + toTime);
                if (DeviceManager.skipLoad(DeviceManager.CK_SPORT_LOAD_SKIP, loadSkipKey)) {
                    DeviceLogger.info("SportM load2  skipLoad：" + loadSkipKey);
                } else {
                    boolean downloaded = false;
                    // Without network the download is not tried, downloaded stays false, and the
                    // range is not marked, so the next call tries again.
                    if (NetworkUtil.isNetworkAvailable(Scaffold.getContext())) {
                        try {
                            // Download failures are swallowed. The rows are still re-read and
                            // emitted, but the range is marked as loaded only after a download.
                            downloadV2(bindDevice.deviceId, fromTime, toTime, timeRangeString).blockingAwait();
                            downloaded = true;
                        } catch (Exception ex) {
                            DeviceLogger.info("SportM load2  downloadV2：catch error");
                        }
                    }

                    deviceSportList = DatabaseManager.database().sportLocal().select(
                            user.id, user.userInfoId, bindDevice.deviceId,
                            fromTime, toTime).blockingGet();
                    if (!deviceSportList.isEmpty()) {
                        deviceSportList = sortAndFilter(deviceSportList);
                    }
                    // Unlike the first read, the result is emitted even when empty, so subscribers
                    // learn that the range now has no rows.
                    e.onNext(deviceSportList);
                    if (downloaded) {
                        DeviceManager.makeSkipLoad(DeviceManager.CK_SPORT_LOAD_SKIP, loadSkipKey);
                    }
                }
                // On the skip path with no local rows nothing has been emitted yet, so this sends
                // the single empty list.
                if (deviceSportList.isEmpty()) {
                    e.onNext(deviceSportList);
                }
                e.onComplete();
            } catch (Exception ex) {
                e.onError(ex);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Reads the local database only, never the server, and always emits exactly one list, an empty
     * one when no rows match, before completing.
     */
    public static Observable<List<DeviceSport>> loadAllDetailWeek(final long fromTime, final long toTime, final String timeRangeString) {
        return Observable.<List<DeviceSport>>create(e -> {
            try {
                User user = SecurityContextHolder.getUser();
                if (user == null) {
                    throw new IllegalStateException("SportM loadAll user null");
                }
                BindDevice bindDevice = DeviceBindManager.getBindDevice();
                if (bindDevice == null) {
                    throw new IllegalStateException("SportM loadAll bindDevice null");
                }

                List<DeviceSport> deviceSportList = DatabaseManager.database().sportLocal().select(
                        user.id, user.userInfoId, bindDevice.deviceId,
                        fromTime, toTime).blockingGet();
                if (!deviceSportList.isEmpty()) {
                    deviceSportList = sortAndFilter(deviceSportList);
                    e.onNext(deviceSportList);
                } else {
                    //如果不是排序前面无数据，那么就是空值
                    e.onNext(new ArrayList<>());
                }

                e.onComplete();
            } catch (Exception ex) {
                e.onError(ex);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Like load2, but the download is not guarded: a server or network failure reaches onError
     * after the cached rows were emitted, and the range is not marked as loaded.
     */
    public static Observable<List<DeviceSport>> load(final long fromTime, final long toTime) {
        return Observable.<List<DeviceSport>>create(e -> {
            try {
                User user = SecurityContextHolder.getUser();
                if (user == null) {
                    throw new IllegalStateException("SportM load user null");
                }
                BindDevice bindDevice = DeviceBindManager.getBindDevice();
                if (bindDevice == null) {
                    throw new IllegalStateException("SportM load bindDevice null");
                }

                List<DeviceSport> deviceSportList = DatabaseManager.database().sportLocal().select(
                        user.id, user.userInfoId, bindDevice.deviceId,
                        fromTime, toTime).blockingGet();
                if (!deviceSportList.isEmpty()) {
                    deviceSportList = sortAndFilter(deviceSportList);
                    e.onNext(deviceSportList);
                }

                String loadSkipKey = String.valueOf(user.id + bindDevice.deviceId + fromTime + toTime);
                if (DeviceManager.skipLoad(DeviceManager.CK_SPORT_LOAD_SKIP, loadSkipKey)) {
                    DeviceLogger.info("SportM load  skipLoad：" + loadSkipKey);
                } else {
                    // Runs with no network check, so having no connection surfaces as an error
                    // from the request.
                    download(bindDevice.deviceId, fromTime, toTime).blockingAwait();

                    deviceSportList = DatabaseManager.database().sportLocal().select(
                            user.id, user.userInfoId, bindDevice.deviceId,
                            fromTime, toTime).blockingGet();
                    if (!deviceSportList.isEmpty()) {
                        deviceSportList = sortAndFilter(deviceSportList);
                        e.onNext(deviceSportList);
                    }
                    // Reached only when the download and re-read succeeded, so later calls for the
                    // same range use the database alone.
                    DeviceManager.makeSkipLoad(DeviceManager.CK_SPORT_LOAD_SKIP, loadSkipKey);
                }

                e.onComplete();
            } catch (Exception ex) {
                e.onError(ex);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Fetches the range from the server and stores the parsed rows; a response that is not ok
     * becomes an IllegalStateException carrying the server code.
     */
    private static Completable download(final String deviceId, final long fromTime, final long toTime) {
        return Completable.<DeviceSport>create(e -> {
            try {
                RemoteListResponse remoteListResponse = RetrofitClient.retrofit()
                        .create(SportRemote.class)
                        .get(SportRemote.getRequestBody(deviceId, fromTime, toTime))
                        .blockingGet();
                if (remoteListResponse.isOk()) {
                    List<DeviceSport> deviceSportList = SportRemote.parseGetResponseBody(remoteListResponse.getRows());
                    // false selects plain insert for server rows, while sync passes true to use
                    // insertOrUpdate for device rows.
                    saveToDatabase(deviceSportList, false).blockingAwait();
                } else {
                    throw new IllegalStateException("SportM get error code = " + remoteListResponse.getCode());
                }
                e.onComplete();
            } catch (Exception ex) {
                e.onError(ex);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Same flow as download, but the request path is built from timeRangeString by
     * DateUtils.getTimeRangePath and the body includes timeRangeString too.
     */
    private static Completable downloadV2(final String deviceId, final long fromTime, final long toTime, final String timeRangeString) {
        return Completable.<DeviceSport>create(e -> {
            try {
                RemoteListResponse remoteListResponse = RetrofitClient.retrofit()
                        .create(SportRemote.class)
                        .getV2(DateUtils.getTimeRangePath(timeRangeString), SportRemote.getRequestBodyV2(deviceId, fromTime, toTime, timeRangeString))
                        .blockingGet();
                if (remoteListResponse.isOk()) {
                    List<DeviceSport> deviceSportList = SportRemote.parseGetResponseBody(remoteListResponse.getRows());
                    saveToDatabase(deviceSportList, false).blockingAwait();
                } else {
                    throw new IllegalStateException("SportM getV2 error code = " + remoteListResponse.getCode());
                }
                e.onComplete();
            } catch (Exception ex) {
                e.onError(ex);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Sends all rows not yet uploaded for the current user and bound device in one request, then
     * marks each row as uploaded. A call made while another upload is running fails with
     * DeviceBusyException instead of waiting.
     */
    public static Completable upload() {
        return Completable.<DeviceSport>create(e -> {
            // only the caller that acquired the flag may release it
            boolean acquired = false;
            try {
                // The check and set happen in one atomic step, so two threads cannot both start an
                // upload.
                if (sportDataSyncing.compareAndSet(false, true)) {
                    acquired = true;
                    DeviceLogger.info("SportM upload start");
                    // A null user or bound device throws here, is caught below, goes to onError,
                    // and the finally block still clears the flag.
                    long userId = SecurityContextHolder.getUser().id;
                    String userInfoId = SecurityContextHolder.getUser().userInfoId;
                    String deviceId = DeviceBindManager.getBindDevice().deviceId;
                    List<DeviceSport> onceDeviceSports = DatabaseManager.database().sportLocal().selectNotUploaded(userId,
                            userInfoId, deviceId)
                            .blockingGet();
                    DeviceLogger.info("SportM upload selectNotUploaded userId=" + userId + ",deviceId=" + deviceId);
                    if (!onceDeviceSports.isEmpty()) {
                        Map<String, Object> requestBody = SportRemote.postRequestBodyV2(onceDeviceSports);
                        RemoteResponse remoteResponse = RetrofitClient.retrofit()
                                .create(SportRemote.class)
                                .postV2(requestBody)
                                .blockingGet();
                        // Rows are flagged only after the server accepts them; a failed post
                        // leaves them all unflagged so the next upload sends them again.
                        if (remoteResponse.isOk()) {
                            for (DeviceSport deviceSport : onceDeviceSports) {
                                deviceSport.uploaded = true;
                                DatabaseManager.database().sportLocal().updateUploaded(deviceSport.id, true).blockingAwait();
                            }
                        } else {
                            throw new IllegalStateException("SportM postV2 error code = " + remoteResponse.getCode());
                        }
                    }
                    e.onComplete();
                } else {
                    DeviceLogger.info("SportM upload return");
                    // A busy call must not clear the flag, because the running upload still holds
                    // it.
                    e.onError(new DeviceBusyException());
                }
            } catch (Exception ex) {
                DeviceLogger.info("SportM upload error", ex);
                e.onError(ex);
            } finally {
                // Clearing only when acquired stops a rejected call from releasing the running
                // upload's guard.
                if (acquired) {
                    sportDataSyncing.set(false);
                }
                DeviceLogger.info("SportM upload end");
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Pushes rows not yet sent to Health Connect and flags them. Unlike upload it has no
     * in-progress guard, so overlapping calls can select the same rows.
     */
    public static Completable uploadToFitness() {
        return Completable.<DeviceSport>create(e -> {
            try {
                DeviceLogger.info("SportM tf start");
                long userId = SecurityContextHolder.getUser().id;
                String userInfoId = SecurityContextHolder.getUser().userInfoId;
                String deviceId = DeviceBindManager.getBindDevice().deviceId;
                List<DeviceSport> deviceSports = DatabaseManager.database().sportLocal().selectNotSyncGoogle(
                        userId, userInfoId, deviceId).blockingGet();
                DeviceLogger.info("SportM tf selectNotSyncGoogle：userId=" + userId + ",deviceId=" + deviceId);
                // The empty check runs first, so Health Connect is not called for an empty list; a
                // false result completes normally and leaves the rows for the next call.
                if (!deviceSports.isEmpty() && HealthConnectManager.Companion.getInstance().uploadSport(deviceSports).blockingGet()) {
                    DeviceLogger.info("SportM tf success");
                    for (DeviceSport deviceSport : deviceSports) {
                        deviceSport.has_sync_google = true;
                        DatabaseManager.database().sportLocal().updateHasSyncGoogle(deviceSport.id, true).blockingAwait();
                    }
                }
                e.onComplete();
            } catch (Exception ex) {
                DeviceLogger.info("SportM tf error", ex);
                e.onError(ex);
            } finally {
                DeviceLogger.info("SportM tf end");
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Writes the list with insertOrUpdate when deviceHistory is true, or with insert when it is
     * false.
     */
    private static Completable saveToDatabase(final List<DeviceSport> deviceSportList, boolean deviceHistory) {
        return Completable.<DeviceSport>create(e -> {
            try {
                // A null or empty list completes without touching the database.
                if (deviceSportList != null && !deviceSportList.isEmpty()) {
                    if (deviceHistory) {
                        DatabaseManager.database().sportLocal().insertOrUpdate(deviceSportList).blockingAwait();
                    } else {
                        DatabaseManager.database().sportLocal().insert(deviceSportList).blockingAwait();
                    }
                }
                e.onComplete();
            } catch (Exception ex) {
                e.onError(ex);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Sorts the given list in place, newest first, then returns a new list with rows lacking a
     * time removed and one row per distinct time. Example: times 5, 9, null, 9 sort to 9, 9, 5,
     * null and give 9, 5.
     */
    private static List<DeviceSport> sortAndFilter(List<DeviceSport> originList) {
        // A null time counts as 0 for sorting. Collections.sort is stable, so rows with equal
        // times keep their input order.
        Collections.sort(originList, (data1, data2) -> {
            long d1 = data1.time != null ? data1.time : 0;
            long d2 = data2.time != null ? data2.time : 0;
            return Long.compare(d2, d1);
        });

        List<DeviceSport> resultList = new ArrayList<>();
        Map<Long, DeviceSport> deviceSportMap = new HashMap<>();
        for (DeviceSport deviceSport : originList) {
            // Rows without a time are dropped, because they cannot be keyed in the map.
            if (deviceSport.time == null) {
                continue;
            }
            // The map holds the times already kept; since the list is sorted, the first row seen
            // for a time wins and later duplicates are skipped.
            if (deviceSportMap.get(deviceSport.time) != null) {
                continue;
            }
            resultList.add(deviceSport);
            deviceSportMap.put(deviceSport.time, deviceSport);
        }

        return resultList;
    }
}
