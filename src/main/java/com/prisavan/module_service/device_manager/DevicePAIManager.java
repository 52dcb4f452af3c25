/*
 * Moves PAI readings between the device, the local database and the server. sync stores readings
 * taken from the device, deletes them from the device, then calls upload. upload posts the rows
 * that selectNotUploaded returns and writes them back marked as uploaded. load2 emits cached rows
 * first and then, unless a skip key is already marked, downloads a range and emits the refreshed
 * rows. Every method returns a lazy Rx type subscribed on the io scheduler and blocks on its inner
 * steps, so the steps run in order. A static AtomicBoolean lets only one upload run at a time.
 */
package com.prisavan.module_service.device_manager;

import com.prisavan.module_service.bean.DevicePAI;
import com.prisavan.module_service.bean.User;
import com.prisavan.module_service.core.SecurityContextHolder;
import com.prisavan.module_service.core.db.DatabaseManager;
import com.prisavan.module_service.core.http.RemoteListResponse;
import com.prisavan.module_service.core.http.RemoteResponse;
import com.prisavan.module_service.core.http.RetrofitClient;
import com.prisavan.module_service.dao.remote.PAIRemote;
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

/**
 * 设备PAI模块
 */
public class DevicePAIManager {

    /**
     * The device is cleared only after the database write succeeds, so a failed save leaves the
     * readings on the device. A delPai call that takes longer than 30 seconds fails with a
     * timeout. With an empty list, only upload runs. If another upload holds the flag, sync fails
     * with DeviceBusyException even though the readings were already saved.
     */
    public static Completable sync(List<DevicePAI> devicePAIList) {
        return Completable.create(emitter -> {
            try {
                DeviceLogger.info("PAIM sync");
                if (!devicePAIList.isEmpty()) {
                    DeviceLogger.info("PAIM save db");
                    saveToDatabase(devicePAIList, true).blockingAwait();


                    DeviceLogger.info("PAIM delPai");
                    DeviceSDKProxy.delPai().timeout(30, TimeUnit.SECONDS).blockingAwait();
                }

                DeviceLogger.info("PAIM upload");
                upload().blockingAwait();

                emitter.onComplete();
            } catch (Exception exception) {
                emitter.onError(exception);
            } finally {
                DeviceLogger.info("PAIM sync end");
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * 先返回本地数据，未跳过加载时再从服务器下载并返回最新数据
     */
    public static Observable<List<DevicePAI>> load2(long startTime, long endTime, String timeRangeString) {
        // Always emits one list first, which may be empty, and at most one more after a download.
        // The skip key concatenates the user id, device id, start and end, so user 7, device "A1",
        // 100 and 200 give "7A1100200".
        return Observable.<List<DevicePAI>>create(emitter -> {
            try {
                User user = SecurityContextHolder.getUser();
                if (user == null) {
                    throw new IllegalStateException("PAIM user null");
                }

                BindDevice bindDevice = DeviceBindManager.getBindDevice();
                if (bindDevice == null) {
                    throw new IllegalStateException("PAIM bindDevice null");
                }
                List<DevicePAI> localDevicePAIList = DatabaseManager.database().paiLocal().select(user.id,user.userInfoId, bindDevice.deviceId, startTime, endTime).blockingGet();
                if (!localDevicePAIList.isEmpty()) {
                    emitter.onNext(sortAndFilter(localDevicePAIList));
                } else {
                    emitter.onNext(new ArrayList<>());
                }
                String skipLoadKey = user.id + bindDevice.deviceId + startTime + endTime;
                if (DeviceManager.skipLoad(DeviceManager.CK_PAI_LOAD_SKIP, skipLoadKey)) {
                    DeviceLogger.info("PAIM skipLoad：" + skipLoadKey);
                } else {
                    downloadV2(bindDevice.deviceId, startTime, endTime, timeRangeString).blockingAwait();
                    localDevicePAIList = DatabaseManager.database().paiLocal().select(user.id,user.userInfoId, bindDevice.deviceId, startTime, endTime).blockingGet();
                    // An empty result after the download emits nothing more, so subscribers keep
                    // the earlier list.
                    if (!localDevicePAIList.isEmpty()) {
                        emitter.onNext(sortAndFilter(localDevicePAIList));
                    }
                    // The key is marked only after a successful download. If the download fails,
                    // the error reaches onError before this line, so the key stays unmarked and a
                    // later call downloads again.
                    DeviceManager.makeSkipLoad(DeviceManager.CK_PAI_LOAD_SKIP, skipLoadKey);
                }
                emitter.onComplete();
            } catch (Exception exception) {
                emitter.onError(exception);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * type selects the time-range path and is also part of the request body. A non-OK response
     * throws with its code. The parsed rows are stored with a plain insert.
     */
    private static Completable downloadV2(String deviceId, long start, long end, String type) {
        return Completable.create(emitter -> {
            try {


                RemoteListResponse response = RetrofitClient.retrofit().create(PAIRemote.class)
                        .getV2(DateUtils.getTimeRangePath(type), PAIRemote.getRequestBodyV2(deviceId, start, end, type)).blockingGet();
                if (!response.isOk()) {
                    throw new IllegalStateException("PAIM getV2 error [code = " + response.getCode() + "]");
                }

                saveToDatabase(PAIRemote.parseGetResponseBody(response.getRows()), false).blockingAwait();
                emitter.onComplete();
            } catch (Exception exception) {
                emitter.onError(exception);
            }
        }).subscribeOn(Schedulers.io());
    }

    private static final AtomicBoolean PAIDataSyncing = new AtomicBoolean(false);

    public static Completable upload() {
        return Completable.create(emitter -> {
            // The flag is acquired atomically. A caller that loses the race gets
            // DeviceBusyException instead of waiting.
            boolean acquired = PAIDataSyncing.compareAndSet(false, true);
            try {
                if (acquired) {
                    DeviceLogger.info("PAIM upload start");
                    long userId = SecurityContextHolder.getUser().id;
                    String userInfoId = SecurityContextHolder.getUser().userInfoId;
                    // A missing user or bound device throws here, inside the try, and the
                    // exception reaches onError.
                    String deviceId = DeviceBindManager.getBindDevice().deviceId;
                    List<DevicePAI> devicePAIList = DatabaseManager.database().paiLocal().selectNotUploaded(userId,userInfoId, deviceId).blockingGet();
                    DeviceLogger.info("PAIM selectNotUploaded userId=" + userId + ",deviceId=" + deviceId);
                    if (!devicePAIList.isEmpty()) {
                        RemoteResponse response =
                                RetrofitClient.retrofit().create(PAIRemote.class).postV2(PAIRemote.postRequestBodyV2(devicePAIList)).blockingGet();
                        if (!response.isOk()) {
                            throw new IllegalStateException("PAIM postV2 error code = " + response.getCode());
                        }


                        // Rows are marked as uploaded only after the server accepts them. They are
                        // then written back with insertOrUpdate so that the existing rows are
                        // updated.
                        for (DevicePAI devicePAI : devicePAIList) {
                            devicePAI.uploaded = true;
                        }
                        saveToDatabase(devicePAIList, true).blockingAwait();
                    }
                    emitter.onComplete();
                } else {
                    DeviceLogger.info("PAIM upload return");
                    emitter.onError(new DeviceBusyException());
                }
            } catch (Exception exception) {
                DeviceLogger.info("PAIM uplod error",exception);
                emitter.onError(exception);
            } finally {
                // Only the caller that set the flag clears it, so a rejected caller cannot release
                // an upload that is still running.
                if (acquired) {
                    PAIDataSyncing.set(false);
                }
                DeviceLogger.info("PAIM upload end");
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * The boolean chooses insertOrUpdate when true and insert when false; it does not change each
     * row's uploaded field. A null or empty list completes without writing.
     */
    private static Completable saveToDatabase(List<DevicePAI> devicePAIList, boolean uploaded) {
        return Completable.create(emitter -> {
            try {
                if (devicePAIList != null && !devicePAIList.isEmpty()) {

                    if(uploaded){
                        DatabaseManager.database().paiLocal().insertOrUpdate(devicePAIList).blockingAwait();
                    } else {
                        DatabaseManager.database().paiLocal().insert(devicePAIList).blockingAwait();
                    }
                }
                emitter.onComplete();
            } catch (Exception exception) {
                emitter.onError(exception);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Sorts the list in place, newest first, treating a null time as 0. It then drops rows with a
     * null time and keeps only the first row for each time. Times 5, 9, 5 and null give 9 and the
     * first 5; because Collections.sort is stable, that is the 5 that came first in the query
     * result.
     */
    private static List<DevicePAI> sortAndFilter(List<DevicePAI> devicePAIList) {
        Collections.sort(devicePAIList, (o1, o2) -> {
            long time1 = o1.time != null ? o1.time : 0;
            long time2 = o2.time != null ? o2.time : 0;
            return Long.compare(time2, time1);
        });
        List<DevicePAI> localDevicePAIList = new ArrayList<>();
        Map<Long, DevicePAI> timeMap = new HashMap<>();
        for (DevicePAI devicePAI : devicePAIList) {
            if (devicePAI.time == null || timeMap.get(devicePAI.time) != null) {
                continue;
            }
            localDevicePAIList.add(devicePAI);
            timeMap.put(devicePAI.time, devicePAI);
        }
        return localDevicePAIList;
    }

}
