/*
 * Moves the app's device health records into Google Fit and tracks whether that sync is switched
 * on. A preferences flag records the on/off choice, and the permission check, consent request,
 * revocation and history clients all use one FitnessOptions set, so the scopes checked always
 * match the scopes requested. Each upload returns an RxJava Completable that, when subscribed,
 * builds a raw data source for one data type and turns the records it can into data points.
 * Records with missing fields are skipped, and the whole set goes in one History API insert, or
 * the Completable completes at once if nothing converted. Sport records become four series with
 * estimated start times, sleep becomes back-to-back segments ending at the sleep end, and each
 * workout becomes one activity segment whose type is looked up by enum ordinal.
 */
package com.prisavan.module_service.fitness;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.fitness.Fitness;
import com.google.android.gms.fitness.FitnessActivities;
import com.google.android.gms.fitness.FitnessOptions;
import com.google.android.gms.fitness.HistoryClient;
import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.DataSource;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.data.Field;
import com.google.android.gms.fitness.data.SleepStages;
import com.prisavan.module_service.bean.DeviceBloodPressure;
import com.prisavan.module_service.bean.DeviceHeartRate;
import com.prisavan.module_service.bean.DeviceSleep;
import com.prisavan.module_service.bean.DeviceSleepPoint;
import com.prisavan.module_service.bean.DeviceSleepWithPoint;
import com.prisavan.module_service.bean.DeviceSport;
import com.prisavan.module_service.bean.DeviceWorkout;
import com.prisavan.module_service.bean.DeviceWorkoutWithPoint;
import com.prisavan.module_service.util.DeviceLogger;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.SleepPointState;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.WorkoutType;
import com.prisavan.sdk.bluetoothsdk.interfaces.utils.HWUtils;
import com.cydetro.android.scaffold.app.Scaffold;
import com.cydetro.android.scaffold.helper.SPHelper;

import io.reactivex.Completable;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * A static-only helper with no fields besides constants. Its only state is the stored preference
 * flag and the Google account that is looked up again on each call.
 */
public class FitnessManager {

    // 是否可用 - Key
    private static final String KEY_ENABLED = "Fitness_enabled";

    // Google Fit请求权限回调代码
    public static final int GOOGLE_FIT_PERMISSIONS_REQUEST_CODE = 6531;

    /////////////////////////////////////////////////////////////////////////////////////
    // 控制方法

    /**
     * 当前服务是否可用
     *
     * @return 是或否
     */
    public static boolean isEnabled() {
        // Reads only the stored flag. It does not check whether Google Fit access is actually
        // granted; hasPermissions does that separately.
        return SPHelper.Companion.getBoolean(KEY_ENABLED, false);
    }

    /**
     * 启用
     */
    public static void enable() {
        // Only sets the flag. Access is asked for separately through requestPermissions.
        SPHelper.Companion.putBoolean(KEY_ENABLED, true);
    }

    /**
     * 设置为不可用，同时会撤销授权
     */
    public static void disable() {
        // The flag is cleared before revoking, so isEnabled already returns false even if the
        // revoke below fails, which is only logged.
        SPHelper.Companion.putBoolean(KEY_ENABLED, false);
        revokePermissions();
    }

    /////////////////////////////////////////////////////////////////////////////////////
    // 授权方法

    /**
     * 判定是否拥有Google Fit访问权限
     *
     * @return 是否拥有权限
     */
    public static boolean hasPermissions() {
        try {
            final Context context = Scaffold.getContext();
            // The account is looked up for the same options used for requests and uploads, so true
            // means every scope in newFitnessOptions is granted. Any exception is logged and
            // reported as false.
            FitnessOptions fitnessOptions = newFitnessOptions();
            GoogleSignInAccount account = GoogleSignIn.getAccountForExtension(context, fitnessOptions);
            return GoogleSignIn.hasPermissions(account, fitnessOptions);
        } catch (Exception e) {
            DeviceLogger.error("[FitnessManager] hasPermissions error", e);
        }
        return false;
    }

