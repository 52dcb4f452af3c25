/*
 * Holds the editable settings of one reminder type and moves them between the device and the bound
 * fields. The constructor picks the title, and loadData and saveData dispatch on the type to three
 * near-identical pairs of private methods. A type outside DRINK, WASH and INACTIVITY_ALERT gets no
 * title, and both calls do nothing for it. Loads emit the cached reminder and then a refreshed
 * one, clamping each into the fields. Saves validate with checkData, build the device bean and
 * report through saveState. The device interval is 60 times the minute value shown.
 */
package com.prisavan.module_interaction.ui.page.thing;

import android.app.Application;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.MutableLiveData;

import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.scaffold.MyBaseViewModel;
import com.prisavan.module_interaction.scaffold.ProcessUiState;
import com.prisavan.module_service.core.StringResProviderException;
import com.prisavan.module_service.device_bean.MyDrinkWaterReminder;
import com.prisavan.module_service.device_bean.MySedentaryReminder;
import com.prisavan.module_service.device_bean.MyWashHandReminder;
import com.prisavan.module_service.device_manager.DeviceManager;
import com.prisavan.module_service.util.CodeWrapper;
import com.prisavan.module_service.util.NumberUtils;
import com.prisavan.module_service.util.ProcessSpeedUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

public class WatchThingViewModel extends MyBaseViewModel {

    public final ObservableField<String> title = new ObservableField<>();
    /**
     * When false, checkData skips every check, so a disabled reminder saves whatever times are
     * set.
     */
    public final ObservableBoolean enabled = new ObservableBoolean(false);
    /**
     * Interval in minutes; the default 15 is the lowest picker choice and the lower clamp on load.
     */
    public final ObservableInt interval = new ObservableInt(15);
    public final ObservableInt startHour = new ObservableInt(0), startMinute = new ObservableInt(0);
    public final ObservableInt endHour = new ObservableInt(0), endMinute = new ObservableInt(0);
    /**
     * Weekday list copied to and from the bean's week field; it must not be empty when the
     * reminder is enabled.
     */
    public final ObservableArrayList<Integer> workingOn = new ObservableArrayList<>();

    /**
     * Load progress: running with the mayFast flag, then success after both emissions, or fail.
     */
    public final MutableLiveData<ProcessUiState<?>> loadState = new MutableLiveData<>();
    public final MutableLiveData<ProcessUiState<?>> saveState = new MutableLiveData<>();

    /**
     * Fixed at construction; every dispatch below compares against it.
     */
    private final ThingType type;

