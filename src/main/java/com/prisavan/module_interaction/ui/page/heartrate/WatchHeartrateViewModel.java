/*
 * Loads and writes a device's heart-rate monitoring settings: the auto-detect interval and the
 * lower and upper alarm thresholds. loadData emits the cached settings and then the refreshed
 * ones, reporting progress through loadState. The three switch methods each write one setting and
 * report through saveState. Each updates its bound field only after the device write completes. An
 * alarm write sends both thresholds and takes the untouched side from the current field, so those
 * fields should reflect loaded data before a switch is made.
 */
package com.prisavan.module_interaction.ui.page.heartrate;

import android.app.Application;
import android.util.Pair;

import androidx.databinding.ObservableInt;
import androidx.lifecycle.MutableLiveData;

import com.prisavan.module_interaction.scaffold.MyBaseViewModel;
import com.prisavan.module_interaction.scaffold.ProcessUiState;
import com.prisavan.module_service.device_bean.HeartRateAlarm;
import com.prisavan.module_service.device_manager.DeviceManager;
import com.prisavan.module_service.util.CodeWrapper;
import com.prisavan.module_service.util.ProcessSpeedUtil;
import com.prisavan.module_service.util.ThresholdUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class WatchHeartrateViewModel extends MyBaseViewModel {

    /**
     * 值 设置为0时关闭自动检测；设置为5、10、15、30和60时为开启自动检测，以设置的分钟数为间隔自动检测心率
     */
    private static final int[] AUTO_LIMIT_ARR = new int[]{0, 5, 10, 15, 30, 60};
    /**
     * Options for the lower alarm. The switch methods treat 0 here, and 255 in the upper list, as
     * that side of the alarm being off when they compute the enable flag.
     */
    private static final int[] MINI_LIMIT_ARR = new int[]{0, 40, 50};
    private static final int[] MAXI_LIMIT_ARR = new int[]{120, 130, 140, 150, 160, 170, 180, 190, 255};
    /**
     * 自动检测
     */
    public final ObservableInt autoValue = new ObservableInt();
    /**
     * 最小报警
     */
    public final ObservableInt miniValue = new ObservableInt();
    /**
     * 最大报警
     */
    public final ObservableInt maxiValue = new ObservableInt();



    /**
     * The running, success and fail states drive the activity's dialogs. The activity resets each
     * to null after handling it.
     */
    public final MutableLiveData<ProcessUiState<?>> loadState = new MutableLiveData<>();
    /**
     * Shared by all three switch methods, so overlapping saves report into the same LiveData.
     */
    public final MutableLiveData<ProcessUiState<?>> saveState = new MutableLiveData<>();

    public WatchHeartrateViewModel(Application application) {
        super(application);
    }

    public void loadData() {
        // The same mayFast value goes to the running state and to CodeWrapper.speedLimit, so the
        // decision to skip the dialog matches the speed-limited stream.
        boolean mayFast = ProcessSpeedUtil.mayFast();
        loadState.setValue(ProcessUiState.running().withMayFast(mayFast));
        // The emitter body makes blocking calls, which is why the stream is subscribed on the io
        // scheduler and observed on the main thread.
        CodeWrapper.speedLimit(mayFast, Observable.<Pair<Integer, HeartRateAlarm>>create(emitter -> {
                    try {
                        Pair<Integer, HeartRateAlarm> cachedHeartRate = DeviceManager.getCachedHeartRate().blockingGet();
                        // Cached values are emitted before the refresh, so the screen can fill
                        // immediately. The subscriber may receive two values, and the second
                        // overwrites the first.
                        if (cachedHeartRate != null) { /* 先返回缓存数据 */
                            emitter.onNext(cachedHeartRate);
                        }
                        // If the refresh throws after the cached values went out, the fields keep
                        // the cached values and loadState becomes fail.
                        DeviceManager.refreshHeartRateCache().blockingAwait();
                        cachedHeartRate = DeviceManager.getCachedHeartRate().blockingGet();
                        if (cachedHeartRate != null) {
                            emitter.onNext(cachedHeartRate);
                        }
                        emitter.onComplete();
                    } catch (Exception e) {
                        emitter.onError(e);
                    }
                })).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(heartRateCache -> {
                    // Each raw device value passes through ThresholdUtils.upperLimit with its
                    // option array before reaching the bound field.
                    autoValue.set(ThresholdUtils.upperLimit(heartRateCache.first, AUTO_LIMIT_ARR));
                    miniValue.set(ThresholdUtils.upperLimit(heartRateCache.second.lowerLimit, MINI_LIMIT_ARR));
                    // A non-positive upper limit is treated as 255. Example: a device reporting 0
                    // is shown with the 255 entry, the last option.
                    maxiValue.set(ThresholdUtils.upperLimit(heartRateCache.second.upperLimit<=0?255:heartRateCache.second.upperLimit, MAXI_LIMIT_ARR));
                }, e -> {
                    loadState.setValue(ProcessUiState.fail(e));
                }, () -> {
                    // Completion arrives only after the refreshed read. An error ends the stream
                    // without reaching this.
                    loadState.setValue(ProcessUiState.success());
                });
    }

    /**
     * autoValue changes only after the device accepts the interval. On failure the field keeps the
     * old value and saveState carries the error.
     */
    public void switchAutoValue(int newValue) {
        boolean mayFast = ProcessSpeedUtil.mayFast();
        saveState.setValue(ProcessUiState.running().withMayFast(mayFast));
        CodeWrapper.speedLimit(mayFast,DeviceManager.setHeartRateMonitorInterval(newValue))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                    saveState.setValue(ProcessUiState.success());
                    autoValue.set(newValue);
                }, e -> {
                    saveState.setValue(ProcessUiState.fail(e));
                });
    }

    public void switchMiniValue(int newValue) {
        boolean mayFast = ProcessSpeedUtil.mayFast();
        saveState.setValue(ProcessUiState.running().withMayFast(mayFast));
        // The alarm is enabled unless both sides are at their off values. Example: lower 0 with
        // upper 255 sends false, while lower 40 with upper 255 sends true.
        CodeWrapper.speedLimit(mayFast,DeviceManager.setHeartRateAlarm(
                new HeartRateAlarm(newValue > 0 || maxiValue.get() < 255, newValue, maxiValue.get()))
        )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                    saveState.setValue(ProcessUiState.success());
                    miniValue.set(newValue);
                }, e -> {
                    saveState.setValue(ProcessUiState.fail(e));
                });
    }

    public void switchMaxiValue(int newValue) {
        boolean mayFast = ProcessSpeedUtil.mayFast();
        saveState.setValue(ProcessUiState.running().withMayFast(mayFast));
        // Mirror of switchMiniValue: upper 255 with lower 0 sends a disabled alarm, and any other
        // combination sends an enabled one.
        CodeWrapper.speedLimit(mayFast,DeviceManager.setHeartRateAlarm(
                new HeartRateAlarm(newValue < 255 || miniValue.get() > 0, miniValue.get(), newValue))
        )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                    saveState.setValue(ProcessUiState.success());
                    maxiValue.set(newValue);
                }, e -> {
                    saveState.setValue(ProcessUiState.fail(e));
                });
    }
}
