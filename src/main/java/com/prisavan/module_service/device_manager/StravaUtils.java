/*
 * Converts device workout records into Strava workout models and uploads them one after another,
 * marking each successfully uploaded workout as synced in the local database. uploadToStrava
 * converts the whole list up front, then chains uploadSingleWorkout calls with concatMap so only
 * one upload runs at a time. A static Disposable holds the running chain, so a new call or
 * cancelUpload disposes the previous one. Upload failures, timeouts and database errors are logged
 * and turned into completion, so one bad workout does not stop the rest. fromWorkout merges GPS
 * points and locations into one track and filters sample points, and getWorkoutTypeToActivityType
 * picks the Strava activity category.
 */
package com.prisavan.module_service.device_manager;

import com.prisavan.module_service.bean.DeviceWorkoutGpsPoint;
import com.prisavan.module_service.bean.DeviceWorkoutLocation;
import com.prisavan.module_service.bean.DeviceWorkoutPoint;
import com.prisavan.module_service.bean.DeviceWorkoutWithPoint;
import com.prisavan.module_service.core.db.DatabaseManager;
import com.prisavan.module_service.util.CodeWrapper;
import com.prisavan.module_service.util.DeviceLogger;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.WorkoutType;
import com.prisavan.sdk.bluetoothsdk.interfaces.utils.HWUtils;
import com.prisavan.strava.StravaSDK;
import com.prisavan.strava.activity.model.ActivityType;
import com.prisavan.strava.activity.model.StravaWorkout;
import com.prisavan.strava.activity.model.StravaWorkoutGpsPoint;
import com.prisavan.strava.activity.model.StravaWorkoutPoint;
import com.prisavan.strava.task.CreateActivityTask;
import com.prisavan.workout.NameUtils;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import me.goldze.mvvmhabit.base.BaseApplication;

public class StravaUtils {

    /**
     * Handle of the most recent upload chain. uploadToStrava replaces it and cancelUpload disposes
     * and clears it, so at most one chain is live through this field.
     */
    private static Disposable uploadDisposable = null;