    /**
     * 请求Google Fit访问权限
     * 授权结果在 {@link android.app.Activity#onActivityResult(int, int, android.content.Intent)} 中以 {@link FitnessManager#GOOGLE_FIT_PERMISSIONS_REQUEST_CODE} 返回
     *
     * @param activity Activity
     * @return 是否请求成功
     */
    public static boolean requestPermissions(Activity activity) {
        try {
            FitnessOptions fitnessOptions = newFitnessOptions();
            // Returns true as soon as the consent flow is launched; true does not mean access was
            // granted. The outcome arrives later in onActivityResult with
            // GOOGLE_FIT_PERMISSIONS_REQUEST_CODE, and any exception while launching is logged and
            // gives false.
            GoogleSignIn.requestPermissions(activity, GOOGLE_FIT_PERMISSIONS_REQUEST_CODE, GoogleSignIn.getAccountForExtension(activity, fitnessOptions), fitnessOptions);
            return true;
        } catch (Exception e) {
            DeviceLogger.error("[FitnessManager] requestPermissions error", e);
            return false;
        }
    }

    /**
     * 撤回授权
     */
    public static void revokePermissions() {
        try {
            Context context = Scaffold.getContext();
            // disableFit runs asynchronously: this method returns before it finishes. Its success
            // or failure is only logged and never reported to the caller.
            Fitness.getConfigClient(context, GoogleSignIn.getAccountForExtension(context, newFitnessOptions()))
                    .disableFit()
                    .addOnSuccessListener((aVoid) -> {
                        // 禁用成功
                        DeviceLogger.info("[FitnessManager] Disabled Health Connect");
                    }).addOnFailureListener((e) -> {
                        // 禁用失败
                        DeviceLogger.error("[FitnessManager] There was an error disabling Health Connect", e);
                    });
        } catch (Exception e) {
            DeviceLogger.error("[FitnessManager] revokePermissions error", e);
        }
    }

    /////////////////////////////////////////////////////////////////////////////////////
    // 数据上传

    /**
     * 上传运动数据
     *
     * @param sportList 待上传运动数据
     * @return Completable
     */
    public static Completable uploadSport(final List<DeviceSport> sportList) {
        // Runs the four series one after another on the subscribing thread, and each blockingAwait
        // waits for its insert before the next starts. If one fails, blockingAwait throws and the
        // remaining series are skipped. The error reaches the emitter, and series already inserted
        // are not undone.
        return Completable.create(emitter -> {
            try {
                // One history client is shared by all four sport series, while heart rate, sleep
                // and workout uploads each build their own.
                HistoryClient historyClient = newHistoryClient();
                uploadSport_Step(historyClient, sportList).blockingAwait();
                uploadSport_Calories(historyClient, sportList).blockingAwait();
                uploadSport_Duration(historyClient, sportList).blockingAwait();
                uploadSport_Distance(historyClient, sportList).blockingAwait();
                // Reached only after every series has been inserted or skipped as empty, so an
                // empty sport list completes without any insert.
                emitter.onComplete();
            } catch (Exception e) {
                emitter.onError(e);
            }
        });
    }

