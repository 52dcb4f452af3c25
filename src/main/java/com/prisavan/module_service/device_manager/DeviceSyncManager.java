/*
 * Runs two kinds of device data sync, activity and workout, as Completables on the RxJava IO
 * scheduler. Each kind is guarded by its own AtomicBoolean, so only one run of that kind proceeds
 * at a time, and a LiveData mirror of the flag lets the UI observe it. Activity sync blocks
 * through goal download and environment sync, then waits for the device callback to deliver and
 * store five data categories, then optionally blood pressure. Workout sync blocks through
 * environment and workout sync. Both paths start a throttled weather and battery refresh without
 * waiting for it, and a second call while one runs fails with DeviceBusyException instead of
 * queuing.
 */
package com.prisavan.module_service.device_manager;

import android.util.MutableBoolean;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.prisavan.module_service.bean.DeviceHRV;
import com.prisavan.module_service.bean.DeviceHeartRate;
import com.prisavan.module_service.bean.DevicePAI;
import com.prisavan.module_service.bean.DeviceSleepWithPoint;
import com.prisavan.module_service.bean.DeviceSport;
import com.prisavan.module_service.device_sdk.DeviceActivityDataCallback;
import com.prisavan.module_service.util.ConnectionTestUtils;
import com.prisavan.module_service.util.DeviceLogger;
import com.cydetro.android.scaffold.app.Scaffold;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public class DeviceSyncManager {

    /**
     * Busy flag for activity sync. compareAndSet claims it atomically, so two subscriptions on
     * different IO threads cannot both start a run. It is cleared only in the finally block of the
     * run that claimed it.
     */
    private static final AtomicBoolean activityDataSyncing = new AtomicBoolean(false);
    /**
     * Observable copy of the busy flag for UI code. postValue is used because the sync runs on an
     * IO thread. The value reaches observers later on the main thread, so observers can briefly
     * lag behind the atomic flag.
     */
    private static final MutableLiveData<Boolean> activityDataSyncingMutableLiveData = new MutableLiveData<>(false);

    /**
     * Busy flag for workout sync, independent of the activity flag, so one workout run and one
     * activity run may overlap.
     */
    private static final AtomicBoolean workoutDataSyncing = new AtomicBoolean(false);
    private static final MutableLiveData<Boolean> workoutDataSyncingMutableLiveData = new MutableLiveData<>(false);

    /**
     * Returns the mutable instance typed as LiveData, so callers can observe it but are not given
     * setValue or postValue through this type.
     */
    public static LiveData<Boolean> getActivityDataSyncingLiveData() {
        return activityDataSyncingMutableLiveData;
    }

    public static LiveData<Boolean> getWorkoutDataSyncingLiveData() {
        return workoutDataSyncingMutableLiveData;
    }

    /**
     * Nothing runs until subscription, and each subscription is a separate attempt that competes
     * for the busy flag.
     */
    public static Completable syncActivityData() {
        return Completable
                .create(emitter -> {
                    try {
                        // The early return sits outside the inner try, so a rejected call never
                        // reaches the finally and never clears the flag held by the run already in
                        // progress.
                        if (!activityDataSyncing.compareAndSet(false, true)) {
                            emitter.onError(new DeviceBusyException());
                            return;
                        }
                        try {
                            activityDataSyncingMutableLiveData.postValue(true);
                            DeviceLogger.info("开始同步活动数据...");
                            DeviceLogger.info("同步运动目标");
                            // The upgrade check is subscribed without being awaited, and
                            // onErrorComplete swallows its errors, so it neither delays nor fails
                            // this sync.
                            DeviceUpgradeManager.checkUpgradeInfo(true).onErrorComplete().subscribe();
                            // blockingAwait rethrows any error after doOnError logs it. A failed
                            // goal download therefore skips every later step, runs the finally
                            // block and reaches the outer catch as onError.
                            DeviceSDKProxy.downloadGoal()
                                    .doOnComplete(() -> DeviceLogger.info("同步目标 -> 成功"))
                                    .doOnError(error -> DeviceLogger.info("同步目标 -> 失败", error))
                                    .blockingAwait();
                            DeviceLogger.info("同步环境");
                            // Same blocking pattern as the goal step. An environment failure
                            // aborts the run before any activity data is requested.
                            DeviceEnvironmentManager.sync(false, false)
                                    .doOnComplete(() -> DeviceLogger.info("同步环境 -> 成功"))
                                    .doOnError(error -> DeviceLogger.info("同步环境 -> 失败", error))
                                    .blockingAwait();

                            // Completes once sport, sleep, heart rate, HRV and PAI data have all been processed
                            Completable.create(onYet -> {
                                        // The feature check and the call that builds the blood
                                        // pressure Completable are evaluated when this chain is
                                        // assembled, before the callback is registered. andThen
                                        // subscribes to that Completable only after the five
                                        // categories finish, and the 120-second timeout covers the
                                        // whole chain, blood pressure included.
                                        try {
                                            // The anonymous callback owns five completion flags.
                                            // Each category handler stores its list and marks its
                                            // flag when the store ends, and waitSyncOver completes
                                            // onYet once all five are marked. If any category is
                                            // never delivered, onYet never completes and the
                                            // timeout ends the wait with an error.
                                            DeviceSDKProxy.getActivityData(new DeviceActivityDataCallback() {

                                                // These holders belong to this callback instance, so
                                                // every sync run starts with all five flags false.
                                                private MutableBoolean sportSynced = new MutableBoolean(false);
                                                private MutableBoolean sleepSynced = new MutableBoolean(false);
                                                private MutableBoolean heartrateSynced = new MutableBoolean(false);
                                                private MutableBoolean hrvSynced = new MutableBoolean(false);
                                                private MutableBoolean paiSynced = new MutableBoolean(false);

                                                @Override
                                                public void onSports(List<DeviceSport> deviceSportList) {
                                                    DeviceLogger.info("同步运动");
                                                    DeviceSportManager.sync(deviceSportList)
                                                            .doOnComplete(() -> DeviceLogger.info("同步运动 -> 成功"))
                                                            .doOnError(error -> DeviceLogger.info("同步运动 -> 失败", error))
                                                            .doFinally(() -> {
                                                                // doFinally runs whether the store succeeded or
                                                                // failed, so a failed category still counts as done.
                                                                // The flag is set before the check so that
                                                                // waitSyncOver sees this category as finished.
                                                                sportSynced.value = true;
                                                                waitSyncOver();
                                                            })
                                                            .onErrorComplete()
                                                            .subscribe();
                                                }

                                                @Override
                                                public void onSleeps(List<DeviceSleepWithPoint> deviceSleepWithPointList) {
                                                    DeviceLogger.info("同步睡眠");
                                                    DeviceSleepManager.sync(deviceSleepWithPointList)
                                                            .doOnComplete(() -> DeviceLogger.info("同步睡眠 -> 成功"))
                                                            .doOnError(error -> DeviceLogger.info("同步睡眠 -> 失败", error))
                                                            .doFinally(() -> {
                                                                sleepSynced.value = true;
                                                                waitSyncOver();
                                                            })
                                                            .onErrorComplete()
                                                            .subscribe();
                                                }

                                                @Override
                                                public void onHeartrates(List<DeviceHeartRate> deviceHeartRateList) {
                                                    // The try only catches exceptions thrown while
                                                    // building or subscribing the chain. In that case
                                                    // the exception is logged, heartrateSynced stays
                                                    // false, and the wait ends only through the timeout.
                                                    try {
                                                        DeviceLogger.info("同步心率");
                                                        DeviceHeartRateManager.sync(deviceHeartRateList)
                                                                .doOnComplete(() -> {
                                                                    DeviceLogger.info("同步心率 -> 成功");
                                                                })
                                                                .doOnError(error -> DeviceLogger.info("同步心率 -> 失败", error))
                                                                .doFinally(() -> {
                                                                    heartrateSynced.value = true;
                                                                    waitSyncOver();
                                                                })
                                                                .onErrorComplete()
                                                                .subscribe();
                                                    } catch (Exception e) {
                                                        DeviceLogger.info("同步心率 -> 异常", e);
                                                    }
                                                }

                                                @Override
                                                public void onHrvs(List<DeviceHRV> hrvs) {
                                                    DeviceLogger.info("同步HRV");
                                                    DeviceHRVManager.sync(hrvs)
                                                            .doOnComplete(() -> DeviceLogger.info("同步HRV -> 成功"))
                                                            .doOnError(error -> DeviceLogger.info("同步HRV -> 失败", error))
                                                            .doFinally(() -> {
                                                                hrvSynced.value = true;
                                                                waitSyncOver();
                                                            })
                                                            .onErrorComplete()
                                                            .subscribe();
                                                }

                                                @Override
                                                public void onPais(List<DevicePAI> pais) {
                                                    // Uses the same store-then-mark pattern as the other
                                                    // categories, so PAI counts toward completion even
                                                    // when its store fails.
                                                    DevicePAIManager.sync(pais)
                                                            .doOnComplete(() -> DeviceLogger.info("同步PAI -> 成功"))
                                                            .doOnError(error -> DeviceLogger.info("同步PAI -> 失败", error))
                                                            .doFinally(() -> {
                                                                paiSynced.value = true;
                                                                waitSyncOver();
                                                            })
                                                            .onErrorComplete()
                                                            .subscribe();
                                                }

                                                @Override
                                                public void onError(Exception e) {
                                                    // An error reported by the device SDK fails the wait
                                                    // immediately. blockingAwait then throws, and the
                                                    // run goes through finally to the outer catch.
                                                    onYet.onError(e);
                                                }

                                                // Completes onYet only when all five flags are set.
                                                // For example, with sport, sleep, heart rate and HRV
                                                // done, a pending PAI keeps this false. PAI's
                                                // doFinally then sets the last flag, and this call
                                                // completes the wait.
                                                private void waitSyncOver() {
                                                    if (sportSynced.value && sleepSynced.value && heartrateSynced.value && hrvSynced.value && paiSynced.value) {
                                                        onYet.onComplete();
                                                    }
                                                }
                                            });
                                        } catch (Exception e) {
                                            // Converts a synchronous exception from registering
                                            // the callback into an error, instead of letting it
                                            // escape the create lambda.
                                            onYet.onError(e);
                                        }
                                    })
                                    .andThen(DeviceDifferenceManager.hasBloodPressureFeature() ? DeviceBloodPressureManager.sync() : Completable.complete())
                                    .timeout(120, TimeUnit.SECONDS)
                                    .blockingAwait();

                            try {
                                // The extra data refresh starts only when a network is available
                                // and is not awaited. Any exception from the network check is only
                                // logged, so connectivity never fails the activity sync.
                                if (ConnectionTestUtils.isNetworkAvailable(Scaffold.getContext())) {
                                    DeviceLogger.info("同步 isNetworkAvailable success ");
                                    syncExtraData().onErrorComplete().subscribe();
                                } else {
                                    DeviceLogger.info("同步 isNetworkAvailable failed ");
                                }
                            } catch (Exception e) {
                                DeviceLogger.info("同步 syncExtraData() catch Exception");
                            }
                        } finally {
                            // This finally runs after success and after any error thrown by the
                            // blocking steps, so the busy state is always released. The nested try
                            // ensures the atomic flag is cleared even if postValue throws.
                            DeviceLogger.info("活动数据同步结束");
                            try {
                                activityDataSyncingMutableLiveData.postValue(false);
                            } finally {
                                activityDataSyncing.set(false);
                            }
                        }
                        // Completion is signalled only after the finally block has cleared the
                        // busy flag, so a sync started from a completion handler is accepted.
                        emitter.onComplete();
                    } catch (Exception e) {
                        // Receives errors thrown by blockingAwait, including the timeout, after
                        // the finally block has already released the flag.
                        emitter.onError(e);
                    }
                })
                .subscribeOn(Schedulers.io());
    }

    /**
     * 同步健身数据
     */
    public static Completable syncWorkoutData() {
        // Same claim-run-release structure as the activity path, with the busy check written as
        // if/else. Unlike the activity path, the extra data refresh is started here without
        // checking the network.
        return Completable
                .create(emitter -> {
                    try {
                        // Only the caller that flips the flag from false to true runs the sync.
                        // Every concurrent caller takes the else branch and gets
                        // DeviceBusyException.
                        if (workoutDataSyncing.compareAndSet(false, true)) {
                            try {
                                workoutDataSyncingMutableLiveData.postValue(true);
                                DeviceLogger.info("开始同步锻炼数据");
                                DeviceLogger.info("同步环境");
                                DeviceEnvironmentManager.sync(false, false)
                                        .doOnComplete(() -> DeviceLogger.info("同步环境 -> 成功"))
                                        .doOnError(error -> DeviceLogger.info("同步环境 -> 失败", error))
                                        .blockingAwait();
                                DeviceLogger.info("同步锻炼");
                                DeviceWorkoutManager.sync()
                                        .doOnComplete(() -> DeviceLogger.info("同步锻炼 -> 成功"))
                                        .doOnError(error -> DeviceLogger.info("同步锻炼 -> 失败", error))
                                        .blockingAwait();
                                // The extra data refresh is started without being awaited, and its
                                // errors are swallowed, so workout completion does not depend on
                                // weather or battery.
                                syncExtraData().onErrorComplete().subscribe();
                            } finally {
                                DeviceLogger.info("锻炼数据同步结束");
                                try {
                                    workoutDataSyncingMutableLiveData.postValue(false);
                                } finally {
                                    // The flag is released before emitter.onComplete, so a new
                                    // workout sync started from a completion handler is accepted.
                                    workoutDataSyncing.set(false);
                                }
                            }
                            emitter.onComplete();
                        } else {
                            emitter.onError(new DeviceBusyException());
                        }
                    } catch (Exception e) {
                        emitter.onError(e);
                    }
                })
                .subscribeOn(Schedulers.io());
    }

    /**
     * Times of the last successful weather and battery syncs, limited to one per interval
     */
    public static long lastSyncWeatherTime = 0;
    /**
     * Like the weather time, this holds the start time of the last successful battery refresh, or
     * zero if none.
     */
    public static long lastSyncBatteryTime = 0;
    /**
     * Throttle window of 60,000 ms, that is one minute, applied separately to weather and battery.
     */
    private static long intervalTime = 1000 * 60;


    /**
     * With both times at zero, currentTime minus zero exceeds 60,000, so the next syncExtraData
     * call refreshes both weather and battery regardless of when they last ran.
     */
    public static void cleanSyncLimitTime() {
        lastSyncBatteryTime = 0;
        lastSyncWeatherTime = 0;
    }

    /**
     * Each refresh runs only if at least intervalTime has passed since its last success. For
     * example, with the last weather success at 1,000,000 ms, a call at 1,030,000 gives 30,000,
     * which is below 60,000, so weather is skipped. A call at 1,060,000 gives exactly 60,000, so
     * weather runs.
     */
    private static Completable syncExtraData() {
        return Completable
                .create(emitter -> {
                    try {
                        try {
                            long currentTime = System.currentTimeMillis();
                            DeviceLogger.info("开始同步额外数据【天气】===lastSyncTime==" + lastSyncWeatherTime);
                            if ((currentTime - lastSyncWeatherTime) >= intervalTime) {
                                DeviceWeatherManager.sync().doOnComplete(() -> {
                                    DeviceLogger.info("同步天气 -> 成功");
                                    // The time is recorded only on success, so a failed weather
                                    // refresh is retried on the next call. The stored value is the
                                    // time captured at the start of the call, not the time the
                                    // refresh finished.
                                    lastSyncWeatherTime = currentTime;
                                }).doOnError((e) -> {
                                    DeviceLogger.info("开始同步额外数据【天气】===错误==" + e);
                                }).onErrorComplete().subscribe();
                            } else {
                                DeviceLogger.info("开始同步额外数据【天气】结束===未满一分钟");
                            }
                            DeviceLogger.info("开始同步额外数据【电量】===lastSyncTime==" + lastSyncBatteryTime);
                            if ((currentTime - lastSyncBatteryTime) >= intervalTime) {
                                // ignoreElement discards the battery value, because only success
                                // is needed to update the throttle time.
                                DeviceManager.getBattery(false).ignoreElement().doOnComplete(() -> {
                                    DeviceLogger.info("更新电量 -> 成功");
                                    lastSyncBatteryTime = currentTime;
                                }).doOnError((e) -> {
                                    DeviceLogger.info("开始同步额外数据【电量】===错误==" + e);
                                }).onErrorComplete().subscribe();
                            } else {
                                DeviceLogger.info("开始同步额外数据【电量】结束===未满一分钟");
                            }
                            // Completes as soon as both refreshes have been started, so completion
                            // does not mean weather or battery has finished.
                            emitter.onComplete();
                        } finally {
                            DeviceLogger.info("开始同步额外数据==finally==");
                        }
                    } catch (Exception e) {
                        DeviceLogger.info("开始同步额外数据===emitter.onError()===catch===");
                        // Only exceptions thrown synchronously while starting the refreshes reach
                        // this point. Errors from the refreshes themselves are swallowed by
                        // onErrorComplete.
                        emitter.onError(e);
                    }
                }).subscribeOn(Schedulers.io());
    }
}