    /**
     * 单个运动，上传也 顺序执行
     */
    public static void uploadToStrava(List<DeviceWorkoutWithPoint> workouts) {
        // Null or empty input returns before uploadDisposable is touched, so a chain that is
        // already running is left alone in that case.
        if (workouts == null || workouts.isEmpty()) {
            DeviceLogger.info("【Strava】列表是空的，不上传");
            return;
        }

        // 1. 转换数据
        List<StravaWorkout> stravaWorkouts = new ArrayList<>();
        // Conversion runs on the caller's thread before any scheduler is applied. If fromWorkout
        // throws here, the exception reaches the caller and the previous upload is not cancelled.
        for (int i = 0; i < workouts.size(); i++) {
            DeviceWorkoutWithPoint workoutWithPoint = workouts.get(i);
            StravaWorkout stravaWorkout = fromWorkout(workoutWithPoint);
            stravaWorkouts.add(stravaWorkout);
        }

        // 2. 取消之前的上传任务
        if (uploadDisposable != null && !uploadDisposable.isDisposed()) {
            DeviceLogger.info("取消之前的上传服务");
            uploadDisposable.dispose();
        }

        // 3. 开始顺序上传
        try {
            // concatMap subscribes to the next upload only after the previous Completable
            // finishes, which gives strict one-at-a-time order. Each upload gets 30 seconds; the
            // timeout raises an error, and onErrorComplete turns that error into completion so the
            // chain moves on. Example: with three workouts where the second never calls back, the
            // first uploads, the second is abandoned after 30 s, and the third starts right after.
            uploadDisposable = Observable.fromIterable(stravaWorkouts)
                    .concatMap(stravaWorkout -> uploadSingleWorkout(stravaWorkout)
                            .timeout(30, TimeUnit.SECONDS)
                            .onErrorComplete()
                            .toObservable())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            workout -> {
                                DeviceLogger.info("DWU Upload completed for workout: " + workout);
                            },
                            error -> {
                                DeviceLogger.info("DWU Upload sequence failed: " + error.getMessage());
                            },
                            () -> {
                                DeviceLogger.info("DWU All Strava uploads completed");
                            }
                    );
        } catch (Exception e) {
            DeviceLogger.error("上传strava出异常：", e);
        }
    }

    /**
     * Adapts the callback-based StravaSDK.uploadActivity into a Completable. It completes at once
     * on failure, and on success only after the hasSyncStrava update has finished or failed.
     * Neither callback signals an error, so apart from an exception thrown by the upload call
     * itself, only the caller's timeout ends it early.
     */
    private static Completable uploadSingleWorkout(StravaWorkout stravaWorkout) {
        return Completable.create(emitter -> {
            StravaSDK.uploadActivity(stravaWorkout, new CreateActivityTask.Callback() {
                @Override
                public void onFailed(int code, String s) {
                    DeviceLogger.info("DWU uploadToStrava fail for workout " + stravaWorkout.getId() + ": " + code + " " + s);
                    // Failure is completed rather than errored so the sequence carries on; the
                    // database flag is not touched for this workout and it is not retried here.
                    emitter.onComplete();
                }

                @Override
                public void onSuccess() {
                    DeviceLogger.info("DWU uploadToStrava success for workout: " + stravaWorkout.getId());

                    final boolean speedLimit = false;
                    // The synced flag is written only after Strava reports success, keyed by the
                    // id that fromWorkout copied from the device workout. The write is subscribed
                    // on the io scheduler and observed on the main thread.
                    CodeWrapper.speedLimit(speedLimit, DatabaseManager.database().workoutLocal().updateHasSyncStrava(stravaWorkout.getId(), true)
                                    .doOnComplete(() -> {
                                        DeviceLogger.info("DWU Database updated for workout: " + stravaWorkout.getId());
                                    })
                                    .doOnError(err -> {
                                        DeviceLogger.info("DWU Database update failed for workout: " + stravaWorkout.getId());
                                    }))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(() -> {
                                DeviceLogger.info("DWU uploadToStrava success out for workout: " + stravaWorkout.getId());
                                emitter.onComplete();
                            }, error -> {
                                DeviceLogger.info("DWU Error in completion for workout: " + stravaWorkout.getId());
                                emitter.onComplete();
                            });
                }
            });
        });
    }

    /**
     * Does nothing when there is no chain or it has already ended. Otherwise it disposes the chain
     * and clears the field, so a later check sees no running upload.
     */
    public static void cancelUpload() {
        if (uploadDisposable != null && !uploadDisposable.isDisposed()) {
            uploadDisposable.dispose();
            uploadDisposable = null;
            DeviceLogger.info("DWU Strava upload cancelled");
        }
    }

    /**
     * Builds one StravaWorkout. GPS points come first in list order, then location entries whose
     * timestamps were not already used by a GPS point, and the combined track is not sorted by
     * time. Summary fields are copied as they are from the workout record.
     */
    public static StravaWorkout fromWorkout(DeviceWorkoutWithPoint deviceWorkoutWithPoint) {
        WorkoutType workoutTypeBle = HWUtils.valueOf(deviceWorkoutWithPoint.workout.type);

        List<StravaWorkoutGpsPoint> stravaWorkoutGpsPoints = new ArrayList<>();
        List<StravaWorkoutPoint> stravaWorkoutPoints = new ArrayList<>();

        // 创建需要去重的gps点的map
        Map<Long, Long> tempMap = new HashMap<>();

        if (deviceWorkoutWithPoint.workoutGpsPoints != null && !deviceWorkoutWithPoint.workoutGpsPoints.isEmpty()) {
            for (DeviceWorkoutGpsPoint gp : deviceWorkoutWithPoint.workoutGpsPoints) {
                // Points with a zero or negative time are dropped before they can enter the dedup
                // map.
                if (gp.time <= 0) {
                    // 空值 不上传
                    continue;
                }

                StravaWorkoutGpsPoint gpsPoint = new StravaWorkoutGpsPoint();
                gpsPoint.setLatitude(gp.latitude);
                gpsPoint.setLongitude(gp.longitude);
                gpsPoint.setTime(gp.time);

                tempMap.put(gp.time, 0L);

                stravaWorkoutGpsPoints.add(gpsPoint);
            }
        }

        if (deviceWorkoutWithPoint.workoutLocations != null && !deviceWorkoutWithPoint.workoutLocations.isEmpty()) {
            for (DeviceWorkoutLocation location : deviceWorkoutWithPoint.workoutLocations) {
                if (location.time <= 0) {
                    // 空值 不上传
                    continue;
                }
                // Example: GPS times 100 and 200 plus location times 200 and 300 give the track
                // 100 and 200 (both from GPS), then 300 (from the location).
                Long hashExist = tempMap.get(location.time);
                if (hashExist != null) {
                    // 重复 就不拼接Location 中的数据了
                    continue;
                }

                StravaWorkoutGpsPoint gpsPoint = new StravaWorkoutGpsPoint();
                gpsPoint.setLatitude(location.latitude);
                gpsPoint.setLongitude(location.longitude);
                gpsPoint.setTime(location.time);

                stravaWorkoutGpsPoints.add(gpsPoint);
            }
        }

        if (deviceWorkoutWithPoint.workoutPoints != null && !deviceWorkoutWithPoint.workoutPoints.isEmpty()) {
            for (DeviceWorkoutPoint point : deviceWorkoutWithPoint.workoutPoints) {
                // A sample is kept if any one of bpm, distance, calories or pace is positive.
                // Speed and currentAvgPace alone do not qualify, and time is not checked. Example:
                // bpm null, distance 0, pace 0 and speed 5 is dropped, while bpm 80 with
                // everything else null is kept with the nulls copied as they are.
                if ((point.bpm != null && point.bpm > 0) ||
                        (point.distance != null && point.distance > 0) ||
                        (point.calories != null && point.calories > 0) ||
                        (point.pace != null && point.pace > 0)) {

                    StravaWorkoutPoint point0 = new StravaWorkoutPoint();
                    point0.setTime(point.time);
                    point0.setBpm(point.bpm);
                    point0.setDistance(point.distance);
                    point0.setCalories(point.calories);
                    point0.setSpeed(point.speed);
                    point0.setPace(point.pace);
                    point0.setCurrentAvgPace(point.currentAvgPace);
                    stravaWorkoutPoints.add(point0);
                }
            }
        }


        StravaWorkout stravaWorkout = new StravaWorkout();
        stravaWorkout.setId(deviceWorkoutWithPoint.workout.id);

        // The display name depends on the mapped device workout type and on the workout version
        // from the product configuration, resolved with the application context.
        stravaWorkout.setName(NameUtils.getName(workoutTypeBle, DeviceConfigManager.getProductConfigs().getWorkoutVersion(), BaseApplication.getInstance()));
        stravaWorkout.setType(getWorkoutTypeToActivityType(workoutTypeBle));
        stravaWorkout.setStartTime(deviceWorkoutWithPoint.workout.startTime);
        stravaWorkout.setEndTime(deviceWorkoutWithPoint.workout.endTime);
        stravaWorkout.setDuration(deviceWorkoutWithPoint.workout.duration);
        stravaWorkout.setDistance(deviceWorkoutWithPoint.workout.distance);
        stravaWorkout.setCalories(deviceWorkoutWithPoint.workout.calories);
        stravaWorkout.setBpm(deviceWorkoutWithPoint.workout.bpm);
        stravaWorkout.setCadence(deviceWorkoutWithPoint.workout.cadence);
        stravaWorkout.setWorkoutGpsPoints(stravaWorkoutGpsPoints);
        stravaWorkout.setWorkoutPoints(stravaWorkoutPoints);
        stravaWorkout.setStep(deviceWorkoutWithPoint.workout.step);
        // The stride field is filled from the record's strike field.
        stravaWorkout.setStride(deviceWorkoutWithPoint.workout.strike);
        return stravaWorkout;
    }

    /**
     * Maps a device workout type to a Strava activity type, and several device types share one
     * target, e.g. IndoorCycling and IndoorCycle both give VIRTUAL_RIDE. Null, SettingupExercise
     * and every unlisted type fall back to WORKOUT.
     */
    public static ActivityType getWorkoutTypeToActivityType(WorkoutType workoutType) {
        if (workoutType == null)
            return ActivityType.WORKOUT;

        switch (workoutType) {
            // 骑行
            case IndoorCycling:
            // Indoor cycling maps to the VIRTUAL_ variant while outdoor cycling maps to RIDE;
            // treadmill-style running types and the rowing machine are mapped the same way further
            // down.
            case IndoorCycle:
                return ActivityType.VIRTUAL_RIDE;
            case OutdoorCycling:
                return ActivityType.RIDE;

            // 跑步
            case OutdoorRuning:
            case Marathon:
                return ActivityType.RUN;
            case IndoorRunning:
            case WalkingMachine:
                return ActivityType.VIRTUAL_RUN;
            case CrossCountry:
            case ORIENTEERING:
            case CrossCountryRun:
                return ActivityType.TRAIL_RUN;

            // 皮划艇
            case Kayak:
            case KAYAKING:
                return ActivityType.KAYAK;

            // 游泳
            case IndoorSwimming:
            case Breaststroke:
            case BackstrokeSwimming:
            case Swimming:
            case SwimmingInAPool:
            case BACKSTROKE_SWIMMING:
            case FREESTYLE_SWIMMING:
            case BREASTSTROKE_SWIMMING:
            case BUTTERFLY_SWIMMING:
            case Freestyle:
            case OutdoorSwimming:
                return ActivityType.SWIM;

            // 徒步旅行
            case Hiking:
                return ActivityType.HIKE;

            // 走
            case IndoorWalk:
            case IndoorWalking:
            case OutdoorWalking:
            case OutdoorWalk:
            case DogWalking:
            case RaceWalking:
                return ActivityType.WALK;

            // 独木舟
            case Canoeing:
                return ActivityType.CANOE;

            // 椭圆机
            case EllipticalTraining:
                return ActivityType.ELLIPTICAL;

            // 滑冰
            case IceSkating:
            case IndoorIceSkating:
            case OutdoorIceSkating2:
            case OutdoorIceSkating:
                return ActivityType.ICE_SKATE;

            // 攀岩
            case Mountainerring:
            case Climbing:
                return ActivityType.ROCK_CLIMBING;

            // 划艇
            case Rowing:
                return ActivityType.ROWING;

            // 冲浪
            case Surfing:
                return ActivityType.SURFING;
            case KITESURFING:
                return ActivityType.KITESURF;
            case WINDSURFING:
                return ActivityType.WINDSURF;

            // 手轮车
            case HANDCYCLING:
                return ActivityType.HANDCYCLE;

            // 溜冰
            case Rollerskating:
                return ActivityType.ROLLER_SKI;
            case SpeedSkating:
                return ActivityType.INLINE_SKATE;

            // 足球
            case Football:
            case AmericanFootball:
                return ActivityType.FOOTBALL;


            case WHEELCHAIR:
                return ActivityType.WHEELCHAIR;
            // 羽毛球
            case Badminton:
                return ActivityType.BADMINTON;
            // 乒乓球
            case TableTennis:
                return ActivityType.TABLE_TENNIS;
            // 网球
            case Tennis:
                return ActivityType.TENNIS;
            // 综合体能训练
            case CROSSFIT:
            case CROSS_FIT:
                return ActivityType.CROSSFIT;
            // 滑板
            case Skateboarding:
                return ActivityType.SKATEBOARD;
            // 帆船
            case Sailing:
            case PARASAILING:
                return ActivityType.SAIL;
            // 力量训练
            case WeightTraining:
            case StrengthTraining:
                return ActivityType.WEIGHT_TRAINING;
            // 楼梯攀爬
            case StairClimber:
            case StairsClimbing:
            case STAIR_CLIMBING_MACHINE:
                return ActivityType.STAIR_STEPPER;

            // 普拉提
            case Pilates:
                return ActivityType.PILATES;
            // 壁球
            case Squash:
                return ActivityType.SQUASH;
            // 短柄墙球
            case RACQUETBALL:
                return ActivityType.RACQUETBALL;
            // 划船机
            case RowingMachine:
                return ActivityType.VIRTUAL_ROWING;
            // 高尔夫
            case Golf:
                return ActivityType.GOLF;
            // 瑜伽
            case Yoga:
                return ActivityType.YOGA;

            case SettingupExercise:
                return ActivityType.WORKOUT;
            // Any type not named above is uploaded as a generic WORKOUT rather than causing an
            // error.
            default:
                return ActivityType.WORKOUT;
        }
    }
}