    /**
     * 上传运动数据 - STEP_COUNT_DELTA
     *
     * @param historyClient History Client
     * @param sportList     待上传运动数据
     * @return Completable
     */
    private static Completable uploadSport_Step(HistoryClient historyClient, final List<DeviceSport> sportList) {
        return Completable.create(emitter -> {
            try {
                Context context = Scaffold.getContext();
                // Each call builds a fresh raw data source tied to this app's package. The stream
                // name keeps the step series apart from the other series the app writes.
                DataSource dataSource = new DataSource.Builder()
                        .setAppPackageName(context)
                        .setDataType(DataType.TYPE_STEP_COUNT_DELTA)
                        .setStreamName("Step Count")
                        .setType(DataSource.TYPE_RAW)
                        .build();
                DataSet.Builder dataSetBuilder = DataSet.builder(dataSource);
                // Conversion errors are caught per record, so one bad record is logged and skipped
                // while the rest of the list is still uploaded.
                for (final DeviceSport sport : sportList) {
                    try {
                        // 转换
                        if (sport.time != null && sport.step != null) {
                            // Records without a time or a step count are dropped silently. The
                            // interval ends at the record time and starts at the estimate from
                            // calculateSportStartTime, which is always at least one second
                            // earlier.
                            dataSetBuilder.add(DataPoint.builder(dataSource)
                                    .setField(Field.FIELD_STEPS, sport.step.intValue())
                                    .setTimeInterval(calculateSportStartTime(sport), sport.time, TimeUnit.MILLISECONDS)
                                    .build());
                        }
                    } catch (Exception e) {
                        DeviceLogger.error("[FitnessManager] Sport数据无法转换成DataPoint-STEP_COUNT_DELTA : " + sport, e);
                    }
                }
                DataSet dataSet = dataSetBuilder.build();
                // An empty set means no record converted. Completing here skips the insert call,
                // and the emitter otherwise finishes only from the insert's success or failure
                // listener.
                if (dataSet.isEmpty()) {
                    emitter.onComplete();
                } else {
                    // 执行
                    historyClient.insertData(dataSet)
                            .addOnSuccessListener(aVoid -> emitter.onComplete())
                            .addOnFailureListener(emitter::onError);
                }
            } catch (Exception e) {
                emitter.onError(e);
            }
        });
    }

    /**
     * 上传运动数据 - CALORIES_EXPENDED
     *
     * @param historyClient History Client
     * @param sportList     待上传运动数据
     * @return Completable
     */
    private static Completable uploadSport_Calories(HistoryClient historyClient, final List<DeviceSport> sportList) {
        return Completable.create(emitter -> {
            try {
                Context context = Scaffold.getContext();
                DataSource dataSource = new DataSource.Builder()
                        .setAppPackageName(context)
                        .setDataType(DataType.TYPE_CALORIES_EXPENDED)
                        .setStreamName("Calories Expended")
                        .setType(DataSource.TYPE_RAW)
                        .build();
                DataSet.Builder dataSetBuilder = DataSet.builder(dataSource);
                for (final DeviceSport sport : sportList) {
                    try {
                        // 转换
                        if (sport.time != null && sport.calorie != null) {
                            // The division is done in float. For example, a calorie value of 2500
                            // is written as 2.5, over the same estimated interval used for steps
                            // and distance.
                            dataSetBuilder.add(DataPoint.builder(dataSource)   // 卡路里需要/1000
                                    .setField(Field.FIELD_CALORIES, sport.calorie.longValue() / 1000f)
                                    .setTimeInterval(calculateSportStartTime(sport), sport.time, TimeUnit.MILLISECONDS)
                                    .build());
                        }
                    } catch (Exception e) {
                        DeviceLogger.error("[FitnessManager] Sport数据无法转换成DataPoint-CALORIES_EXPENDED : " + sport, e);
                    }
                }
                DataSet dataSet = dataSetBuilder.build();
                if (dataSet.isEmpty()) {
                    emitter.onComplete();
                } else {
                    // 执行
                    historyClient.insertData(dataSet)
                            .addOnSuccessListener(aVoid -> emitter.onComplete())
                            .addOnFailureListener(emitter::onError);
                }
            } catch (Exception e) {
                emitter.onError(e);
            }
        });
    }

