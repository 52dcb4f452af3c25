/*
 * Moves workout records between a connected device, a local database and remote services, and
 * serves them back to callers. Each public method returns a cold Rx source that runs on the io
 * scheduler and does its steps with blocking calls inside the emitter. sync and workoutSync read
 * workouts off the device, save them locally, then delete them from the device, and when a network
 * is available push unsent rows to the server, Strava and Health Connect. load and loadLastWorkout
 * emit cached rows first, then download once per key and emit again. saveToDatabase and find share
 * the class lock, and upload is guarded by a static flag.
 */
package com.prisavan.module_service.device_manager;

import android.util.Log;

import com.prisavan.module_service.bean.DeviceWorkoutGpsPoint;
import com.prisavan.module_service.bean.DeviceWorkoutLocation;
import com.prisavan.module_service.bean.DeviceWorkoutWithPoint;
import com.prisavan.module_service.core.SecurityContextHolder;
import com.prisavan.module_service.core.db.DatabaseManager;
import com.prisavan.module_service.core.http.RemoteListResponse;
import com.prisavan.module_service.core.http.RetrofitClient;
import com.prisavan.module_service.dao.local.WorkoutLocal;
import com.prisavan.module_service.dao.remote.WorkoutRemote;
import com.prisavan.module_service.fitness.HealthConnectManager;
import com.prisavan.module_service.util.ConnectionTestUtils;
import com.prisavan.module_service.util.DeviceLogger;
import com.prisavan.sdk.bluetoothsdk.interfaces.utils.HWUtils;
import com.cydetro.android.scaffold.app.Scaffold;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public class DeviceWorkoutManager {

    /**
     * Set while one upload run is in progress; a second upload call that finds it true fails with
     * DeviceBusyException instead of running alongside it.
     */
    private static final AtomicBoolean workoutDataSyncing = new AtomicBoolean(false);

    /**
     * Completes once the device workouts are saved and deleted from the device; the Strava and
     * Health Connect uploads are started separately and not awaited, so their outcome never
     * reaches this Completable.
     */
    public static Completable sync() {
        return Completable.create(emitter -> {
            try {
                DeviceLogger.info("DWM sync start");
                List<DeviceWorkoutWithPoint> workouts = DeviceSDKProxy.getWorkouts().timeout(1000, TimeUnit.SECONDS).blockingGet();
                // An empty read is reported as an error, not as completion, so callers can tell
                // nothing was fetched; the save and the device delete are skipped.
                if (workouts.isEmpty()){
                    DeviceLogger.info("DWM sync points isEmpty");
                    emitter.onError(new IllegalStateException("DWM sync points isEmpty"));
                    return;
                }
                DeviceLogger.info("DWM sync saveToDatabase start");
                saveToDatabase(workouts).blockingAwait();
                DeviceLogger.info("DWM sync delWorkouts");
                // Deleting runs only after saveToDatabase has returned; if the save throws,
                // control jumps to the catch and the records stay on the device for the next sync.
                DeviceSDKProxy.delWorkouts().timeout(30, TimeUnit.SECONDS).blockingAwait();
                DeviceLogger.info("DWM sync upload ...");
                if(ConnectionTestUtils.isNetworkAvailable(Scaffold.getContext())){
                    try {
                        // Any upload failure, including DeviceBusyException when another upload
                        // holds the flag, is logged and swallowed so the Strava and Health Connect
                        // steps still start and the sync still completes.
                        upload().blockingAwait();
                    } catch (Exception e) {
                        DeviceLogger.error("sync upload 锻炼错误：",e);
                    }
                    // Fire-and-forget: the subscription is not kept, and both error paths only log
                    // or ignore.
                    uploadStrava().doOnError(throwable -> {
                        DeviceLogger.error("Workout uploadToStrava error sync() ",throwable);
                    }).subscribeOn(Schedulers.io()).subscribe(() -> {
                        DeviceLogger.info("Workout uploadToStrava success sync() ");

                    }, aThrowable -> {

                    });

                    uploadToFitness().doOnError(throwable -> {
                        DeviceLogger.error("Workout uploadToFitness error sync() ",throwable);
                    }).subscribeOn(Schedulers.io()).subscribe(() -> {
                        DeviceLogger.info("Workout uploadToFitness success sync() ");
                    }, aThrowable -> {
                    });
                }
                emitter.onComplete();
            } catch (Exception e) {
                DeviceLogger.error("DWM sync exception: ", e);
                emitter.onError(e);
            } finally {
                DeviceLogger.info("DWM sync finally");
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Like sync, but waits 5 seconds first, optionally attaches phone-recorded locations to the
     * newest workout, and emits the single workout judged to be the one just finished.
     */
    public static Single<DeviceWorkoutWithPoint> workoutSync(List<DeviceWorkoutLocation> deviceWorkoutLocations) {
        return Single.<DeviceWorkoutWithPoint>create(emitter -> {
            DeviceLogger.info("DWM workoutSync start...");
            // The timer callback is the only place the work starts; an error from the timer itself
            // is passed to the emitter by the second lambda.
            Observable.timer(5, TimeUnit.SECONDS).subscribe((aLong) -> {
                try {
                    List<DeviceWorkoutWithPoint> workouts = DeviceSDKProxy.getWorkouts().timeout(1000, TimeUnit.SECONDS).blockingGet();
                    if (workouts.isEmpty()){
                        DeviceLogger.info("DWM workoutSync data isEmpty");
                        emitter.onError(new IllegalStateException("DWM workoutSync data isEmpty"));
                        return;
                    }
                    if (deviceWorkoutLocations != null && !deviceWorkoutLocations.isEmpty()){
                        DeviceWorkoutWithPoint useWorkoutWithPoint = null;
                        for (DeviceWorkoutWithPoint workoutWithPoint : workouts){
                            // Picks the workout with the largest endTime; on a tie the first one
                            // seen is kept.
                            if (useWorkoutWithPoint == null || useWorkoutWithPoint.workout.endTime < workoutWithPoint.workout.endTime){
                                useWorkoutWithPoint = workoutWithPoint;
                            }
                        }
                        if (useWorkoutWithPoint != null){
                            for (DeviceWorkoutLocation deviceWorkoutLocation : deviceWorkoutLocations){
                                // Every supplied location is rebound to that workout's id and
                                // flagged as WGS84 before saving, so they are stored together with
                                // it.
                                deviceWorkoutLocation.workoutId = useWorkoutWithPoint.workout.id;
                                deviceWorkoutLocation.WGS84 = true;
                            }
                            useWorkoutWithPoint.workoutLocations = deviceWorkoutLocations;
                        }
                    }
                    DeviceLogger.info("DWM workoutSync saveToDatabase start");
                    saveToDatabase(workouts).blockingAwait();
                    DeviceLogger.info("DWM workoutSync delWorkouts");
                    DeviceSDKProxy.delWorkouts().timeout(30, TimeUnit.SECONDS).blockingAwait();
                    DeviceLogger.info("DWM workoutSync upload...");
                    if(ConnectionTestUtils.isNetworkAvailable(Scaffold.getContext())){
                        try {
                            upload().blockingAwait();
                        } catch (Exception e) {
                            DeviceLogger.error("upload 锻炼错误：",e);
                        }
                        uploadStrava().doOnError(throwable -> {
                            DeviceLogger.error("Workout uploadToStrava error sync() ",throwable);
                        }).subscribeOn(Schedulers.io()).subscribe(() -> {
                            DeviceLogger.info("Workout uploadToStrava success sync() ");
                        }, aThrowable -> {
                        });
                        uploadToFitness().doOnError(throwable -> {
                            DeviceLogger.error("Workout uploadToFitness error workoutSync  ",throwable);
                        }).subscribeOn(Schedulers.io()).subscribe(() -> {
                            DeviceLogger.info("Workout uploadToFitness success workoutSync ");
                        }, aThrowable -> {
                        });
                    }
                    // sortAndFilter drops workouts without an endTime and duplicates by endTime;
                    // the choice below works on what remains.
                    List<DeviceWorkoutWithPoint> filtered = sortAndFilter(workouts);
                    if(filtered.size() == 1){
                        emitter.onSuccess(filtered.get(0));
                    }else {
                        // With several candidates, the one whose endTime is closest to now wins.
                        // Example: now 10,000 with endTimes 9,000 and 12,000 gives distances 1,000
                        // and 2,000, so the 9,000 workout is emitted.
                        long ct = System.currentTimeMillis();
                        DeviceWorkoutWithPoint result = filtered.get(0);
                        long mt = Long.MAX_VALUE;
                        for (DeviceWorkoutWithPoint n : filtered){
                            long m = Math.abs(ct - n.workout.endTime);
                            if(m < mt){
                                mt=m;
                                result = n;
                            }
                        }
                        emitter.onSuccess(result);
                    }
                } catch (Exception e) {
                    DeviceLogger.info("DWM workoutSync exception",e);
                    emitter.onError(e);
                } finally {
                    DeviceLogger.info("DWM workoutSync finally");
                }
            }, throwable -> {
                DeviceLogger.info("DWM workoutSync throwable："+throwable.getMessage());
                emitter.onError(throwable);
            });
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Emits up to two lists: the cached rows for the range, then the rows after a server download,
     * each run through sortAndFilter; an empty select emits nothing for that step.
     */
    public static Observable<List<DeviceWorkoutWithPoint>> load(long startTime, long endTime) {
        return Observable.<List<DeviceWorkoutWithPoint>>create(emitter -> {
            try {
                long userId = SecurityContextHolder.getUser().id;
                String userInfoId = SecurityContextHolder.getUser().userInfoId;
                String deviceId = DeviceBindManager.getBindDevice().deviceId;
                DeviceLogger.info("loadWorkouts, userId: " + userId + ", deviceId: " + deviceId + ", startTime: " + startTime + ", endTime: " + endTime);
                // 数据库缓存加载
                List<DeviceWorkoutWithPoint> deviceWorkoutWithPoints = DatabaseManager.database().workoutLocal().select(userId, userInfoId, deviceId, startTime, endTime).blockingGet();
                if (!deviceWorkoutWithPoints.isEmpty()) {
                    DeviceLogger.info("deviceWorkoutWithPoints size: " + deviceWorkoutWithPoints.size());
                    for (DeviceWorkoutWithPoint dwp : deviceWorkoutWithPoints){
                        // Rows with no workout or a type of null or 0 are only skipped in this log
                        // loop; they are still passed to sortAndFilter.
                        if (dwp.workout == null || dwp.workout.type == null || dwp.workout.type == 0 ){
                            DeviceLogger.info("dwp.workout == null");
                            continue;
                        }
                        DeviceLogger.info("dwp, startTime: " + dwp.workout.startTime + ", endTime: " + dwp.workout.endTime + ", step: " + dwp.workout.step);
                    }
                    emitter.onNext(sortAndFilter(deviceWorkoutWithPoints));
                }
                // userId is a long and deviceId a String, so the first + already builds a string;
                // userId 7, device "D1", range 100 to 200 give the key "7D1100200".
                String key = userId + deviceId + startTime + endTime;
                if (DeviceManager.skipLoad(DeviceManager.CK_WORKOUT_LOAD_SKIP, key)) {
                    DeviceLogger.info("DWM load 跳过重复的下载操作：" + key);
                } else {
                    // 网络请求加载
                    download(deviceId, startTime, endTime).blockingAwait();
                    // 数据库缓存加载
                    deviceWorkoutWithPoints = DatabaseManager.database().workoutLocal().select(userId, userInfoId, deviceId, startTime, endTime).blockingGet();
                    if (!deviceWorkoutWithPoints.isEmpty()) {
                        emitter.onNext(sortAndFilter(deviceWorkoutWithPoints));
                    }
                    // The key is marked only after the download and reselect succeed; a failed
                    // download goes to onError and leaves the key unmarked, so a later call tries
                    // again.
                    DeviceManager.makeSkipLoad(DeviceManager.CK_WORKOUT_LOAD_SKIP, key);
                }
                emitter.onComplete();
            } catch (Exception e) {
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Same cache-then-download flow as load, but each emission is the single last workout for the
     * user and device; the time range only shapes the download and the skip key.
     */
    public static Observable<DeviceWorkoutWithPoint> loadLastWorkout(long startTime, long endTime) {
        return Observable.<DeviceWorkoutWithPoint>create(emitter -> {
            try {
                long userId = SecurityContextHolder.getUser().id;
                String userInfoId = SecurityContextHolder.getUser().userInfoId;
                String deviceId = DeviceBindManager.getBindDevice().deviceId;
                DeviceLogger.info("loadLastWorkout, userId: " + userId + ", deviceId: " + deviceId + ", startTime: " + startTime + ", endTime: " + endTime);
                // 数据库缓存加载
                DeviceWorkoutWithPoint deviceWorkoutWithPoint = DatabaseManager.database().workoutLocal().findLast(userId, userInfoId, deviceId).blockingGet();
                if (deviceWorkoutWithPoint != null) {
                    emitter.onNext(deviceWorkoutWithPoint);
                }
                // Uses the same cache key and key format as load, so a load over the same range
                // also suppresses this download, and the other way round.
                String key = userId + deviceId + startTime + endTime;
                if (DeviceManager.skipLoad(DeviceManager.CK_WORKOUT_LOAD_SKIP, key)) {
                    DeviceLogger.info("DWM load 跳过重复的下载操作：" + key);
                } else {
                    // 网络请求加载
                    download(deviceId, startTime, endTime).blockingAwait();
                    // 数据库缓存加载
                    deviceWorkoutWithPoint = DatabaseManager.database().workoutLocal().findLast(userId, userInfoId, deviceId).blockingGet();
                    if (deviceWorkoutWithPoint != null) {
                        emitter.onNext(deviceWorkoutWithPoint);
                    }
                    DeviceManager.makeSkipLoad(DeviceManager.CK_WORKOUT_LOAD_SKIP, key);
                }
                emitter.onComplete();
            } catch (Exception e) {
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Reads under the class lock that saveToDatabase holds, so a lookup never runs in the middle
     * of a batch save.
     */
    public static Single<DeviceWorkoutWithPoint> find(String id) {
        return Single.fromCallable(() -> {
            synchronized (DeviceWorkoutManager.class) {
                return DatabaseManager.database().workoutLocal().find(id).blockingGet();
            }
        });
    }

    /**
     * User and bound device are read when this method is called, not when the returned Maybe is
     * subscribed.
     */
    public static Maybe<DeviceWorkoutWithPoint> findMyLastWorkout(){
        long userId = SecurityContextHolder.getUser().id;
        String userInfoId = SecurityContextHolder.getUser().userInfoId;
        String deviceId = DeviceBindManager.getBindDevice().deviceId;
        return DatabaseManager.database().workoutLocal().findLast(userId, userInfoId, deviceId);
    }

    /**
     * Fetches the workouts for the device and range from the server and stores them through
     * saveToDatabase; a non-ok response code becomes an IllegalStateException.
     */
    private static Completable download(String deviceId, long startTime, long endTime) {
        return Completable.create(emitter -> {
            try {
                // 网络请求加载
                WorkoutRemote workoutRemote = RetrofitClient.retrofit().create(WorkoutRemote.class);
                RemoteListResponse getWorkoutsResponse = workoutRemote.getWorkouts(WorkoutRemote.getWorkoutsRequestBody(deviceId, startTime, endTime)).blockingGet();
                if (!getWorkoutsResponse.isOk()){
                    throw new IllegalStateException("DWM download getWorkouts error code = " + getWorkoutsResponse.getCode());
                }
                List<DeviceWorkoutWithPoint> deviceWorkoutWithPoints = WorkoutRemote.parseGetWorkoutsResponseBody(getWorkoutsResponse.getRows());
                saveToDatabase(deviceWorkoutWithPoints).blockingAwait();
                emitter.onComplete();
            } catch (Exception e) {
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Posts every local workout not yet marked uploaded in one request and records the outcome on
     * each row; fails with DeviceBusyException while another call holds workoutDataSyncing.
     */
    public static Completable upload() {
        return Completable.create(emitter -> {
            boolean acquired = false;
            try {
                // compareAndSet takes the flag atomically; only the caller that flips it from
                // false to true sets acquired.
                if (workoutDataSyncing.compareAndSet(false, true)) {
                    acquired = true;
                    DeviceLogger.info("DWM upload start...");
                    long userId = SecurityContextHolder.getUser().id;
                    String userInfoId = SecurityContextHolder.getUser().userInfoId;
                    String deviceId = DeviceBindManager.getBindDevice().deviceId;
                    List<DeviceWorkoutWithPoint> dwps = DatabaseManager.database().workoutLocal().selectNotUploaded(userId, userInfoId, deviceId).blockingGet();
                    DeviceLogger.info("DWM upload selectNotUploaded：userId=" + userId + ",deviceId="+deviceId + " dwpsSize: " + dwps.size());
                    if (!dwps.isEmpty()) {
                        Map<String, Object> requestBody = WorkoutRemote.postWorkoutsRequestBody(dwps);
                        boolean postWorkoutsSuccess;
                        try {
                            // A thrown request error is treated the same as a non-ok response, so
                            // the rows below are still updated.
                            postWorkoutsSuccess = RetrofitClient.retrofit().create(WorkoutRemote.class).postWorkouts(requestBody).blockingGet().isOk();
                        } catch (Exception e) {
                            DeviceLogger.error("DWM upload postWorkouts error: ", e);
                            postWorkoutsSuccess = false;
                        }
                        // Each row gets the post result, true or false, both on the object and in
                        // the database; a failed post writes false.
                        for (DeviceWorkoutWithPoint dwp : dwps) {
                            dwp.workout.uploaded = postWorkoutsSuccess;
                            DatabaseManager.database().workoutLocal().updateUploaded(dwp.workout.id, postWorkoutsSuccess);
                        }
                        DeviceLogger.info("DWM upload update local db done");
                    }
                    emitter.onComplete();
                } else {
                    DeviceLogger.info("DWM upload 开始上传数据===return==");
                    emitter.onError(new DeviceBusyException());
                }
            } catch (Exception e) {
                DeviceLogger.error("DWM upload catch error", e);
                emitter.onError(e);
            } finally {
                // only the call that took the flag may release it
                if (acquired) {
                    workoutDataSyncing.set(false);
                }
                DeviceLogger.info("DWM upload finally");
            }
        }).subscribeOn(Schedulers.io());
    }
    /**
     * Passes every workout the database reports as not yet on Strava for this user and device to
     * StravaUtils.uploadToStrava; an empty selection just completes.
     */
    public static Completable uploadStrava() {
        return Completable.create(emitter -> {
            try {
                DeviceLogger.info("DWM upload strava start...");
                long userId = SecurityContextHolder.getUser().id;
                String userInfoId = SecurityContextHolder.getUser().userInfoId;
                String deviceId = DeviceBindManager.getBindDevice().deviceId;
                List<DeviceWorkoutWithPoint> dwps = DatabaseManager.database().workoutLocal().selectStravaNotUploaded(userId, userInfoId, deviceId).blockingGet();
                if (!dwps.isEmpty()) {
                    new ArrayList<>();
                    for (DeviceWorkoutWithPoint p : dwps) {
                        HWUtils.valueOf(p.workout.type);
                    }
                    StravaUtils.uploadToStrava(dwps);
                    DeviceLogger.info("DWM upload update local db done");
                }else {
                    Log.i("Strava Upload", "uploadStrava: 0 个");
                }
                emitter.onComplete();
            } catch (Exception e) {
                DeviceLogger.error("DWM upload catch error", e);
                emitter.onError(e);
            } finally {
                DeviceLogger.info("DWM upload finally");
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Hands the not-yet-synced workouts to Health Connect in one call and marks each one
     * has_sync_google only when that call returns true; on false the rows are left unchanged.
     */
    public static Completable uploadToFitness() {
        return Completable.create(emitter -> {
            try {
                DeviceLogger.info("DWM - uploadToFitness start...");
                long userId = SecurityContextHolder.getUser().id;
                String userInfoId = SecurityContextHolder.getUser().userInfoId;
                String deviceId = DeviceBindManager.getBindDevice().deviceId;
                List<DeviceWorkoutWithPoint> workoutWithPoints = DatabaseManager.database().workoutLocal().selectNotSyncGoogle(userId, userInfoId, deviceId).blockingGet();
                DeviceLogger.info("DWM - uploadToFitness selectNotSyncGoogle：userId=" + userId + ", deviceId=" + deviceId);
                if (!workoutWithPoints.isEmpty()) {
                    Boolean success = HealthConnectManager.Companion.getInstance().uploadWorkout(workoutWithPoints).blockingGet();
                    if (success) {
                        DeviceLogger.info("DWM - uploadToFitness success");
                        DeviceLogger.info("DWM - uploadToFitness update local db done");
                        for (DeviceWorkoutWithPoint p : workoutWithPoints) {
                            p.workout.has_sync_google = true;
                            DatabaseManager.database().workoutLocal().updateHasSyncGoogle(p.workout.id, true).blockingGet();
                        }
                    }
                }
                emitter.onComplete();
            } catch (Exception e) {
                DeviceLogger.error("DWM - uploadToFitness exception", e);
                emitter.onError(e);
            } finally {
                DeviceLogger.info("DWM - uploadToFitness finally");
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Writes each workout together with its points, suspended sections, GPS points and locations;
     * a null or empty list completes at once.
     */
    public static Completable saveToDatabase(List<DeviceWorkoutWithPoint> deviceWorkoutWithPoints) {
        return Completable.create(emitter -> {
            try {
                if (deviceWorkoutWithPoints == null || deviceWorkoutWithPoints.isEmpty()) {
                    DeviceLogger.info("deviceWorkoutWithPoints == null || deviceWorkoutWithPoints.isEmpty()");
                    emitter.onComplete();
                    return;
                }
                DeviceLogger.info("DWM - saveToDatabase start...");
                // Same lock as find, so the whole batch is written before a find can read.
                synchronized (DeviceWorkoutManager.class) {
                    WorkoutLocal workoutLocal = DatabaseManager.database().workoutLocal();
                    for (DeviceWorkoutWithPoint dwp : deviceWorkoutWithPoints) {
                        // Records without a workout or with type null or 0 are skipped, not saved.
                        if (dwp.workout == null || dwp.workout.type == null || dwp.workout.type == 0 ){
                            DeviceLogger.info("dwp.workout == null");
                            continue;
                        }
                        DeviceLogger.info("save dwp, startTime: " + dwp.workout.startTime + ", endTime: " + dwp.workout.endTime + ", step: " + dwp.workout.step);
                        workoutLocal.saveDeviceWorkout(dwp.workout, dwp.workoutPoints, dwp.suspendedSections, dwp.workoutGpsPoints, dwp.workoutLocations).blockingAwait();
                    }
                }
                emitter.onComplete();
            } catch (Throwable e) {
                DeviceLogger.error("DWM - saveToDatabase catch error...", e);
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Sorts the given list in place by startTime descending, missing start times counting as 0 and
     * so going last, then keeps the first workout for each endTime.
     */
    private static List<DeviceWorkoutWithPoint> sortAndFilter(List<DeviceWorkoutWithPoint> deviceWorkoutWithPoints) {
        // 对运动按开始时间降序排序
        Collections.sort(deviceWorkoutWithPoints, (o1, o2) -> {
            long st1 = o1.workout != null && o1.workout.startTime != null ? o1.workout.startTime : 0L;
            long st2 = o2.workout != null && o2.workout.startTime != null ? o2.workout.startTime : 0L;
            return Long.compare(st2, st1);
        });
        List<DeviceWorkoutWithPoint> filtered = new ArrayList<>();
        Map<Long, DeviceWorkoutWithPoint> et = new HashMap<>();
        for (DeviceWorkoutWithPoint dwp : deviceWorkoutWithPoints) {
            // Because of the sort, the kept entry for a repeated endTime is the one with the
            // latest start; rows with a null endTime are dropped. Example: starts 50 and 80 both
            // ending at 100 keep the one starting at 80.
            if (dwp.workout.endTime != null && et.get(dwp.workout.endTime) == null) {
                filtered.add(dwp);
                et.put(dwp.workout.endTime, dwp);
            }
        }
        return filtered;
    }

    /**
     * Returns the stored locations for one workout id; the query runs when the Single is
     * subscribed.
     */
    public static Single<List<DeviceWorkoutLocation>> findDeviceWorkoutLocation(String deviceWorkoutId){
        return Single.fromCallable(() -> {
            return DatabaseManager.database().workoutLocal().findDeviceWorkoutLocationList(deviceWorkoutId).blockingGet();
        });
    }

    /**
     * Same as findDeviceWorkoutLocation, but for the stored GPS points.
     */
    public static Single<List<DeviceWorkoutGpsPoint>> findDeviceDeviceWorkoutGpsPoint(String deviceWorkoutId){
        return Single.fromCallable(() -> {
            return DatabaseManager.database().workoutLocal().findDeviceWorkoutGpsPointList(deviceWorkoutId).blockingGet();
        });
    }

}
