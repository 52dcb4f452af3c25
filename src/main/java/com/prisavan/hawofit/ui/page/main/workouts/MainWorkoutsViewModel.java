/*
 * Loads the workout records from DeviceWorkoutManager for the week around a chosen date, turns
 * each record into a display row, and sums the rows per weekday into bar-chart data for distance,
 * time or calories. Data flows from loadData through DeviceWorkoutManager.load into
 * LoadDataSubscriber, which fills items and then calls refreshChart; refreshChart rebuilds the Y
 * axis and the bar list and posts chartRefreshTrigger. refresh resets the screen, loads, and may
 * then start a device sync whose completion reloads the current week. The static helpers turn a
 * row list or a date into summary and header text, and they bucket rows by the weekday of their
 * start time the same way the chart does. loadDisposable is the one piece of state that lets a
 * newer load cancel an older one.
 */
package com.prisavan.hawofit.ui.page.main.workouts;

import android.app.Application;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.prisavan.hawofit.R;
import com.prisavan.module_interaction.core.WorkoutBarChartBuilder;
import com.prisavan.module_interaction.device.DeviceInterceptor;
import com.prisavan.module_interaction.scaffold.MyBaseViewModel;
import com.prisavan.module_interaction.ui.chart.ChartData;
import com.prisavan.module_interaction.ui.chart.ChartUtils;
import com.prisavan.module_interaction.ui.chart.XAxis;
import com.prisavan.module_interaction.ui.chart.YAxis;
import com.prisavan.module_interaction.ui.chart.bar_chart.BarChartData;
import com.prisavan.module_interaction.util.DeviceWorkoutUtil;
import com.prisavan.module_service.bean.DeviceWorkoutWithPoint;
import com.prisavan.module_service.core.MyObservableArrayList;
import com.prisavan.module_service.device_manager.DeviceDifferenceManager;
import com.prisavan.module_service.device_manager.DeviceSyncManager;
import com.prisavan.module_service.device_manager.DeviceWorkoutManager;
import com.prisavan.module_service.util.DateUtils;
import com.prisavan.module_service.util.DeviceLogger;
import com.prisavan.module_service.util.DurationUtils;
import com.prisavan.module_service.util.NumberUtils;
import com.prisavan.module_service.util.ResourceUtils;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.WorkoutType;
import com.prisavan.sdk.bluetoothsdk.interfaces.utils.HWUtils;
import com.cydetro.android.scaffold.helper.DateHelper;
import com.cydetro.android.scaffold.support.logger.Logger;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

/**
 * State lives in binding observables and LiveData, and the load and sync paths deliver their
 * results on AndroidSchedulers.mainThread(), so list and chart updates from loads happen on the
 * main thread.
 */
public class MainWorkoutsViewModel extends MyBaseViewModel {

    /**
     * Receives the id of the workout a row refers to when readWorkoutItem is called; rows without
     * an id emit nothing.
     */
    public final MutableLiveData<String> readDetailLiveData = new MutableLiveData<>();

    /**
     * Placeholder Y axis: resetLoad sets it, and refreshChart puts it back first, so a chart type
     * that matches no branch ends with this axis rather than the previous week's labels.
     */
    private final static YAxis DEFAULT_YAXIS = WorkoutBarChartBuilder.buildYAxis("1", "2", "3", "4");

    /**
     * Set only by resetLoad from WorkoutBarChartBuilder.buildXAxis(); refreshChart passes the
     * weekday labels with the bar data instead of changing this field.
     */
    public final ObservableField<XAxis> xAxisObservableField = new ObservableField<>();

    public final ObservableField<YAxis> yAxisObservableField = new ObservableField<>();

    /**
     * Bar entries for the chart, cleared and refilled on every refreshChart; empty after resetLoad
     * until a load settles.
     */
    public final ObservableArrayList<ChartData<BarChartData>> barObservableArrayList = new ObservableArrayList<>();

    /**
     * Chooses which metric refreshChart plots. resetLoad forces it back to TIME, so each refresh
     * starts on the time chart; a null value matches no branch and leaves the bar list empty.
     */
    public final ObservableField<ChartType> chartTypeObservableField = new ObservableField<>();

    /**
     * The date whose week is shown. It starts as now and is overwritten by every loadData call,
     * including the sync path that loads new Date(); selectedWeekDays reads it for the bar labels.
     */
    public final ObservableField<Date> selectedDate = new ObservableField<>(new Date());

    /**
     * Rows for the loaded week, replaced as a whole by LoadDataSubscriber; refreshChart and the
     * static total helpers read these rows.
     */
    public final MyObservableArrayList<WorkoutItem> items = new MyObservableArrayList<>();

    // 14 / 33: data binding variable ids for the item and the view model
    public final ItemBinding<WorkoutItem> itemBinding = ItemBinding.<WorkoutItem>of(14, R.layout.view_main_workout_item)
            .bindExtra(33, this);

    /**
     * Subscription of the most recent DeviceWorkoutManager.load; loadData disposes it before
     * starting another, and onCleared disposes it when the model is cleared.
     */
    private Disposable loadDisposable = null;