    /**
     * 上传运动数据 - MOVE_MINUTES
     *
     * @param historyClient History Client
     * @param sportList     待上传运动数据
     * @return Completable
     */
    private static Completable uploadSport_Duration(HistoryClient historyClient, final List<DeviceSport> sportList) {
        return Completable.create(emitter -> {
            try {
                Context context = Scaffold.getContext();
                DataSource dataSource = new DataSource.Builder()
                        .setAppPackageName(context)
                        .setDataType(DataType.TYPE_MOVE_MINUTES)
                        .setStreamName("Move Minutes")
                        .setType(DataSource.TYPE_RAW)
                        .build();
                DataSet.Builder dataSetBuilder = DataSet.builder(dataSource);
                for (final DeviceSport sport : sportList) {
                    try {
                        // 转换
                        if (sport.time != null && sport.duration != null) {
                            // Move minutes take their interval from the record's own duration
                            // instead of calculateSportStartTime. For example, a 30-minute record
                            // ending at time T spans T minus 1,800,000 ms up to T, and its
                            // duration field carries 30.
                            dataSetBuilder.add(DataPoint.builder(dataSource)
                                    .setField(Field.FIELD_DURATION, sport.duration.intValue())   // 单位为分钟
                                    .setTimeInterval(sport.time - (sport.duration * 60 * 1000L), sport.time, TimeUnit.MILLISECONDS)
                                    .build());
                        }
                    } catch (Exception e) {
                        DeviceLogger.error("[FitnessManager] Sport数据无法转换成DataPoint-DURATION : " + sport, e);
                    }
                }
                DataSet dataSet = dataSetBuilder.build();
                if (dataSet.isEmpty()) {
                    emitter.onComplete();
                } else {
                    // 执行
                    historyClient.insertData(dataSet)
                            .addOnSuccessListener(aVoid -> emitter.onComplete())
                            .addOnFailureListener(emitter::onError);
                }
            } catch (Exception e) {
                emitter.onError(e);
            }
        });
    }

    /**
     * 上传运动数据 - DISTANCE_DELTA
     *
     * @param historyClient History Client
     * @param sportList     待上传运动数据
     * @return Completable
     */
    private static Completable uploadSport_Distance(HistoryClient historyClient, final List<DeviceSport> sportList) {
        return Completable.create(emitter -> {
            try {
                Context context = Scaffold.getContext();
                DataSource dataSource = new DataSource.Builder()
                        .setAppPackageName(context)
                        .setDataType(DataType.TYPE_DISTANCE_DELTA)
                        .setStreamName("Distance Delta")
                        .setType(DataSource.TYPE_RAW)
                        .build();
                DataSet.Builder dataSetBuilder = DataSet.builder(dataSource);
                for (final DeviceSport sport : sportList) {
                    try {
                        // 转换
                        if (sport.time != null && sport.distance != null) {
                            // Distance is written as a float without scaling, over the shared
                            // estimated interval.
                            dataSetBuilder.add(DataPoint.builder(dataSource)
                                    .setField(Field.FIELD_DISTANCE, sport.distance.floatValue())
                                    .setTimeInterval(calculateSportStartTime(sport), sport.time, TimeUnit.MILLISECONDS)
                                    .build());
                        }
                    } catch (Exception e) {
                        DeviceLogger.error("[FitnessManager] Sport数据无法转换成DataPoint-DISTANCE : " + sport, e);
                    }
                }
                DataSet dataSet = dataSetBuilder.build();
                if (dataSet.isEmpty()) {
                    emitter.onComplete();
                } else {
                    // 执行
                    historyClient.insertData(dataSet)
                            .addOnSuccessListener(aVoid -> emitter.onComplete())
                            .addOnFailureListener(emitter::onError);
                }
            } catch (Exception e) {
                emitter.onError(e);
            }
        });
    }

    /**
     * 上传心率数据
     *
     * @param deviceHeartRateList 待上传心率数据
     * @return Completable
     */
    public static Completable uploadHeartRate(final List<DeviceHeartRate> deviceHeartRateList) {
        // Heart rate points are single instants set with setTimestamp rather than intervals.
        // Records missing time or bpm are skipped, and a record that throws is logged without
        // stopping the others.
        return Completable.create(emitter -> {
            try {
                Context context = Scaffold.getContext();
                DataSource dataSource = new DataSource.Builder()
                        .setAppPackageName(context)
                        .setDataType(DataType.TYPE_HEART_RATE_BPM)
                        .setStreamName("Heart Rate")
                        .setType(DataSource.TYPE_RAW)
                        .build();
                DataSet.Builder dataSetBuilder = DataSet.builder(dataSource);
                for (final DeviceHeartRate deviceHeartRate : deviceHeartRateList) {
                    try {
                        // 转换
                        if (deviceHeartRate.time != null && deviceHeartRate.bpm != null) {
                            dataSetBuilder.add(DataPoint.builder(dataSource)
                                    .setField(Field.FIELD_BPM, deviceHeartRate.bpm.floatValue())
                                    .setTimestamp(deviceHeartRate.time, TimeUnit.MILLISECONDS)
                                    .build());
                        }
                    } catch (Exception e) {
                        DeviceLogger.error("[FitnessManager] HeartRate数据无法转换成DataPoint-BPM : " + deviceHeartRate, e);
                    }
                }
                DataSet dataSet = dataSetBuilder.build();
                if (dataSet.isEmpty()) {
                    emitter.onComplete();
                } else {
                    // 执行
                    newHistoryClient().insertData(dataSet)
                            .addOnSuccessListener(aVoid -> emitter.onComplete())
                            .addOnFailureListener(emitter::onError);
                }
            } catch (Exception e) {
                emitter.onError(e);
            }
        });
    }

