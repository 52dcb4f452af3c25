/*
 * Keeps sleep records from the bound device in a local database and moves them between the device,
 * the server and the fitness platform. sync saves records read from the device, deletes them on
 * the device, uploads unsent rows and then starts a background push to the fitness platform. load2
 * emits the cached rows for a range, refreshes that range from the server and emits the cache
 * again. Every public method returns a cold RxJava stream that subscribes on the io scheduler and
 * blocks on its nested calls inside the lambda, so nothing runs until subscription. The static
 * flag sleepDataSyncing lets only one upload run at a time, and addUp with sortNew rebuilds stage
 * durations for records downloaded from the server.
 */
package com.prisavan.module_service.device_manager;

import com.prisavan.module_service.bean.DeviceSleep;
import com.prisavan.module_service.bean.DeviceSleepPoint;
import com.prisavan.module_service.bean.DeviceSleepWithPoint;
import com.prisavan.module_service.bean.User;
import com.prisavan.module_service.core.SecurityContextHolder;
import com.prisavan.module_service.core.db.DatabaseManager;
import com.prisavan.module_service.core.http.RemoteListResponse;
import com.prisavan.module_service.core.http.RemoteResponse;
import com.prisavan.module_service.core.http.RetrofitClient;
import com.prisavan.module_service.dao.local.SleepLocal;
import com.prisavan.module_service.dao.remote.SleepRemote;
import com.prisavan.module_service.device_bean.BindDevice;
import com.prisavan.module_service.fitness.HealthConnectManager;
import com.prisavan.module_service.util.ConnectionTestUtils;
import com.prisavan.module_service.util.DateUtils;
import com.prisavan.module_service.util.DeviceLogger;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.SleepPointState;
import com.cydetro.android.scaffold.app.Scaffold;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public class DeviceSleepManager {

    /**
     * Set by compareAndSet when an upload starts and cleared in that upload's finally block; a
     * second upload started while it is set fails at once with DeviceBusyException rather than
     * waiting.
     */
    private static final AtomicBoolean sleepDataSyncing = new AtomicBoolean(false);

    /**
     * 增量同步睡眠数据
     */
    public static Completable sync(List<DeviceSleepWithPoint> deviceSleepWithPoints) {
        return Completable.create(emitter -> {
            try {
                DeviceLogger.info("SM sync");
                // An empty list skips the save and the device-side delete but still reaches the
                // upload step, so sync with an empty list only retries pending uploads.
                if (!deviceSleepWithPoints.isEmpty()) {
                    DeviceLogger.info("SM save db");
                    saveToDatabase(deviceSleepWithPoints, true).blockingAwait();
                    DeviceLogger.info("SM delSleeps");
                    // Device records are deleted only after the local save has completed; a save
                    // failure jumps to the catch before this line, so the data stays on the
                    // device. The delete is capped at 30 seconds, and a timeout fails sync even
                    // though the rows are already saved.
                    DeviceSDKProxy.delSleeps().timeout(30, TimeUnit.SECONDS).blockingAwait();
                }
                DeviceLogger.info("SM upload");
                // Without a network, sync still completes; the rows keep uploaded false and a
                // later upload picks them up.
                if (ConnectionTestUtils.isNetworkAvailable(Scaffold.getContext())) {
                    // If upload fails, including with DeviceBusyException when another upload
                    // holds the flag, sync ends with that error and the fitness push below is
                    // never started.
                    upload().blockingAwait();

                    // Upload to the fitness platform in the background
                    uploadToFitness().doOnError(e -> DeviceLogger.error("Sleep uploadToFitness error", e))
                            .subscribeOn(Schedulers.io())
                            .subscribe(
                                    () -> DeviceLogger.info("Sleep uploadToFitness success"),
                                    e -> {
                                    }

                            );
                }
                emitter.onComplete();
            } catch (Exception e) {
                emitter.onError(e);
            } finally {
                DeviceLogger.info("SM sync end");
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * 读取睡眠数据
     */
    public static Observable<List<DeviceSleepWithPoint>> load2(long startTime, long endTime, String timeRangeString) {
        // Can emit twice, first the cached rows and then the rows after the server refresh; either
        // emission is skipped when its list is empty, so each emission should be treated as a full
        // replacement.
        return Observable.<List<DeviceSleepWithPoint>>create(emitter -> {
            try {
                User user = SecurityContextHolder.getUser();
                if (user == null) {
                    throw new IllegalStateException("SM load2 user null");
                }
                BindDevice bindDevice = DeviceBindManager.getBindDevice();
                if (bindDevice == null) {
                    throw new IllegalStateException("SM load2 bindDevice null");
                }

                Long startTimeResult = startTime;
                Long endTimeResult = endTime;
                // For "last_monthly" the passed bounds are replaced by the range
                // DateUtils.getStartAndEndTime derives from the end time of the first row
                // selectLastDate returns; with no local rows the passed bounds are kept.
                if (timeRangeString.equals("last_monthly")) {
                    List<DeviceSleepWithPoint> latestSleeps = DatabaseManager.database().sleepLocal().selectLastDate(user.id, user.userInfoId, bindDevice.deviceId).blockingGet();
                    if (!latestSleeps.isEmpty()) {
                        DeviceSleep deviceSleep = latestSleeps.get(0).sleep;
                        List<Long> startAndEnd = DateUtils.getStartAndEndTime(deviceSleep.endTime);
                        startTimeResult = startAndEnd.get(0);
                        endTimeResult = startAndEnd.get(1);
                    }
                }

                List<DeviceSleepWithPoint> deviceSleepWithPoints = DatabaseManager.database().sleepLocal().select(user.id, user.userInfoId, bindDevice.deviceId, startTimeResult, endTimeResult).blockingGet();

                if (!deviceSleepWithPoints.isEmpty()) {
                    //诉求防重点
                    emitter.onNext(sortAndFilter(deviceSleepWithPoints));
                }

                //查询远程数据
                if (timeRangeString.equals("last_monthly")) {
                    // The range is already resolved here, so the server is asked with the
                    // "monthly" type.
                    downloadV2(bindDevice.deviceId, startTimeResult, endTimeResult, "monthly").blockingAwait();
                } else {
                    // A failed download throws inside this lambda, so the stream errors after
                    // possibly having delivered the cached emission, and the second query is
                    // skipped.
                    downloadV2(bindDevice.deviceId, startTimeResult, endTimeResult, timeRangeString).blockingAwait();
                }

                //查询本地数据库，返回结果
                deviceSleepWithPoints = DatabaseManager.database().sleepLocal().select(user.id, user.userInfoId, bindDevice.deviceId, startTimeResult, endTimeResult).blockingGet();
                if (!deviceSleepWithPoints.isEmpty()) {
                    emitter.onNext(sortAndFilter(deviceSleepWithPoints));
                }

                emitter.onComplete();
            } catch (Exception e) {
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }


    /**
     * Fetches server records for the range, rebuilds each record's stage durations from its
     * points, drops pointless records and stores the rest through insertDeviceSleep rather than
     * insertOrUpdateDeviceSleep. A response that is not ok fails the Completable with its code.
     */
    private static Completable downloadV2(String deviceId, long startTime, long endTime, String type) {
        return Completable.create(emitter -> {
            try {
                RemoteListResponse remoteResponse = RetrofitClient.retrofit().create(SleepRemote.class).getV2(DateUtils.getTimeRangePath(type), SleepRemote.getRequestBodyV2(deviceId, startTime, endTime, type)).blockingGet();
                if (remoteResponse.isOk()) {

                    List<DeviceSleepWithPoint> remoteDeviceSleepWithPoints = SleepRemote.parseGetResponseBody(remoteResponse.getRows());


                    if (remoteResponse.getRows().size() > 0 && remoteDeviceSleepWithPoints.size() > 0) {

                        // Runs over the raw row count and indexes the parsed list at the same
                        // positions, so it relies on parseGetResponseBody returning one item per
                        // row in the same order.
                        for (int i = 0; i < remoteResponse.getRows().size(); i++) {
                            // Points must be in time order before addUp, because addUp charges
                            // each gap to the stage of the point before it.
                            sortNew(remoteDeviceSleepWithPoints.get(i).sleepPoints);
                            remoteDeviceSleepWithPoints.set(i, addUp(remoteDeviceSleepWithPoints.get(i)));
                        }
                    }


                    // Records with no points are removed before saving, so only records with stage
                    // data reach the database.
                    Iterator<DeviceSleepWithPoint> iterator = remoteDeviceSleepWithPoints.iterator();
                    while (iterator.hasNext()) {
                        DeviceSleepWithPoint item = iterator.next();
                        if (item.sleepPoints == null || item.sleepPoints.size() == 0) {
                            iterator.remove();
                        }
                    }

                    saveToDatabase(remoteDeviceSleepWithPoints, false).blockingAwait();

                } else {
                    throw new IllegalStateException("SM getV2 error code = " + remoteResponse.getCode());
                }
                emitter.onComplete();
            } catch (Exception e) {
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Sends every row not yet uploaded for the current user, profile and bound device in one
     * postV2 request; on success each row is marked uploaded and written back.
     */
    public static Completable upload() {
        return Completable.create(emitter -> {
            boolean acquired = false;
            try {
                if (sleepDataSyncing.compareAndSet(false, true)) {
                    acquired = true;
                    DeviceLogger.info("SM upload start");
                    // Needs a logged-in user and a bound device; a null here throws
                    // NullPointerException into the catch, which reports it as the error, and the
                    // finally block still releases the flag.
                    long userId = SecurityContextHolder.getUser().id;
                    String userInfoId = SecurityContextHolder.getUser().userInfoId;
                    String deviceId = DeviceBindManager.getBindDevice().deviceId;
                    List<DeviceSleepWithPoint> deviceSleepWithPoints = DatabaseManager.database().sleepLocal().selectNotUploaded(userId, userInfoId, deviceId).blockingGet();
                    DeviceLogger.info("SM upload selectNotUploaded userId=" + userId + ",deviceId=" + deviceId);
                    // With nothing pending the Completable completes without a request.
                    if (!deviceSleepWithPoints.isEmpty()) {
                        Map<String, Object> requestBodyJsonObject = SleepRemote.postRequestBodyV2(deviceSleepWithPoints);
                        RemoteResponse remoteResponse = RetrofitClient.retrofit().create(SleepRemote.class).postV2(requestBodyJsonObject).blockingGet();
                        if (remoteResponse.isOk()) {
                            for (DeviceSleepWithPoint deviceSleepWithPoint : deviceSleepWithPoints) {
                                if (deviceSleepWithPoint.sleep != null) {
                                    deviceSleepWithPoint.sleep.uploaded = true;
                                }
                            }
                            // Saved with isNew true, so insertOrUpdateDeviceSleep rewrites the
                            // existing rows with uploaded set and the points are rewritten too.
                            saveToDatabase(deviceSleepWithPoints, true).blockingAwait();
                        } else {
                            throw new IllegalStateException("SM upload postV2 error code = " + remoteResponse.getCode());
                        }
                    }
                    emitter.onComplete();
                } else {
                    DeviceLogger.info("SM upload return");
                    // The flag was not taken here, so the finally block leaves it untouched for
                    // the upload that holds it.
                    emitter.onError(new DeviceBusyException());
                }
            } catch (Exception e) {
                DeviceLogger.info("SM upload error", e);
                emitter.onError(e);
            } finally {
                // Only the caller holding the flag releases it
                if (acquired) {
                    sleepDataSyncing.set(false);
                }
                DeviceLogger.info("SM upload end");
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Selects rows whose has_sync_google is false, hands them to HealthConnectManager and, on a
     * true result, sets the flag on each row by id. A false result completes without error and
     * leaves the rows for the next attempt.
     */
    public static Completable uploadToFitness() {
        return Completable.create(emitter -> {
            try {
                DeviceLogger.info("SM tf start");

                //查询本地数据库
                long userId = SecurityContextHolder.getUser().id;
                String userInfoId = SecurityContextHolder.getUser().userInfoId;
                String deviceId = DeviceBindManager.getBindDevice().deviceId;
                List<DeviceSleepWithPoint> deviceSleepWithPoints = DatabaseManager.database().sleepLocal().selectNotSyncGoogle(userId, userInfoId, deviceId).blockingGet();
                DeviceLogger.info("SM tf selectNotSyncGoogle userId=" + userId + ", deviceId=" + deviceId);

                if (!deviceSleepWithPoints.isEmpty()) {
                    // Holds the same record objects as the selected list, and updateGoogleSyncFlag
                    // reads the sleep ids from this copy, independent of any change uploadSleep
                    // may make to the list passed in.
                    List<DeviceSleepWithPoint> cache = new ArrayList<>(deviceSleepWithPoints);
                    if (HealthConnectManager.Companion.getInstance().uploadSleep(deviceSleepWithPoints).blockingGet()) {
                        DeviceLogger.info("SM tf success");
                        // Only the in-memory objects change here; the stored flag is written by
                        // updateGoogleUploaded below.
                        for (DeviceSleepWithPoint deviceSleepWithPoint : deviceSleepWithPoints) {
                            if (deviceSleepWithPoint.sleep != null) {
                                deviceSleepWithPoint.sleep.has_sync_google = true;
                            }
                        }
                        DeviceLogger.info("SM tf saveToDatabase");
                        updateGoogleSyncFlag(cache, true).blockingAwait();
                    }
                }
                emitter.onComplete();
            } catch (Exception e) {
                DeviceLogger.info("SM tf error", e);
                emitter.onError(e);
            } finally {
                DeviceLogger.info("SM tf end");
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Splits the records into sleep rows and point rows and writes each list in one batch. isNew
     * true, used by the device and upload paths, picks insertOrUpdateDeviceSleep; false, used by
     * the download path, picks insertDeviceSleep; points always go through
     * insertOrUpdateDeviceSleepPoint. A null or empty list completes without touching the
     * database.
     */
    private static Completable saveToDatabase(List<DeviceSleepWithPoint> deviceSleepWithPoints, boolean isNew) {
        return Completable.create(emitter -> {
            try {
                if (deviceSleepWithPoints != null && !deviceSleepWithPoints.isEmpty()) {
                    List<DeviceSleep> deviceSleeps = new ArrayList<>();
                    List<DeviceSleepPoint> deviceSleepPoints = new ArrayList<>();
                    for (DeviceSleepWithPoint deviceSleepWithPoint : deviceSleepWithPoints) {
                        if (deviceSleepWithPoint.sleep != null) {
                            deviceSleeps.add(deviceSleepWithPoint.sleep);
                        }
                        if (deviceSleepWithPoint.sleepPoints != null) {
                            deviceSleepPoints.addAll(deviceSleepWithPoint.sleepPoints);
                        }
                        // This fix-up runs after the sleep was added to deviceSleeps, but the list
                        // holds the same object, so the changed values are what gets written. The
                        // start becomes the time of the point with index 1, awake is reset and
                        // total is rebuilt, for example light 120, deep 60 and rem 30 giving a
                        // total of 210; if several points have index 1, the last one wins.
                        if (deviceSleepWithPoint.sleep.startTime == 0) {
                            //开始时间为0时，取index为1的点的时间作为开始时间
                            for (int i = 0; i < deviceSleepWithPoint.sleepPoints.size(); i++) {
                                if (deviceSleepWithPoint.sleepPoints.get(i).index == 1) {
                                    deviceSleepWithPoint.sleep.awakeDuration = 0L;
                                    deviceSleepWithPoint.sleep.totalDuration = deviceSleepWithPoint.sleep.lightDuration + deviceSleepWithPoint.sleep.deepDuration + deviceSleepWithPoint.sleep.remDuration;
                                    deviceSleepWithPoint.sleep.startTime = deviceSleepWithPoint.sleepPoints.get(i).time;
                                }
                            }
                        }
                    }
                    SleepLocal sleepLocal = DatabaseManager.database().sleepLocal();
                    if (!deviceSleeps.isEmpty()) {
                        if (isNew) {
                            sleepLocal.insertOrUpdateDeviceSleep(deviceSleeps).blockingAwait();
                        } else {
                            sleepLocal.insertDeviceSleep(deviceSleeps).blockingAwait();
                        }
                    }
                    if (!deviceSleepPoints.isEmpty()) {
                        sleepLocal.insertOrUpdateDeviceSleepPoint(deviceSleepPoints).blockingAwait();
                    }
                }
                emitter.onComplete();
            } catch (Exception e) {
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Makes one updateGoogleUploaded call per record, by sleep id, setting the flag to isNew; each
     * call blocks before the next, so a failure midway leaves earlier rows updated and skips the
     * rest.
     */
    private static Completable updateGoogleSyncFlag(List<DeviceSleepWithPoint> deviceSleepWithPoints, boolean isNew) {
        return Completable.create(emitter -> {
            try {
                if (deviceSleepWithPoints != null && !deviceSleepWithPoints.isEmpty()) {
                    SleepLocal sleepLocal = DatabaseManager.database().sleepLocal();
                    for (int i = 0; i < deviceSleepWithPoints.size(); i++) {
                        sleepLocal.updateGoogleUploaded(deviceSleepWithPoints.get(i).sleep.id, isNew).subscribeOn(Schedulers.io()).blockingAwait();
                    }
                }
                emitter.onComplete();
            } catch (Exception e) {
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Sorts the given list in place, newest start first, counting a null sleep or start as 0, then
     * keeps one record per startTime, the one with the largest totalDuration, and drops records
     * whose totalDuration is null. For two records starting at 1000 with totals 300 and 420, only
     * the 420 one is kept; on a tie the first one seen stays. A replacement is appended to the end
     * of the result, so the descending order holds only when no replacement occurs.
     */
    private static List<DeviceSleepWithPoint> sortAndFilter(List<DeviceSleepWithPoint> deviceSleepWithPoints) {
        Collections.sort(deviceSleepWithPoints, (o1, o2) -> {
            long l1 = o1.sleep != null && o1.sleep.startTime != null ? o1.sleep.startTime : 0;
            long l2 = o2.sleep != null && o2.sleep.startTime != null ? o2.sleep.startTime : 0;
            return Long.compare(l2, l1);
        });
        //过滤睡眠数据
        List<DeviceSleepWithPoint> deviceSleepWithPointList = new ArrayList<>();
        Map<Long, DeviceSleepWithPoint> map = new HashMap<>();
        for (DeviceSleepWithPoint deviceSleepWithPoint : deviceSleepWithPoints) {
            if (deviceSleepWithPoint.sleep.totalDuration == null) {
                continue;
            }
            DeviceSleepWithPoint foundDeviceSleepWithPoint = map.get(deviceSleepWithPoint.sleep.startTime);
            if (foundDeviceSleepWithPoint != null) {
                if (deviceSleepWithPoint.sleep.totalDuration > foundDeviceSleepWithPoint.sleep.totalDuration) {
                    deviceSleepWithPointList.remove(foundDeviceSleepWithPoint);
                    deviceSleepWithPointList.add(deviceSleepWithPoint);
                    map.put(deviceSleepWithPoint.sleep.startTime, deviceSleepWithPoint);
                }
            } else {
                deviceSleepWithPointList.add(deviceSleepWithPoint);
                map.put(deviceSleepWithPoint.sleep.startTime, deviceSleepWithPoint);
            }
        }
        return deviceSleepWithPointList;
    }

    /**
     * Sorts the points in place, oldest first, treating a null time as 0.
     */
    private static void sortNew(List<DeviceSleepPoint> deviceSleepPoint) {
        Collections.sort(deviceSleepPoint, (o1, o2) -> {
            long l1 = o1.time != null ? o1.time : 0;
            long l2 = o2.time != null ? o2.time : 0;
            return Long.compare(l1, l2);
        });
    }

    /**
     * Resets the four stage durations, sets the total to end minus start, then walks the points in
     * list order, charging the gap since the previous point to the stage in force before the
     * current point. The stage starts as Awake and the previous time starts at 0.
     */
    public static DeviceSleepWithPoint addUp(DeviceSleepWithPoint deviceSleepWithPoint) {

        long sleepLastTime = 0;
        deviceSleepWithPoint.sleep.deepDuration = 0L;
        deviceSleepWithPoint.sleep.lightDuration = 0L;
        deviceSleepWithPoint.sleep.awakeDuration = 0L;
        deviceSleepWithPoint.sleep.remDuration = 0L;
        deviceSleepWithPoint.sleep.totalDuration = deviceSleepWithPoint.sleep.endTime - deviceSleepWithPoint.sleep.startTime;
        SleepPointState mFallAsleepStage = SleepPointState.Awake;
        int awakeCount = 0;

        //自己添加上awake时长，方便查找醒来次数
        for (int i = 0; i < deviceSleepWithPoint.sleepPoints.size(); i++) {
            DeviceSleepPoint tempPointPoint = deviceSleepWithPoint.sleepPoints.get(i);
            long sleepPointMinute = tempPointPoint.time;

            // An Enter point sets the stage to Awake without charging the gap before it, so that
            // time is counted under no stage.
            if (tempPointPoint.state == SleepPointState.Enter.getValue()) {
                mFallAsleepStage = SleepPointState.Awake;
            } else {
                // For Enter at 100, Light at 110, Deep at 130 and Awake at 160, this gives awake
                // 10, light 20 and deep 30. A first point that is not Enter is measured from 0, so
                // its whole time value goes to awake.
                if (mFallAsleepStage == SleepPointState.Deep) {
                    deviceSleepWithPoint.sleep.deepDuration += (sleepPointMinute - sleepLastTime);
                } else if (mFallAsleepStage == SleepPointState.Light) {
                    deviceSleepWithPoint.sleep.lightDuration += (sleepPointMinute - sleepLastTime);
                } else if (mFallAsleepStage == SleepPointState.Awake) {
                    deviceSleepWithPoint.sleep.awakeDuration += (sleepPointMinute - sleepLastTime);
                    // Counts each gap charged to Awake, including the first gap after an Enter
                    // point.
                    awakeCount++;
                } else if (mFallAsleepStage == SleepPointState.REM) {
                    deviceSleepWithPoint.sleep.remDuration += (sleepPointMinute - sleepLastTime);
                }
                // A stage outside the four above, such as Exit, matches no branch, so the gap
                // after it is charged nowhere.
                mFallAsleepStage = SleepPointState.valueOf(tempPointPoint.state);
                //如果是离床，则醒来次数减一
                if (SleepPointState.valueOf(tempPointPoint.state) == SleepPointState.Exit) {
                    awakeCount--;
                    deviceSleepWithPoint.sleep.awakeCount = awakeCount;
                    awakeCount = 0;
                }
            }

            // Updated for every point, including Enter points, so the next gap is always measured
            // from the point just before it.
            sleepLastTime = sleepPointMinute;
        }
        return deviceSleepWithPoint;
    }
}
