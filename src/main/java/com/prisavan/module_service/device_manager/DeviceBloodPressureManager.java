/*
 * Moves blood pressure readings between the device, a local database, a remote service and Health
 * Connect. Each step is an RxJava Completable or Observable whose blocking calls run on the io
 * scheduler. sync takes readings off the device, stores them, clears them from the device, then
 * uploads rows not yet uploaded and pushes rows not yet synced to Health Connect. load emits the
 * stored rows for a time range, downloads that range from the server into the database, and emits
 * the rows again. A static flag stops two uploads from running at once.
 */
package com.prisavan.module_service.device_manager;

import com.prisavan.module_service.bean.DeviceBloodPressure;
import com.prisavan.module_service.bean.User;
import com.prisavan.module_service.core.SecurityContextHolder;
import com.prisavan.module_service.core.db.DatabaseManager;
import com.prisavan.module_service.core.http.RemoteListResponse;
import com.prisavan.module_service.core.http.RemoteResponse;
import com.prisavan.module_service.core.http.RetrofitClient;
import com.prisavan.module_service.dao.remote.BloodPressureRemote;
import com.prisavan.module_service.device_bean.BindDevice;
import com.prisavan.module_service.fitness.HealthConnectManager;
import com.prisavan.module_service.util.ConnectionTestUtils;
import com.prisavan.module_service.util.DeviceLogger;
import com.cydetro.android.scaffold.app.Scaffold;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class DeviceBloodPressureManager {
    /**
     * Set while an upload is running. A second upload that finds it set fails at once with
     * DeviceBusyException rather than waiting.
     */
    private static final AtomicBoolean pressureDataSyncing = new AtomicBoolean(false);

    public static Completable sync() {
        return Completable.create(emitter -> {
            try {
                DeviceLogger.info("BPM sync");
                List<DeviceBloodPressure> data = DeviceSDKProxy.getBloodPressures().blockingGet();
                if (!data.isEmpty()) {
                    DeviceLogger.info("BPM save db");
                    // Readings are saved before they are deleted from the device. If the save
                    // throws, the delete is skipped and the readings stay on the device for the
                    // next sync.
                    saveToDatabase(data, true).blockingAwait();
                    DeviceLogger.info("BPM delBloodPressures");
                    DeviceSDKProxy.delBloodPressures().blockingAwait();
                }
                DeviceLogger.info("BPM upload");
                if (ConnectionTestUtils.isNetworkAvailable(Scaffold.getContext())) {
                    // An upload failure ends sync with an error. That includes DeviceBusyException
                    // when another upload holds the flag, in which case the Health Connect push
                    // below is skipped. The push itself runs detached: its errors are only logged
                    // and never reach sync's emitter.
                    upload().blockingAwait();
                    uploadToFitness().doOnError(e->{
                        DeviceLogger.error("BP uploadToFitness error",e);
                    }).subscribeOn(Schedulers.io()).subscribe(()->{
                        DeviceLogger.info("BP uploadToFitness success");
                    },e->{});
                }
                emitter.onComplete();
            } catch (Exception e) {
                emitter.onError(e);
            } finally {
                DeviceLogger.info("BPM sync end");
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Emits at most two lists: cached rows first, so a caller can show them at once, then the rows
     * after the download. Empty results are not emitted, so the stream can complete with no items.
     * A download error fails the stream after the first emission.
     */
    public static Observable<List<DeviceBloodPressure>> load(long startTime, long endTime) {
        return Observable.<List<DeviceBloodPressure>>create(emitter -> {
            try {
                User user = SecurityContextHolder.getUser();
                if (user == null) {
                    throw new IllegalStateException("BPM user null");
                }
                BindDevice bindDevice = DeviceBindManager.getBindDevice();
                if (bindDevice == null) {
                    throw new IllegalStateException("BPM bindDevice null");
                }
                List<DeviceBloodPressure> first = DatabaseManager.database().bloodPressureLocal().select(user.id, user.userInfoId, bindDevice.deviceId, startTime, endTime).blockingGet();
                if (!first.isEmpty()) {
                    sort(first);
                    emitter.onNext(first);
                }

                // Downloaded rows are inserted into the same table, so the second select picks up
                // whatever the server added for this range.
                download(bindDevice.deviceId, startTime, endTime).blockingAwait();

                List<DeviceBloodPressure> second = DatabaseManager.database().bloodPressureLocal().select(user.id, user.userInfoId, bindDevice.deviceId, startTime, endTime).blockingGet();
                if (!second.isEmpty()) {
                    sort(second);
                    emitter.onNext(second);
                }
                emitter.onComplete();
            } catch (Exception e) {
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    private static Completable download(String deviceId, long startTime, long endTime) {
        return Completable.create(emitter -> {
            try {
                // The server reply's rows are parsed into beans and written with the plain insert,
                // not insertOrUpdate.
                RemoteListResponse response = RetrofitClient.retrofit().create(BloodPressureRemote.class).get(BloodPressureRemote.getRequestBody(deviceId, startTime, endTime)).blockingGet();
                List<DeviceBloodPressure> deviceBloodPressureList = BloodPressureRemote.parseGetResponseBody(response.getRows());
                saveToDatabase(deviceBloodPressureList, false).blockingAwait();
                emitter.onComplete();
            } catch (Exception e) {
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Sends every row not yet uploaded for the current user and bound device in one POST, then
     * stores those rows again with uploaded set. A null user or bound device gives a
     * NullPointerException, which is reported through the emitter.
     */
    public static Completable upload() {
        return Completable.create(emitter -> {
            // only the caller that took the flag may release it
            boolean acquired = false;
            try {
                // Only one caller can switch the flag from false to true. Others take the else
                // branch.
                if (pressureDataSyncing.compareAndSet(false, true)) {
                    acquired = true;
                    DeviceLogger.info("BPM upload start");
                    long userId = SecurityContextHolder.getUser().id;
                    String userInfoId = SecurityContextHolder.getUser().userInfoId;
                    String deviceId = DeviceBindManager.getBindDevice().deviceId;
                    List<DeviceBloodPressure> deviceBloodPressureList = DatabaseManager.database().bloodPressureLocal().selectNotUploaded(userId, userInfoId, deviceId).blockingGet();
                    DeviceLogger.info("BPM upload selectNotUploaded userId="+userId+",deviceId="+deviceId);
                    if (!deviceBloodPressureList.isEmpty()) {
                        Map<String, Object> body = BloodPressureRemote.postRequestBody(deviceBloodPressureList);
                        RemoteResponse response = RetrofitClient.retrofit().create(BloodPressureRemote.class).post(body).blockingGet();
                        // On a non-ok reply the rows keep uploaded false and are sent again on the
                        // next call.
                        if (!response.isOk()) {
                            throw new IllegalStateException("BPM post error code = " + response.getCode());
                        }
                        for (DeviceBloodPressure bean : deviceBloodPressureList) {
                            bean.uploaded = true;
                        }
                        // Rewritten with insertOrUpdate so the stored rows carry uploaded = true.
                        saveToDatabase(deviceBloodPressureList, true).blockingAwait();
                    }
                    emitter.onComplete();
                } else {
                    DeviceLogger.info("BPM upload return");
                    // acquired stays false here, so the finally block leaves the flag to the
                    // upload that holds it.
                    emitter.onError(new DeviceBusyException());
                }
            } catch (Exception e) {
                DeviceLogger.info("BPM upload error",e);
                emitter.onError(e);
            } finally {
                if (acquired) {
                    pressureDataSyncing.set(false);
                }
                DeviceLogger.info("BPM upload end");
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Has no busy flag, so two calls can push the same rows.
     */
    public static Completable uploadToFitness() {
        return Completable.create(emitter -> {
            try {
                DeviceLogger.info("BPM tf start");
                long userId = SecurityContextHolder.getUser().id;
                String userInfoId = SecurityContextHolder.getUser().userInfoId;
                String deviceId = DeviceBindManager.getBindDevice().deviceId;
                List<DeviceBloodPressure> deviceBloodPressureList = DatabaseManager.database().bloodPressureLocal().selectNotSyncGoogle(userId, userInfoId, deviceId).blockingGet();
                DeviceLogger.info("BPM tf selectNotSyncGoogle userId="+userId+",deviceId="+deviceId);
                // An empty list skips the Health Connect call. A false result leaves the rows
                // unmarked but still completes normally, so they are retried next time.
                if (!deviceBloodPressureList.isEmpty() && HealthConnectManager.Companion.getInstance().uploadBloodPressure(deviceBloodPressureList).blockingGet()) {
                    DeviceLogger.info("BPM tf success");
                    for (DeviceBloodPressure bean : deviceBloodPressureList) {
                        bean.has_sync_google = true;
                    }
                    saveToDatabase(deviceBloodPressureList, true).blockingAwait();
                }
                emitter.onComplete();
            } catch (Exception e) {
                DeviceLogger.info("BPM tf error",e);
                emitter.onError(e);
            } finally {
                DeviceLogger.info("BPM tf end");
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * A null or empty list completes without touching the database. replace selects
     * insertOrUpdate, otherwise insert.
     */
    private static Completable saveToDatabase(List<DeviceBloodPressure> deviceBloodPressures, boolean replace) {
        return Completable.create(emitter -> {
            try {
                if (deviceBloodPressures != null && !deviceBloodPressures.isEmpty()) {
                    if (replace) {
                        DatabaseManager.database().bloodPressureLocal().insertOrUpdate(deviceBloodPressures).blockingAwait();
                    } else {
                        DatabaseManager.database().bloodPressureLocal().insert(deviceBloodPressures).blockingAwait();
                    }
                }
                emitter.onComplete();
            } catch (Exception e) {
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Sorts in place, newest first. A null time counts as 0 and so sorts last: times 5, null, 9
     * become 9, 5, null.
     */
    private static void sort(List<DeviceBloodPressure> deviceBloodPressureList) {
        //desc
        Collections.sort(deviceBloodPressureList, (o1, o2) -> {
            long t1 = o1.time != null ? o1.time : 0;
            long t2 = o2.time != null ? o2.time : 0;
            return Long.compare(t2, t1);
        });
    }
}