    /**
     * 上传血压数据
     * 注意：血压数据不上传，直接完成
     *
     * @param deviceBloodPressureList 待上传血压数据
     * @return Completable
     */
    public static Completable uploadBloodPressure(final List<DeviceBloodPressure> deviceBloodPressureList) {
        // Returns an already completed Completable without reading the list or contacting Google
        // Fit, so a caller chaining it sees immediate success.
        return Completable.complete();
    }

    /**
     * 上传睡眠数据
     *
     * @param deviceSleepWithPointList 待上传睡眠数据
     * @return Completable
     */
    public static Completable uploadSleep(final List<DeviceSleepWithPoint> deviceSleepWithPointList) {
        return Completable.create(emitter -> {
            try {
                Context context = Scaffold.getContext();
                DataSource dataSource = new DataSource.Builder()
                        .setAppPackageName(context)
                        .setDataType(DataType.TYPE_SLEEP_SEGMENT)
                        .setStreamName("Sleep Segment")
                        .setType(DataSource.TYPE_RAW)
                        .build();
                DataSet.Builder dataSetBuilder = DataSet.builder(dataSource);
                for (final DeviceSleepWithPoint deviceSleepWithPoint : deviceSleepWithPointList) {
                    try {
                        DeviceSleep sleep = deviceSleepWithPoint.sleep;
                        List<DeviceSleepPoint> sleepPoints = deviceSleepWithPoint.sleepPoints;
                        // A record needs its sleep summary and at least one point, otherwise it
                        // adds nothing. An exception inside one record stops that record's
                        // remaining points, but points already added from it stay in the set.
                        if (sleep != null && sleepPoints != null && !sleepPoints.isEmpty()) {
                            // 排序
                            Collections.sort(sleepPoints, (o1, o2) -> {
                                int index1 = o1.index != null ? o1.index : 0;
                                int index2 = o2.index != null ? o2.index : 0;
                                return Integer.compare(index2, index1);
                            });
                            // 转换
                            long endTime = sleep.endTime;
                            for (final DeviceSleepPoint point : sleepPoints) {
                                // A point with a null state throws here, which ends conversion of
                                // this record through the per-record catch.
                                SleepPointState sleepState = SleepPointState.valueOf(point.state.intValue());
                                // Enter and Exit points produce no segment. The assignment after
                                // this block still moves endTime to their time, so they still
                                // bound the segment before them.
                                if (SleepPointState.Enter != sleepState && SleepPointState.Exit != sleepState) {
                                    dataSetBuilder.add(DataPoint.builder(dataSource)
                                            .setField(Field.FIELD_SLEEP_SEGMENT_TYPE, convertSleepState(sleepState))
                                            .setTimeInterval(point.time, endTime, TimeUnit.MILLISECONDS)
                                            .build());
                                }
                                endTime = point.time;
                            }
                        }
                    } catch (Exception e) {
                        DeviceLogger.error("[FitnessManager] Sleep数据无法转换成DataPoint-SLEEP_SEGMENT : " + deviceSleepWithPoint, e);
                    }
                }
                DataSet dataSet = dataSetBuilder.build();
                if (dataSet.isEmpty()) {
                    emitter.onComplete();
                } else {
                    // 执行
                    newHistoryClient().insertData(dataSet)
                            .addOnSuccessListener(aVoid -> emitter.onComplete())
                            .addOnFailureListener(emitter::onError);
                }
            } catch (Exception e) {
                emitter.onError(e);
            }
        });
    }