    /**
     * Posted true at the end of every refreshChart; postValue hands the value to the main thread
     * later, so several refreshes before delivery reach observers as one update.
     */
    private final MutableLiveData<Boolean> chartRefreshTrigger = new MutableLiveData<>();

    public MainWorkoutsViewModel(Application application) {
        super(application);
        // Bound views see default axes, an empty chart and the TIME type before any load runs.
        this.resetLoad();
    }

    @Override
    protected void onCleared() {
        // Stops an in-flight load so its callbacks cannot write into items after the view model is
        // gone.
        if (loadDisposable != null && !loadDisposable.isDisposed()) {
            loadDisposable.dispose();
        }
        super.onCleared();
    }

    /**
     * Returns chart and list to their initial empty state; used by the constructor and at the
     * start of every refresh.
     */
    public void resetLoad() {
        this.xAxisObservableField.set(WorkoutBarChartBuilder.buildXAxis());
        this.yAxisObservableField.set(DEFAULT_YAXIS);
        this.barObservableArrayList.clear();
        this.chartTypeObservableField.set(ChartType.TIME);
        this.items.clear();
    }

    /**
     * Resets the screen, then hands a load of the selected week to
     * DeviceInterceptor.interceptIfNotBind. When runSync is true, syncData is handed to
     * DeviceInterceptor.interceptIfNotConnect after the load either completes or fails, so a local
     * load error does not hold back the sync.
     */
    public void refresh(boolean runSync) {
        Logger.Companion.debug("【锻炼主页】数据刷新：runSync = " + runSync);
        resetLoad();
        DeviceInterceptor.interceptIfNotBind(
                () -> loadData(selectedDate.get())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(() -> {
                            if (runSync) {
                                DeviceInterceptor.interceptIfNotConnect(this::syncData);
                            }
                        }, throwable -> {
                            // The error is only logged; if the load produced no list,
                            // LoadDataSubscriber.onFinally has already cleared the rows and
                            // redrawn the chart before this runs.
                            Logger.Companion.error(null, throwable);
                            if (runSync) {
                                DeviceInterceptor.interceptIfNotConnect(this::syncData);
                            }
                        })
        );
    }

    /**
     * Emits the workout id only when the row's record, its workout and the id are all present;
     * LiveData.setValue must be called on the main thread.
     */
    public void readWorkoutItem(WorkoutItem item) {
        if (item.workout != null && item.workout.workout != null && item.workout.workout.id != null) {
            this.readDetailLiveData.setValue(item.workout.workout.id);
        }
    }