    /**
     * Holds the load subscriptions so onCleared can dispose them.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    public WatchThingViewModel(Application application, ThingType type) {
        super(application);
        this.type = type;
        if (ThingType.DRINK == type) {
            title.set(application.getString(R.string.device_ui_module_thing_title_drink));
        } else if (ThingType.WASH == type) {
            title.set(application.getString(R.string.device_ui_module_thing_title_wash));
        } else if (ThingType.INACTIVITY_ALERT == type) {
            title.set(application.getString(R.string.device_ui_module_thing_title_inactivity_alert));
        }
    }

    public void loadData() {
        if (ThingType.DRINK == type) {
            loadDrinkData();
        } else if (ThingType.WASH == type) {
            loadWashData();
        } else if (ThingType.INACTIVITY_ALERT == type) {
            loadSedentaryData();
        }
    }

    public void saveData() {
        if (ThingType.DRINK == type) {
            saveDrinkData();
        } else if (ThingType.WASH == type) {
            saveWashData();
        } else if (ThingType.INACTIVITY_ALERT == type) {
            saveSedentaryData();
        }
    }

    private void loadDrinkData() {
        // Read once and used for both the running state, which lets the activity skip its wait
        // dialog, and the speedLimit call.
        boolean mayFast = ProcessSpeedUtil.mayFast();
        loadState.setValue(ProcessUiState.<Void>running().withMayFast(mayFast));
        // Emit the cached value first, then refresh from the device and emit again
        disposables.add(CodeWrapper.speedLimit(mayFast, Observable.<MyDrinkWaterReminder>create(emitter -> {
            // These blocking calls run on the io thread chosen by subscribeOn below; an error in
            // any step goes to onError, and values already emitted stay applied.
            try {
                emitter.onNext(DeviceManager.getCachedDrink().blockingGet());
                DeviceManager.refreshDrinkCache().blockingAwait();
                emitter.onNext(DeviceManager.getCachedDrink().blockingGet());
                emitter.onComplete();
            } catch (Exception e) {
                emitter.onError(e);
            }
        })).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread(), true)
                .subscribe(data -> {
                    // Clearing first stops the second emission from appending its days to those
                    // from the cached one.
                    workingOn.clear();

                    enabled.set(data.on);
                    // The device value is divided by 60 and clamped to 15..120, so 1800 gives 30,
                    // while 600 gives 10 and is raised to 15.
                    interval.set(NumberUtils.thresholdValue(data.interval / 60, 15, 120));
                    startHour.set(NumberUtils.thresholdValue(data.startHour, 0, 23));
                    startMinute.set(NumberUtils.thresholdValue(data.startMinute, 0, 59));
                    endHour.set(NumberUtils.thresholdValue(data.endHour, 0, 23));
                    endMinute.set(NumberUtils.thresholdValue(data.endMinute, 0, 59));
                    workingOn.addAll(data.week);

                }, error -> loadState.setValue(ProcessUiState.fail(error)), () -> loadState.setValue(ProcessUiState.success())));
    }

    /**
     * Same two-step load as loadDrinkData, using the wash-hand cache.
     */
    private void loadWashData() {
        boolean mayFast = ProcessSpeedUtil.mayFast();
        loadState.setValue(ProcessUiState.<Void>running().withMayFast(mayFast));
        // Emit the cached value first, then refresh from the device and emit again
        disposables.add(CodeWrapper.speedLimit(mayFast, Observable.<MyWashHandReminder>create(emitter -> {
            try {
                emitter.onNext(DeviceManager.getCachedWashHand().blockingGet());
                DeviceManager.refreshWashHandCache().blockingAwait();
                emitter.onNext(DeviceManager.getCachedWashHand().blockingGet());
                emitter.onComplete();
            } catch (Exception e) {
                emitter.onError(e);
            }
        })).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread(), true)
                .subscribe(data -> {
                    workingOn.clear();

                    enabled.set(data.on);
                    interval.set(NumberUtils.thresholdValue(data.interval / 60, 15, 120));
                    startHour.set(NumberUtils.thresholdValue(data.startHour, 0, 23));
                    startMinute.set(NumberUtils.thresholdValue(data.startMinute, 0, 59));
                    endHour.set(NumberUtils.thresholdValue(data.endHour, 0, 23));
                    endMinute.set(NumberUtils.thresholdValue(data.endMinute, 0, 59));
                    workingOn.addAll(data.week);
                }, error -> loadState.setValue(ProcessUiState.fail(error)), () -> loadState.setValue(ProcessUiState.success())));
    }

    /**
     * Same two-step load as loadDrinkData, using the sedentary cache.
     */
    private void loadSedentaryData() {
        boolean mayFast = ProcessSpeedUtil.mayFast();
        loadState.setValue(ProcessUiState.<Void>running().withMayFast(mayFast));
        // Emit the cached value first, then refresh from the device and emit again
        disposables.add(CodeWrapper.speedLimit(mayFast, Observable.<MySedentaryReminder>create(emitter -> {
            try {
                emitter.onNext(DeviceManager.getCachedSedentary().blockingGet());
                DeviceManager.refreshSedentaryCache().blockingAwait();
                emitter.onNext(DeviceManager.getCachedSedentary().blockingGet());
                emitter.onComplete();
            } catch (Exception e) {
                emitter.onError(e);
            }
        })).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread(), true)
                .subscribe(data -> {
                    workingOn.clear();

                    enabled.set(data.on);
                    interval.set(NumberUtils.thresholdValue(data.interval / 60, 15, 120));
                    startHour.set(NumberUtils.thresholdValue(data.startHour, 0, 23));
                    startMinute.set(NumberUtils.thresholdValue(data.startMinute, 0, 59));
                    endHour.set(NumberUtils.thresholdValue(data.endHour, 0, 23));
                    endMinute.set(NumberUtils.thresholdValue(data.endMinute, 0, 59));
                    workingOn.addAll(data.week);
                }, error -> loadState.setValue(ProcessUiState.fail(error)), () -> loadState.setValue(ProcessUiState.success())));
    }

    private void saveDrinkData() {
        try {
            // A failed check reports fail at once, without a running state, and nothing is sent to
            // the device.
            checkData();
        } catch (Exception e) {
            saveState.setValue(ProcessUiState.fail(e));
            return;
        }
        MyDrinkWaterReminder data = new MyDrinkWaterReminder();
        data.on = enabled.get();
        data.startHour = startHour.get();
        data.startMinute = startMinute.get();
        data.endHour = endHour.get();
        data.endMinute = endMinute.get();
        // This reverses the load conversion: 30 minutes is stored as 1800.
        data.interval = 60 * interval.get();
        // Duration is a fixed 15 for the drink and wash beans; the sedentary bean does not set it.
        data.duration = 15;
        data.week.addAll(workingOn);

        boolean mayFast = ProcessSpeedUtil.mayFast();
        // Running is set only after checkData passes, so a rejected save goes straight to fail.
        saveState.setValue(ProcessUiState.<Void>running().withMayFast(mayFast));

        CodeWrapper.speedLimit(mayFast, DeviceManager.saveDrink(data)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                    saveState.setValue(ProcessUiState.success());
                }, error -> {
                    saveState.setValue(ProcessUiState.fail(error));
                });
    }

    /**
     * Same validation, bean building and reporting as saveDrinkData, sent through saveWashHand.
     */
    private void saveWashData() {
        try {
            checkData();
        } catch (Exception e) {
            saveState.setValue(ProcessUiState.fail(e));
            return;
        }
        MyWashHandReminder data = new MyWashHandReminder();
        data.on = enabled.get();
        data.startHour = startHour.get();
        data.startMinute = startMinute.get();
        data.endHour = endHour.get();
        data.endMinute = endMinute.get();
        data.interval = 60 * interval.get();
        data.duration = 15;
        data.week.addAll(workingOn);

        boolean mayFast = ProcessSpeedUtil.mayFast();
        saveState.setValue(ProcessUiState.<Void>running().withMayFast(mayFast));

        CodeWrapper.speedLimit(mayFast, DeviceManager.saveWashHand(data)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                    saveState.setValue(ProcessUiState.success());
                }, error -> {
                    saveState.setValue(ProcessUiState.fail(error));
                });
    }

    /**
     * Same as saveDrinkData except that no duration is set on the bean.
     */
    private void saveSedentaryData() {
        try {
            checkData();
        } catch (Exception e) {
            saveState.setValue(ProcessUiState.fail(e));
            return;
        }
        MySedentaryReminder data = new MySedentaryReminder();
        data.on = enabled.get();
        data.startHour = startHour.get();
        data.startMinute = startMinute.get();
        data.endHour = endHour.get();
        data.endMinute = endMinute.get();
        data.interval = 60 * interval.get();
        data.week.addAll(workingOn);

        boolean mayFast = ProcessSpeedUtil.mayFast();
        saveState.setValue(ProcessUiState.<Void>running().withMayFast(mayFast));

        CodeWrapper.speedLimit(mayFast, DeviceManager.saveSedentary(data)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                    saveState.setValue(ProcessUiState.success());
                }, error -> {
                    saveState.setValue(ProcessUiState.fail(error));
                });
    }

    /**
     * The rules run only when the reminder is enabled, and in this order: weekdays first, then
     * equal times, then the span. The span is end minus start in minutes and must be at least the
     * interval. For example, 08:00 to 08:20 with a 30-minute interval gives 20 < 30 and fails.
     * 22:00 to 06:00 gives (6 - 22) * 60 = -960 and also fails.
     */
    private void checkData() throws StringResProviderException {
        if (enabled.get()) {
            if (workingOn.isEmpty()) {
                // Each exception carries a message and a string resource; the save methods pass it
                // to saveState as the fail cause.
                throw new StringResProviderException("WorkingOn invalid", R.string.device_ui_module_thing_no_working_on);
            } else if (startHour.get() == endHour.get() && startMinute.get() == endMinute.get()) {
                throw new StringResProviderException("Time invalid", R.string.device_ui_module_thing_same_time);
            } else if ((endHour.get() - startHour.get()) * 60 + (endMinute.get() - startMinute.get()) < interval.get()) {
                throw new StringResProviderException("Time invalid", R.string.device_ui_module_thing_invalid_time);
            }
        }
    }

    @Override
    protected void onCleared() {
        // Disposing the load subscriptions stops main-thread callbacks from writing into fields
        // after the view model is cleared.
        disposables.clear();
        super.onCleared();
    }

}