    /**
     * 上传运动单数据
     *
     * @param deviceWorkoutWithPointList 运动单数据
     * @return Completable
     */
    public static Completable uploadWorkout(final List<DeviceWorkoutWithPoint> deviceWorkoutWithPointList) {

        return Completable.create(emitter -> {
            try {
                Context context = Scaffold.getContext();
                DataSource dataSource = new DataSource.Builder()
                        .setAppPackageName(context)
                        .setDataType(DataType.TYPE_ACTIVITY_SEGMENT)
                        .setStreamName("Activity Segments Dataset")
                        .setType(DataSource.TYPE_RAW)
                        .build();

                DeviceLogger.info("【Workout - uploadWorkout】开始上传");
                // Unlike the other uploads, this one creates the set directly with DataSet.create
                // and adds points made by createDataPoint.
                DataSet dataSet = DataSet.create(dataSource);
                // There is no per-record try here: an exception from any record fails the whole
                // upload through the outer catch, and nothing is inserted.
                for (final DeviceWorkoutWithPoint workoutWithPoint : deviceWorkoutWithPointList) {

                    DeviceWorkout workout = workoutWithPoint.workout;
                    // Records missing any of start time, end time, type or duration are skipped.
                    // Duration must be present but is not written into the point.
                    if (workout != null && workout.startTime != null && workout.endTime != null
                            && workout.type != null && workout.duration != null) {

                        DeviceLogger.info("【Workout - uploadWorkout】开始上传11111");
                        // 每个运动单单独一个数据点
                        DataPoint dataPoint = dataSet.createDataPoint();
                        // Each workout becomes one activity segment from its start to its end. The
                        // activity string comes from passing the stored type through
                        // HWUtils.valueOf and then getWorkoutTypeGoogleFit.
                        dataPoint.setTimeInterval(workout.startTime, workout.endTime, TimeUnit.MILLISECONDS)
                                .getValue(Field.FIELD_ACTIVITY)
                                .setActivity(getWorkoutTypeGoogleFit(HWUtils.valueOf(workout.type)));
                        dataSet.add(dataPoint);

                    }
                }

                if (dataSet.isEmpty()) {
                    DeviceLogger.info("【Workout - uploadWorkout】空数据");
                    emitter.onComplete();
                } else {
                    // 执行
                    newHistoryClient().insertData(dataSet)
                            .addOnSuccessListener(aVoid -> {
                                DeviceLogger.info("【Workout - uploadWorkout】数据上传成功");
                                emitter.onComplete();
                            })
                            .addOnFailureListener(e -> {
                                // A failure is logged at info level, and the error is then passed
                                // on to the subscriber.
                                DeviceLogger.info("【Workout - uploadWorkout】数据上传失败");
                                emitter.onError(e);
                            });
                }
            } catch (Exception e) {
                emitter.onError(e);
            }
        });
    }

    /////////////////////////////////////////////////////////////////////////////////////
    // 私有方法

    private static HistoryClient newHistoryClient() {
        // Builds a new client on every call, bound to the account returned for the shared options.
        final Context context = Scaffold.getContext();
        return Fitness.getHistoryClient(context, GoogleSignIn.getAccountForExtension(context, newFitnessOptions()));
    }