    /**
     * Starts a workout sync through DeviceSyncManager and, once it completes, hands a reload to
     * interceptIfNotBind. The reload uses new Date(), so the view moves to the current week even
     * if another week was selected. A sync error is logged and no reload happens.
     */
    public void syncData() {
        DeviceSyncManager.syncWorkoutData()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> DeviceInterceptor.interceptIfNotBind(
                        () -> loadData(new Date())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(() -> Logger.Companion.info(null), throwable -> Logger.Companion.error(null, throwable))
                ), throwable -> Logger.Companion.error(null, throwable));
    }

    /**
     * Returns a Completable that loads the week around date when subscribed and completes after
     * DeviceWorkoutManager.load finishes. Nothing runs until something subscribes, and
     * subscribeOn(mainThread) puts the body on the main thread, where loadDisposable and
     * selectedDate are changed.
     */
    public Completable loadData(Date date) {
        return Completable.create(source -> {
            try {
                // 加载数据是异步IO的操作，因此需要使用dispose()的方式来终止之前的加载动作
                try {
                    // Disposing the previous load also drops its terminal callbacks, so that
                    // load's onFinally never runs and its Completable never completes or errors;
                    // anything chained on it, such as the sync step in refresh, does not run.
                    if (loadDisposable != null && !loadDisposable.isDisposed()) {
                        loadDisposable.dispose();
                    }
                } catch (Exception e) {
                    Logger.Companion.error(null, e);
                }
                // 构造加载参数并开始加载数据
                selectedDate.set(date);
                // startTime is midnight of the week's first day from
                // DateUtils.getFirstDayOfWeekNew, and endTime is midnight of the day after the
                // week's last day, so the whole last day lies before endTime. Example: for a week
                // running from the 3rd to the 9th, the range is 00:00 on the 3rd to 00:00 on the
                // 10th.
                long startTime = DateHelper.INSTANCE.clearTime(
                        DateUtils.getFirstDayOfWeekNew(date)
                ).getTime();
                long endTime = DateHelper.INSTANCE.clearTime(
                        DateHelper.INSTANCE.tomorrow(DateUtils.getLastDayOfWeekNew(date))
                ).getTime();
                // A new subscriber for each load, so hasData belongs to this load only and a
                // previous load's emissions cannot suppress the empty-state clearing.
                LoadDataSubscriber subscriber = new LoadDataSubscriber();
                // observeOn with delayError true keeps already queued lists ahead of an error.
                // Both terminal paths call onFinally before signalling the Completable, so the
                // list and chart are settled before whoever subscribed to loadData reacts.
                loadDisposable = DeviceWorkoutManager.load(startTime, endTime)
                        .observeOn(AndroidSchedulers.mainThread(), true)
                        .subscribe(
                                subscriber::onNext,
                                throwable -> {
                                    subscriber.onFinally();
                                    source.onError(throwable);
                                },
                                () -> {
                                    subscriber.onFinally();
                                    source.onComplete();
                                });
            } catch (Exception e) {
                // Exceptions thrown while setting up the load, including those from the date
                // helpers, surface as the Completable's error.
                source.onError(e);
            }
        }).subscribeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Rebuilds the Y axis and bars from items for the current chartTypeObservableField. Each row
     * that has a start time and the metric's value adds to one of seven day totals, chosen by
     * Calendar.DAY_OF_WEEK of the start time in the device's default time zone. The arrays passed
     * on are ordered Sunday first, matching selectedWeekDays. Rows missing the start time or the
     * metric are skipped.
     */
    public void refreshChart() {
        yAxisObservableField.set(DEFAULT_YAXIS);
        barObservableArrayList.clear();
        double sunValue = 0;
        double monValue = 0;
        double tueValue = 0;
        double wedValue = 0;
        double thuValue = 0;
        double friValue = 0;
        double satValue = 0;
        // Each distance is divided by 1000.0, the same scaling the list rows use for distance
        // text; the labels keep two decimals through formatDivWithDecimalStrNew with divisor 1.0.
        if (ChartType.DISTANCE == chartTypeObservableField.get()) {
            for(WorkoutItem item: items) {
               if (item.workout.workout != null && item.workout.workout.startTime != null && item.workout.workout.distance != null) {
                   DeviceLogger.info("sunValue=chartDatas =  item ==" + item.workout.workout.getDistance());
                   Calendar calendar = Calendar.getInstance();
                   calendar.setTimeInMillis(item.workout.workout.startTime);
                   if (Calendar.SUNDAY == calendar.get(Calendar.DAY_OF_WEEK)) {
                        sunValue = sunValue+item.workout.workout.getDistance() / 1000.0;
                    } else if (Calendar.MONDAY == calendar.get(Calendar.DAY_OF_WEEK)) {
                        monValue = monValue+item.workout.workout.getDistance() / 1000.0;
                    } else if (Calendar.TUESDAY == calendar.get(Calendar.DAY_OF_WEEK)) {
                        tueValue = tueValue+item.workout.workout.getDistance() / 1000.0;
                    } else if (Calendar.WEDNESDAY == calendar.get(Calendar.DAY_OF_WEEK)) {
                        wedValue = wedValue+item.workout.workout.getDistance() / 1000.0;
                    } else if (Calendar.THURSDAY == calendar.get(Calendar.DAY_OF_WEEK)) {
                        thuValue = thuValue+item.workout.workout.getDistance() / 1000.0;
                    } else if (Calendar.FRIDAY == calendar.get(Calendar.DAY_OF_WEEK)) {
                        friValue = friValue+item.workout.workout.getDistance() / 1000.0;
                    } else if (Calendar.SATURDAY == calendar.get(Calendar.DAY_OF_WEEK)) {
                        satValue = satValue+item.workout.workout.getDistance() / 1000.0;
                    }
                }

            }

            // needTransFitNum is ChartUtils.getMostFitNum of the largest day total. It divides
            // every day total into a bar value and also yields the Y-axis label strings, so the
            // bars and the axis share one scale.
            double needTransFitNum = ChartUtils.getMostFitNum(NumberUtils.max(sunValue, monValue, tueValue, wedValue, thuValue, friValue, satValue));
            String[] yCoordinateStrings = ChartUtils.getFourFrameValue(needTransFitNum);

            // Y坐标轴
            yAxisObservableField.set(WorkoutBarChartBuilder.buildYAxis(yCoordinateStrings));
            // Bar
            barObservableArrayList.addAll(
                    WorkoutBarChartBuilder.buildDatas(
                            0xFF469CFF,
                            new double[]{
                                    sunValue / needTransFitNum,
                                    monValue / needTransFitNum,
                                    tueValue / needTransFitNum,
                                    wedValue / needTransFitNum,
                                    thuValue / needTransFitNum,
                                    friValue / needTransFitNum,
                                    satValue / needTransFitNum
                            }, this.selectedWeekDays(),
                            new String[]{
                                    NumberUtils.formatDivWithDecimalStrNew(sunValue, 1.0, 2),
                                    NumberUtils.formatDivWithDecimalStrNew(monValue, 1.0, 2),
                                    NumberUtils.formatDivWithDecimalStrNew(tueValue, 1.0, 2),
                                    NumberUtils.formatDivWithDecimalStrNew(wedValue, 1.0, 2),
                                    NumberUtils.formatDivWithDecimalStrNew(thuValue, 1.0, 2),
                                    NumberUtils.formatDivWithDecimalStrNew(friValue, 1.0, 2),
                                    NumberUtils.formatDivWithDecimalStrNew(satValue, 1.0, 2)
                            }
                    )
            );
        } else if (ChartType.TIME == chartTypeObservableField.get()) {
            // Durations are summed raw per day and divided by 60 afterwards, matching the
            // app_main_workouts_min unit from getUnitByChartType. Example: 1800 and 900 on one
            // Monday give 2700, then 45.0, labelled "45"; the (long) cast truncates, so a day of
            // 89 gives 1.48 and the label "1", while its bar keeps the fraction.
            for(WorkoutItem item: items) {
                if (item.workout.workout != null && item.workout.workout.startTime != null && item.workout.workout.duration != null) {
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(item.workout.workout.startTime);
                    if (Calendar.SUNDAY == calendar.get(Calendar.DAY_OF_WEEK)) {
                        sunValue = sunValue + item.workout.workout.duration;
                    } else if (Calendar.MONDAY == calendar.get(Calendar.DAY_OF_WEEK)) {
                        monValue = monValue + item.workout.workout.duration;
                    } else if (Calendar.TUESDAY == calendar.get(Calendar.DAY_OF_WEEK)) {
                        tueValue = tueValue + item.workout.workout.duration;
                    } else if (Calendar.WEDNESDAY == calendar.get(Calendar.DAY_OF_WEEK)) {
                        wedValue = wedValue + item.workout.workout.duration;
                    } else if (Calendar.THURSDAY == calendar.get(Calendar.DAY_OF_WEEK)) {
                        thuValue = thuValue + item.workout.workout.duration;
                    } else if (Calendar.FRIDAY == calendar.get(Calendar.DAY_OF_WEEK)) {
                        friValue = friValue + item.workout.workout.duration;
                    } else if (Calendar.SATURDAY == calendar.get(Calendar.DAY_OF_WEEK)) {
                        satValue = satValue + item.workout.workout.duration;
                    }
                }
            }
            // The division by 60 runs once on each day total, so 30 and 30 on one day give 1.0
            // rather than two separate fractions.
            sunValue = sunValue / 60.0;
            monValue = monValue / 60.0;
            tueValue = tueValue / 60.0;
            wedValue = wedValue / 60.0;
            thuValue = thuValue / 60.0;
            friValue = friValue / 60.0;
            satValue = satValue / 60.0;
            double needTransFitNum = ChartUtils.getMostFitNum(NumberUtils.max(sunValue, monValue, tueValue, wedValue, thuValue, friValue, satValue));
            String[] yCoordinateStrings = ChartUtils.getFourFrameValue(needTransFitNum);

            // Y坐标轴
            yAxisObservableField.set(WorkoutBarChartBuilder.buildYAxis(yCoordinateStrings));
            // Bar
            barObservableArrayList.addAll(
                    WorkoutBarChartBuilder.buildDatas(
                            0xFFFF614C,
                            new double[]{
                                    sunValue / needTransFitNum,
                                    monValue / needTransFitNum,
                                    tueValue / needTransFitNum,
                                    wedValue / needTransFitNum,
                                    thuValue / needTransFitNum,
                                    friValue / needTransFitNum,
                                    satValue / needTransFitNum
                            }, this.selectedWeekDays(),
                            new String[]{
                                    (long) sunValue + "",
                                    (long) monValue + "",
                                    (long) tueValue + "",
                                    (long) wedValue + "",
                                    (long) thuValue + "",
                                    (long) friValue + "",
                                    (long) satValue + ""
                            }
                    )
            );

        } else if (ChartType.CALORIES == chartTypeObservableField.get()) {
            // Each calorie value is divided by 1000.0 before summing, the same scaling
            // getTotalCalories uses. Labels truncate the day total, so 250500 and 999 on one day
            // give 251.499 and the label "251".
            for(WorkoutItem item: items) {
                if (item.workout.workout != null && item.workout.workout.startTime != null && item.workout.workout.calories != null) {
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(item.workout.workout.startTime);
                    if (Calendar.SUNDAY == calendar.get(Calendar.DAY_OF_WEEK)) {
                        sunValue = sunValue + item.workout.workout.calories / 1000.0;
                    } else if (Calendar.MONDAY == calendar.get(Calendar.DAY_OF_WEEK)) {
                        monValue = monValue + item.workout.workout.calories / 1000.0;
                    } else if (Calendar.TUESDAY == calendar.get(Calendar.DAY_OF_WEEK)) {
                        tueValue = tueValue + item.workout.workout.calories / 1000.0;
                    } else if (Calendar.WEDNESDAY == calendar.get(Calendar.DAY_OF_WEEK)) {
                        wedValue = wedValue + item.workout.workout.calories / 1000.0;
                    } else if (Calendar.THURSDAY == calendar.get(Calendar.DAY_OF_WEEK)) {
                        thuValue = thuValue + item.workout.workout.calories / 1000.0;
                    } else if (Calendar.FRIDAY == calendar.get(Calendar.DAY_OF_WEEK)) {
                        friValue = friValue + item.workout.workout.calories / 1000.0;
                    } else if (Calendar.SATURDAY == calendar.get(Calendar.DAY_OF_WEEK)) {
                        satValue = satValue + item.workout.workout.calories / 1000.0;
                    }
                }
            }

            double needTransFitNum = ChartUtils.getMostFitNum(NumberUtils.max(sunValue, monValue, tueValue, wedValue, thuValue, friValue, satValue));
            String[] yCoordinateStrings = ChartUtils.getFourFrameValue(needTransFitNum);

            // Y坐标轴
            yAxisObservableField.set(WorkoutBarChartBuilder.buildYAxis(yCoordinateStrings));
            // Bar
            barObservableArrayList.addAll(
                    WorkoutBarChartBuilder.buildDatas(
                            0xFFFEC223,
                            new double[]{
                                    sunValue / needTransFitNum,
                                    monValue / needTransFitNum,
                                    tueValue / needTransFitNum,
                                    wedValue / needTransFitNum,
                                    thuValue / needTransFitNum,
                                    friValue / needTransFitNum,
                                    satValue / needTransFitNum
                            }, this.selectedWeekDays(),
                            new String[]{
                                    (long) sunValue + "",
                                    (long) monValue + "",
                                    (long) tueValue + "",
                                    (long) wedValue + "",
                                    (long) thuValue + "",
                                    (long) friValue + "",
                                    (long) satValue + ""
                            }
                    )
            );
        }
        // 通知图表刷新
        chartRefreshTrigger.postValue(true);
    }


    /**
     * Builds the seven bar labels, Sunday first, from selectedDate. Each Calendar.set(DAY_OF_WEEK,
     * ...) moves to that weekday inside the Calendar's current week. Each label is the month, the
     * app_main_workouts_month text, the day and the app_main_workouts_day text. Which dates the
     * labels get depends on that Calendar's first day of week, because it decides the week each
     * weekday is resolved in.
     */
    private String[] selectedWeekDays() {
        String[] weekDays = new String[7];
        Calendar calendar = DateHelper.INSTANCE.dateToCalendar(this.selectedDate.get());
        calendar.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
        weekDays[0] = DateUtils.formatDateMonth(calendar.getTime()) + ResourceUtils.getString(R.string.app_main_workouts_month) + DateUtils.formatDateDay(calendar.getTime()) + ResourceUtils.getString(R.string.app_main_workouts_day);
        calendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        weekDays[1] = DateUtils.formatDateMonth(calendar.getTime()) + ResourceUtils.getString(R.string.app_main_workouts_month) + DateUtils.formatDateDay(calendar.getTime()) + ResourceUtils.getString(R.string.app_main_workouts_day);
        calendar.set(Calendar.DAY_OF_WEEK, Calendar.TUESDAY);
        weekDays[2] = DateUtils.formatDateMonth(calendar.getTime()) + ResourceUtils.getString(R.string.app_main_workouts_month) + DateUtils.formatDateDay(calendar.getTime()) + ResourceUtils.getString(R.string.app_main_workouts_day);
        calendar.set(Calendar.DAY_OF_WEEK, Calendar.WEDNESDAY);
        weekDays[3] = DateUtils.formatDateMonth(calendar.getTime()) + ResourceUtils.getString(R.string.app_main_workouts_month) + DateUtils.formatDateDay(calendar.getTime()) + ResourceUtils.getString(R.string.app_main_workouts_day);
        calendar.set(Calendar.DAY_OF_WEEK, Calendar.THURSDAY);
        weekDays[4] = DateUtils.formatDateMonth(calendar.getTime()) + ResourceUtils.getString(R.string.app_main_workouts_month) + DateUtils.formatDateDay(calendar.getTime()) + ResourceUtils.getString(R.string.app_main_workouts_day);
        calendar.set(Calendar.DAY_OF_WEEK, Calendar.FRIDAY);
        weekDays[5] = DateUtils.formatDateMonth(calendar.getTime()) + ResourceUtils.getString(R.string.app_main_workouts_month) + DateUtils.formatDateDay(calendar.getTime()) + ResourceUtils.getString(R.string.app_main_workouts_day);
        calendar.set(Calendar.DAY_OF_WEEK, Calendar.SATURDAY);
        weekDays[6] = DateUtils.formatDateMonth(calendar.getTime()) + ResourceUtils.getString(R.string.app_main_workouts_month) + DateUtils.formatDateDay(calendar.getTime()) + ResourceUtils.getString(R.string.app_main_workouts_day);
        return weekDays;
    }

    /**
     * Header text for one date: the month and day with their unit strings, prefixed by the today
     * text and ", " when date is on the current day. A null date gives null.
     */
    public static String formatSelectedDate(Date date) {
        if (date == null) {
            return null;
        }
        StringBuilder builder = new StringBuilder();
        if (DateHelper.INSTANCE.isSameDay(new Date(), date)) {
            builder.append(ResourceUtils.getString(R.string.app_main_workouts_date_today));
            builder.append(", ");
        }
        builder.append(DateUtils.formatDateMonth(date));
        builder.append(ResourceUtils.getString(R.string.app_main_workouts_month));
        builder.append(DateUtils.formatDateDay(date));
        builder.append(ResourceUtils.getString(R.string.app_main_workouts_day));
        return builder.toString();
    }



    /**
     * Maps chartType to its title string resource; any other value, including null, gives null.
     */
    public static String getValueByChartType(ChartType chartType, List<WorkoutItem> items, Date date) {
        if (ChartType.DISTANCE == chartType) {
            return ResourceUtils.getString(R.string.device_ui_module_watch_face_distance);
        } else if (ChartType.TIME == chartType) {
            return ResourceUtils.getString(R.string.device_ui_module_watch_face_active_time);
        } else if (ChartType.CALORIES == chartType) {
            return ResourceUtils.getString(R.string.device_ui_module_watch_face_calorie);
        } else {
            return null;
        }
    }

    /**
     * Unit text for chartType. Distance uses ResourceUtils.getDistanceShortText(), the same suffix
     * the list rows use; TIME and CALORIES use their string resources; null gives null.
     */
    public static String getUnitByChartType(ChartType chartType) {
        if (ChartType.DISTANCE == chartType) {
            return ResourceUtils.getDistanceShortText();
        } else if (ChartType.TIME == chartType) {
            return ResourceUtils.getString(R.string.app_main_workouts_min);
        } else if (ChartType.CALORIES == chartType) {
            return ResourceUtils.getString(R.string.app_main_workouts_kcal);
        } else {
            return null;
        }
    }

    /**
     * Collects the results of one DeviceWorkoutManager.load. onNext may run several times, and
     * each call replaces the whole list. onFinally runs on completion or error and acts only when
     * no list arrived.
     */
    private class LoadDataSubscriber {

        /**
         * Set by the first onNext, even for an empty list, so an empty emission counts as data and
         * onFinally leaves the list as onNext built it.
         */
        boolean hasData = false;

        /**
         * Maps records to rows in order, then swaps them into items with one clearAndAddAll and
         * redraws the chart. An exception inside the loop is logged before the swap, so items and
         * the chart keep their previous contents, and hasData is already true.
         */
        void onNext(List<DeviceWorkoutWithPoint> datas) {
            try {
                this.hasData = true;
                List<WorkoutItem> items = new ArrayList<>(datas.size());

                for (DeviceWorkoutWithPoint record : datas) {
                    WorkoutItem item = new WorkoutItem();
                    item.workout = record;
                    // A record without a workout still yields a row with only workout set; the
                    // chart and the total sums skip such rows.
                    if (record.workout != null) {
                        if (record.workout.type != null) {
                            // The stored type code goes through HWUtils.valueOf to pick both the
                            // icon and the name.
                            WorkoutType type = HWUtils.valueOf(record.workout.type);
                            item.image = DeviceWorkoutUtil.getWorkoutTypeImageResourceID(type);
                            item.name = DeviceWorkoutUtil.getWorkoutTypeName(type);
                        }
                        if (record.workout.startTime != null) {
                            Date startDatetime = new Date(record.workout.startTime);
                            // Time text is HH:mm, a space, then the ordinal-formatted date of the
                            // start.
                            item.time = DateUtils.formatDateHHmm(startDatetime) + " " +
                                    DateUtils.formatDateWithOrdinal(startDatetime, false);
                        }
                        item.duration = DurationUtils.format(record.workout.duration);
                        // A positive distance takes priority over heart rate. It is shown divided
                        // by 1000 with the distance suffix, with two decimals below 100 and one
                        // decimal otherwise: 85 shows 0.085 to two decimals, and 5230 shows 5.23
                        // to one. Without a positive distance, the bpm value with its unit is
                        // shown if present.
                        if (record.workout.distance != null && record.workout.distance > 0) {
                            if (record.workout.distance < 100) {
                                item.bpmOrDistance = NumberUtils.formatWithTwoDecimal(record.workout.distance / 1000.0) + ResourceUtils.getDistanceShortText();
                            } else {
                                item.bpmOrDistance = NumberUtils.formatWithOneDecimal(record.workout.distance / 1000.0) + ResourceUtils.getDistanceShortText();
                            }
                        } else {
                            if (record.workout.bpm != null) {
                                item.bpmOrDistance = record.workout.bpm + ResourceUtils.getString(R.string.app_main_workouts_bpm);
                            }
                        }
                        if (record.workout.calories != null) {
                            // Division by the long 1000L is integer division, so 2999 shows as
                            // "2".
                            item.calories = (record.workout.calories / 1000L) + "";
                        }
                    }
                    items.add(item);
                }

                // 数据加载后设置列表
                MainWorkoutsViewModel.this.items.clearAndAddAll(items);
                // 数据加载完成后生成图表数据
                refreshChart();
            } catch (Exception e) {
                Logger.Companion.error(null, e);
            }
        }

        /**
         * Runs on both completion and error. When no list arrived, it clears items and redraws
         * from the empty list, so the previous week's rows and bars are not left on screen.
         */
        void onFinally() {
            if (hasData) {
                return;
            }
            // 加载结束但没有收到数据时，清空列表
            MainWorkoutsViewModel.this.items.clear();
            // 刷新图表
            refreshChart();
        }

    }

    /**
     * Sums raw distance over every row with a start time and a distance. The seven weekday
     * branches cover all values of DAY_OF_WEEK, so splitting into day variables does not change
     * the total. Returns "--" when the sum is zero or less, otherwise the text from
     * formatTotalDistance. Each row's workout must be non-null, which onNext ensures.
     */
    public static String getTotalDistance(List<WorkoutItem> items) {
        long sunValue = 0;
        long monValue = 0;
        long tueValue = 0;
        long wedValue = 0;
        long thuValue = 0;
        long friValue = 0;
        long satValue = 0;
        for (WorkoutItem itemData : items) {
            if (itemData.workout.workout != null && itemData.workout.workout.startTime != null && itemData.workout.workout.distance != null) {
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(itemData.workout.workout.startTime);
                if (Calendar.SUNDAY == calendar.get(Calendar.DAY_OF_WEEK)) {
                    sunValue = sunValue + itemData.workout.workout.distance;
                } else if (Calendar.MONDAY == calendar.get(Calendar.DAY_OF_WEEK)) {
                    monValue = monValue + itemData.workout.workout.distance;
                } else if (Calendar.TUESDAY == calendar.get(Calendar.DAY_OF_WEEK)) {
                    tueValue = tueValue + itemData.workout.workout.distance;
                } else if (Calendar.WEDNESDAY == calendar.get(Calendar.DAY_OF_WEEK)) {
                    wedValue = wedValue + itemData.workout.workout.distance;
                } else if (Calendar.THURSDAY == calendar.get(Calendar.DAY_OF_WEEK)) {
                    thuValue = thuValue + itemData.workout.workout.distance;
                } else if (Calendar.FRIDAY == calendar.get(Calendar.DAY_OF_WEEK)) {
                    friValue = friValue + itemData.workout.workout.distance;
                } else if (Calendar.SATURDAY == calendar.get(Calendar.DAY_OF_WEEK)) {
                    satValue = satValue + itemData.workout.workout.distance;
                }
                DeviceLogger.info("sunValue=" + sunValue + "=monValue=" + monValue + "=tueValue=" + tueValue + "=wedValue=" + wedValue + "=thuValue=" + thuValue + "=friValue=" + friValue + "=satValue=" + satValue);
            }
        }
        long totalDistance = sunValue + monValue + tueValue + wedValue + thuValue + friValue + satValue;
        DeviceLogger.info("sunValue=totalDistance=" + totalDistance);

        if (totalDistance <= 0) {
            return "--";
        }
        return formatTotalDistance(totalDistance);
    }

    /**
     * Zero gives "--". Any other value first passes through NumberUtils.isMetricDistance, and the
     * decimal rule is applied to the value it returns. With
     * DeviceDifferenceManager.isTwoDigitDecimal() true, the value divided by 1000 is formatted
     * with 2 as the decimal argument. Otherwise values below 100 get two decimals and larger ones
     * one, e.g. 85 gives two decimals of 0.085 and 12345 gives one decimal of 12.345.
     */
    public static String formatTotalDistance(long totalDistance) {
        if (totalDistance == 0) {
            return "--";
        }
        totalDistance = NumberUtils.isMetricDistance(totalDistance);
        if (DeviceDifferenceManager.isTwoDigitDecimal()) {
            return NumberUtils.formatDivWithDecimalStrNew(totalDistance, 1000.0, 2);
        } else {
            // 数据转换成公里
            if (totalDistance < 100) {
                return NumberUtils.formatWithTwoDecimal(totalDistance / 1000.0);
            } else {
                return NumberUtils.formatWithOneDecimal(totalDistance / 1000.0);
            }
        }
    }


    /**
     * Sums durations per weekday, divides each day by 60 and truncates it, then adds the days, so
     * the total can be smaller than truncating once: 90 on Monday and 90 on Tuesday give 1 + 1 =
     * 2, not 3. A total of 0 yields "--", so a week in which every day sums below 60 shows "--".
     */
    public static String getTotalDuration(List<WorkoutItem> items) {
        double sunValue = 0;
        double monValue = 0;
        double tueValue = 0;
        double wedValue = 0;
        double thuValue = 0;
        double friValue = 0;
        double satValue = 0;
        for (WorkoutItem itemData : items) {
            if (itemData.workout.workout != null && itemData.workout.workout.startTime != null && itemData.workout.workout.duration != null) {
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(itemData.workout.workout.startTime);
                if (Calendar.SUNDAY == calendar.get(Calendar.DAY_OF_WEEK)) {
                    sunValue = sunValue + itemData.workout.workout.duration;
                } else if (Calendar.MONDAY == calendar.get(Calendar.DAY_OF_WEEK)) {
                    monValue = monValue + itemData.workout.workout.duration;
                } else if (Calendar.TUESDAY == calendar.get(Calendar.DAY_OF_WEEK)) {
                    tueValue = tueValue + itemData.workout.workout.duration;
                } else if (Calendar.WEDNESDAY == calendar.get(Calendar.DAY_OF_WEEK)) {
                    wedValue = wedValue + itemData.workout.workout.duration;
                } else if (Calendar.THURSDAY == calendar.get(Calendar.DAY_OF_WEEK)) {
                    thuValue = thuValue + itemData.workout.workout.duration;
                } else if (Calendar.FRIDAY == calendar.get(Calendar.DAY_OF_WEEK)) {
                    friValue = friValue + itemData.workout.workout.duration;
                } else if (Calendar.SATURDAY == calendar.get(Calendar.DAY_OF_WEEK)) {
                    satValue = satValue + itemData.workout.workout.duration;
                }
            }
        }
        long totalDuration = (long)(sunValue / 60.0) + (long)(monValue / 60.0) + (long)(tueValue / 60.0) + (long)(wedValue / 60.0) + (long)(thuValue / 60.0) + (long)(friValue / 60.0) + (long)(satValue / 60.0);
        if (totalDuration <= 0) {
            return "--";
        }
        return totalDuration + "";
    }


    /**
     * Each calorie value is divided by 1000.0 and summed per weekday, and each day is truncated
     * before adding. For example, 600 on Monday and 600 on Tuesday give 0 + 0 and the result "--";
     * this matches the truncated day labels on the chart.
     */
    public static String getTotalCalories(List<WorkoutItem> items) {
        double sunValue = 0;
        double monValue = 0;
        double tueValue = 0;
        double wedValue = 0;
        double thuValue = 0;
        double friValue = 0;
        double satValue = 0;
        for (WorkoutItem itemData : items) {
            if (itemData.workout.workout != null && itemData.workout.workout.startTime != null && itemData.workout.workout.calories != null) {
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(itemData.workout.workout.startTime);
                if (Calendar.SUNDAY == calendar.get(Calendar.DAY_OF_WEEK)) {
                    sunValue = sunValue + itemData.workout.workout.calories / 1000.0;
                } else if (Calendar.MONDAY == calendar.get(Calendar.DAY_OF_WEEK)) {
                    monValue = monValue + itemData.workout.workout.calories / 1000.0;
                } else if (Calendar.TUESDAY == calendar.get(Calendar.DAY_OF_WEEK)) {
                    tueValue = tueValue + itemData.workout.workout.calories / 1000.0;
                } else if (Calendar.WEDNESDAY == calendar.get(Calendar.DAY_OF_WEEK)) {
                    wedValue = wedValue + itemData.workout.workout.calories / 1000.0;
                } else if (Calendar.THURSDAY == calendar.get(Calendar.DAY_OF_WEEK)) {
                    thuValue = thuValue + itemData.workout.workout.calories / 1000.0;
                } else if (Calendar.FRIDAY == calendar.get(Calendar.DAY_OF_WEEK)) {
                    friValue = friValue + itemData.workout.workout.calories / 1000.0;
                } else if (Calendar.SATURDAY == calendar.get(Calendar.DAY_OF_WEEK)) {
                    satValue = satValue + itemData.workout.workout.calories / 1000.0;
                }
            }
        }

        long totalCalory = (long) sunValue + (long) monValue + (long) tueValue + (long) wedValue + (long) thuValue + (long) friValue + (long) satValue;
        if (totalCalory <= 0) {
            return "--";
        }
        return totalCalory + "";
    }

    /**
     * Range header for the week containing date; a null date gives null. The week prefix is added
     * when the current time, not date, is at or after the start Calendar and before the end
     * Calendar from DateUtils. When both ends share a month, the end is just its day number after
     * "-"; otherwise the end is formatted with DateUtils.formatDateMd.
     */
    public static String formatSelectedDateRange(Date date) {
        if (date == null) {
            return null;
        }
        Calendar selectCalendar = Calendar.getInstance();
        Calendar startCalendar = DateUtils.getFirstDayOfWeekCalNew(date);
        Calendar endCalendar = DateUtils.getLastDayOfWeekCalNew(date);
        StringBuilder builder = new StringBuilder();
        if (selectCalendar.getTimeInMillis() >= startCalendar.getTimeInMillis() && selectCalendar.getTimeInMillis() < endCalendar.getTimeInMillis()) {
            builder.append(ResourceUtils.getString(R.string.app_main_workouts_date_range_week));
            builder.append(", ");
        }
        if (startCalendar.get(Calendar.MONTH) == endCalendar.get(Calendar.MONTH)) {
            builder.append(DateUtils.formatDateMonth(startCalendar.getTime()));
            builder.append(ResourceUtils.getString(R.string.app_main_workouts_month));
            builder.append(DateUtils.formatDateDay(startCalendar.getTime()));
            builder.append("-");
            builder.append(endCalendar.get(Calendar.DATE));
        } else {
            builder.append(DateUtils.formatDateMonth(startCalendar.getTime()));
            builder.append(ResourceUtils.getString(R.string.app_main_workouts_month));
            builder.append(DateUtils.formatDateDay(startCalendar.getTime()));
            builder.append("-");
            builder.append(DateUtils.formatDateMd(endCalendar.getTime()));
        }
        return builder.toString();
    }

    /**
     * The three metrics the chart can show; refreshChart, getValueByChartType and
     * getUnitByChartType each branch on these values.
     */
    public enum ChartType {
        DISTANCE, TIME, CALORIES
    }


    /**
     * One list row: the source record plus the display strings that LoadDataSubscriber.onNext
     * fills; fields that do not apply to a record stay null.
     */
    public static class WorkoutItem {

        /**
         * The record behind the row; the chart and the total sums read its workout fields
         * directly, so it must be non-null.
         */
        public DeviceWorkoutWithPoint workout;
        public Integer image;
        public String name;
        public String time;
        /**
         * The formatted distance if it is positive, otherwise the heart rate if present, otherwise
         * null.
         */
        public String bpmOrDistance;
        public String duration;
        /**
         * The record's calories divided by 1000 with integer division, as text, or null when the
         * record has no calories.
         */
        public String calories;
    }


    /**
     * Observers watch this to redraw after refreshChart; only the view model posts to it.
     */
    public MutableLiveData<Boolean> getChartRefreshTrigger() {
        return chartRefreshTrigger;
    }

}