    private static FitnessOptions newFitnessOptions() {
        // The single source of scopes for the permission check, consent request, revocation and
        // history clients. Seven data types are listed, all with write access only, so changing
        // this set changes both what hasPermissions checks and what the consent screen asks for.
        FitnessOptions.Builder builder = FitnessOptions.builder();
        // 步数
        builder.addDataType(DataType.TYPE_STEP_COUNT_DELTA, FitnessOptions.ACCESS_WRITE);
        // 卡路里
        builder.addDataType(DataType.TYPE_CALORIES_EXPENDED, FitnessOptions.ACCESS_WRITE);
        // 运动时间
        builder.addDataType(DataType.TYPE_MOVE_MINUTES, FitnessOptions.ACCESS_WRITE);
        // 运动距离
        builder.addDataType(DataType.TYPE_DISTANCE_DELTA, FitnessOptions.ACCESS_WRITE);
        // 心率
        builder.addDataType(DataType.TYPE_HEART_RATE_BPM, FitnessOptions.ACCESS_WRITE);
        // 睡眠
        builder.addDataType(DataType.TYPE_SLEEP_SEGMENT, FitnessOptions.ACCESS_WRITE);
        // 运动类型
        builder.addDataType(DataType.TYPE_WORKOUT_EXERCISE, FitnessOptions.ACCESS_WRITE);
        return builder.build();
    }

    /**
     * Works out where a sport interval starts by subtracting from the record time the largest of
     * four spans, one per metric, so the interval is at least as long as each metric's own span.
     */
    private static long calculateSportStartTime(DeviceSport sport) {
        // time，必须有
        Long endTime = sport.time;
        // Every caller in this class checks time before calling. The exception would be caught by
        // that upload's per-record handler and logged.
        if (endTime == null) {
            throw new IllegalArgumentException("The time of DeviceSport must not be null");
        }
        // duration，分钟转毫秒
        long lastDuration = (sport.duration != null ? sport.duration.longValue() : 0L) * 60 * 1000;
        // step，10步最小单位
        long lastStep = ((sport.step != null ? sport.step.longValue() : 0L) / 10 + 1) * 1000;
        // distance，100米最小单位
        long lastDistance = ((sport.distance != null ? sport.distance.longValue() : 0L) / 100 + 1) * 1000;
        // calorie，500卡最小单位
        long lastCalorie = ((sport.calorie != null ? sport.calorie.longValue() : 0L) / 500 + 1) * 1000;
        // 取最大
        long lastTime = Math.max(Math.max(lastDuration, lastStep), Math.max(lastDistance, lastCalorie));
        // Example: duration 2, step 1234, distance 500 and calorie 2000 give spans of 120000,
        // 124000, 6000 and 5000 ms, so the start is 124000 ms before the record time.
        return endTime - lastTime;
    }

    private static int convertSleepState(SleepPointState sleepState) {
        // The four named stages map to their own Google Fit constants, and every other state
        // becomes the generic sleeping value.
        switch (sleepState) {
            case Deep:
                return SleepStages.SLEEP_DEEP;
            case Light:
                return SleepStages.SLEEP_LIGHT;
            case REM:
                return SleepStages.SLEEP_REM;
            // 清醒
            case Awake:
                return SleepStages.AWAKE;
            // 睡眠中
            default:
                return SleepStages.SLEEP;
        }
    }

    public static String getWorkoutTypeGoogleFit(WorkoutType workoutType) {
        // A null type maps to running, the same result as any ordinal not listed in the switch.
        if (workoutType == null) {
            return FitnessActivities.RUNNING;
        }
        // 按运动类型序号映射
        switch (workoutType.ordinal()) {
            // The switch is keyed on the enum's ordinal position, not its name. Reordering or
            // inserting constants in WorkoutType changes which case each type reaches.
            case 5:
            case 7:
                return FitnessActivities.BIKING;
            case 141:
            case 142:
                return FitnessActivities.SWIMMING;
            case 19:
                return FitnessActivities.HIKING;
            case 1:
            case 48:
                return FitnessActivities.WALKING;
            case 11:
            case 13:
            case 34:
            case 52:
                return FitnessActivities.YOGA;
            case 35:
                return FitnessActivities.ICE_SKATING;
            case 6:
            case 22:
                return FitnessActivities.STAIR_CLIMBING;
            case 101:
                return FitnessActivities.ROWING;
            case 33:
                return FitnessActivities.SURFING;
            case 8:
            case 12:
                return FitnessActivities.WEIGHTLIFTING;
            case 133:
                return FitnessActivities.FENCING;
            default:
                return FitnessActivities.RUNNING;

        }

    }
}
