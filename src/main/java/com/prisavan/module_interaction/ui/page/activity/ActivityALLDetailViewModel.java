/*
 * Holds the state behind a combined activity detail page: the selected date, goal values, progress
 * icons, a summary record, four day charts for steps, calories, active time and distance, and one
 * tab model per pager page. changeSelectedDate clamps the date and loads device sport records from
 * the day before through the end of the selected day. It splits them at the selected day's
 * midnight and rebuilds the summary and charts on the main thread. changeSelectedDateWeek loads a
 * week of records, from load2 when a network is available and otherwise from loadAllDetailWeek,
 * and marks which of seven days have records on a page that newViewPagerViewModel registered. A
 * newer daily load cancels the older one, while weekly loads accumulate until onCleared disposes
 * them.
 */
package com.prisavan.module_interaction.ui.page.activity;

import android.annotation.SuppressLint;
import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.scaffold.MyBaseViewModel;
import com.prisavan.module_interaction.ui.chart.charts.SportRecordChartData;
import com.prisavan.module_interaction.ui.page.activity.all.ALLTabViewModel;
import com.prisavan.module_interaction.ui.page.activity.all.ActiveTimeALLChartViewModel;
import com.prisavan.module_interaction.ui.page.activity.all.CaloriesALLChartViewModel;
import com.prisavan.module_interaction.ui.page.activity.all.DistanceALLChartViewModel;
import com.prisavan.module_interaction.ui.page.activity.all.StepALLChartViewModel;
import com.prisavan.module_interaction.ui.widget.main_activity.ChartViewModel;
import com.prisavan.module_interaction.ui.widget.main_activity.TimeRange;
import com.prisavan.module_interaction.util.DeviceSportDrawableUtil;
import com.prisavan.module_service.bean.DeviceSport;
import com.prisavan.module_service.device_manager.DeviceGoalPreferences;
import com.prisavan.module_service.device_manager.DeviceSportManager;
import com.prisavan.module_service.util.ConnectionTestUtils;
import com.prisavan.module_service.util.DateUtils;
import com.prisavan.module_service.util.DeviceLogger;
import com.cydetro.android.scaffold.app.Scaffold;
import com.cydetro.android.scaffold.helper.DateHelper;
import com.cydetro.android.scaffold.support.logger.Logger;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class ActivityALLDetailViewModel extends MyBaseViewModel {

    /**
     * Date the page shows. It starts as the current time and changes through updateSelectedDate or
     * changeSelectedDate; only the latter clamps future values to now.
     */
    public final ObservableField<Date> selectedDate = new ObservableField<>();

    public final ObservableInt paiTopValue = new ObservableInt(0);

    /**
     * Summary for the selected day. It is replaced with a new object after each daily load rather
     * than changed field by field.
     */
    public final ObservableField<SportRecordChartData> sportChartDataObservableField = new ObservableField<>();

    /**
     * One chart model per metric. The code here replaces each with a new object instead of
     * updating it, so bound views see a new value on every set.
     */
    public final ObservableField<ChartViewModel<?>> chartViewModelActiveTime = new ObservableField<>();
    public final ObservableField<ChartViewModel<?>> chartViewModelCalories = new ObservableField<>();
    public final ObservableField<ChartViewModel<?>> chartViewModelStep = new ObservableField<>();
    public final ObservableField<ChartViewModel<?>> chartViewModelDistance = new ObservableField<>();

    /**
     * Goals are read from DeviceGoalPreferences each time a day is shown. goalDistance stores the
     * preference multiplied by 1000, so a preference of 5 becomes 5000.
     */
    public final ObservableInt goalSteps = new ObservableInt(0);
    public final ObservableInt goalCalorie = new ObservableInt(0);
    public final ObservableInt goalDistance = new ObservableInt(0);
    public final ObservableInt goalDuration = new ObservableInt(0);

    /**
     * Icon resource ids. They are recomputed from totals and goals only after a daily load
     * succeeds.
     */
    public final ObservableInt durationImage = new ObservableInt(R.drawable.icon_sport_time_00);
    public final ObservableInt calorieImage = new ObservableInt(R.drawable.icon_sport_calorie_00);
    public final ObservableInt distanceImage = new ObservableInt(R.drawable.icon_sport_distance_00);

    /**
     * Holder for one pager page, giving it an observable slot whose tab model can be swapped after
     * a weekly load.
     */
    public static class ViewPagerViewModel {
        public final ObservableField<ALLTabViewModel> chartViewModel = new ObservableField<>();
    }

    public final ActivityDetailMode mode;
    /**
     * Pages keyed by pager position. newViewPagerViewModel fills the map and setViewPagerViewModel
     * reads it.
     */
    private final Map<Integer, ViewPagerViewModel> viewPagerViewModelMap = new HashMap<>();
    private Disposable loadDisposable = null;
    /**
     * Subscription of the latest daily load. It is disposed before a new one starts so that a
     * slower result for an older date cannot overwrite a newer one.
     */
    private Disposable dailyLoadDisposable = null;
    /**
     * Weekly load subscriptions. Several can be live at once, one per requested page, until
     * onCleared.
     */
    private final CompositeDisposable weekDisposables = new CompositeDisposable();


    /**
     * Swaps the tab model of an already created page. A position never passed to
     * newViewPagerViewModel is ignored, so a weekly result for it is dropped.
     */
    public void setViewPagerViewModel(int position,ALLTabViewModel viewModel){
        ViewPagerViewModel pagerViewModel = viewPagerViewModelMap.get(position);
        if (pagerViewModel != null){
            pagerViewModel.chartViewModel.set(viewModel);
        }
    }

    /**
     * Creates and registers the page model for a position with seven false day flags, so no day is
     * marked until a weekly load fills them. A page already stored at the same position is
     * replaced in the map.
     */
    public ViewPagerViewModel newViewPagerViewModel(int position) {
        ViewPagerViewModel viewPagerViewModel = new ViewPagerViewModel();
        DeviceLogger.info("AADVM newPageViewModel selectDate "+selectedDate.get());
        ArrayList<Boolean> list = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            list.add(false);
        }
        viewPagerViewModel.chartViewModel.set(new ALLTabViewModel(getApplication(),selectedDate.get(),list));
        viewPagerViewModelMap.put(position, viewPagerViewModel);
        return viewPagerViewModel;
    }



    /**
     * Starts on today with empty day charts: zero totals and the current preference goals.
     * Bindings therefore have values before any load runs.
     */
    public ActivityALLDetailViewModel(
            @NonNull Application application,
            ActivityDetailMode mode
    ) {
        super(application);
        selectedDate.set(new Date());
        chartViewModelStep.set(new StepALLChartViewModel(TimeRange.DAY, selectedDate.get(), Collections.emptyList(), 0, 0, DeviceGoalPreferences.getStepGoal()));
        chartViewModelCalories.set(new CaloriesALLChartViewModel(TimeRange.DAY, selectedDate.get(), Collections.emptyList(), 0, 0, DeviceGoalPreferences.getCalorieGoal()));
        chartViewModelActiveTime.set(new ActiveTimeALLChartViewModel(TimeRange.DAY, selectedDate.get(), Collections.emptyList(), 0, 0, DeviceGoalPreferences.getActiveTimeGoal()));
        chartViewModelDistance.set(new DistanceALLChartViewModel(TimeRange.DAY, selectedDate.get(), Collections.emptyList(), 0, 0, DeviceGoalPreferences.getDistanceGoal()));
        this.mode = mode;
    }

    /**
     * Sets the date without loading or clamping. The charts keep showing the earlier day until
     * changeSelectedDate runs.
     */
    public void updateSelectedDate(Date date){
        selectedDate.set(date);
    }

    /**
     * The position is not used. The log shows the date held before the change, and then the
     * single-argument overload does the work.
     */
    public void changeSelectedDate(int mCurrentPosition,Date date){
        DeviceLogger.info("AADVM changeSelectedDate "+selectedDate.get());
        changeSelectedDate(date);
    }

    public String formatSelectedDate(Date selectedDate) {
        if (selectedDate == null) {
            return null;
        }
        return DateUtils.formatDate_week_day_month(selectedDate);
    }

    /**
     * Moves the page to a day and reloads it. A future date is clamped to now in the stored field,
     * but the log and the future-day check below use the argument. A later day therefore still
     * resets the page to zero totals with the current goals, and the load then replaces those
     * values with whatever records fall in the window.
     */
    @SuppressLint("CheckResult")
    public void changeSelectedDate(Date selectedDate) {
        this.selectedDate.set(selectedDate);

        // After this, this.selectedDate never lies ahead of now, while the parameter selectedDate
        // may.
        if (selectedDate.getTime() > new Date().getTime()){
            this.selectedDate.set(new Date());
        }

        DeviceLogger.info("AADVM changeSelectedDate "+DateUtils.formatDate_week_day_month(selectedDate));

        Date today = DateHelper.INSTANCE.clearTime(new Date());
        // Only a day after today reaches this branch. It shows zero progress against the goals at
        // once instead of leaving the previous day's data.
        if (DateHelper.INSTANCE.clearTime(selectedDate).after(today)) {
            goalSteps.set(DeviceGoalPreferences.getStepGoal());
            goalCalorie.set(DeviceGoalPreferences.getCalorieGoal());
            goalDuration.set(DeviceGoalPreferences.getActiveTimeGoal());
            goalDistance.set(DeviceGoalPreferences.getDistanceGoal()*1000);
            this.sportChartDataObservableField.set(new SportRecordChartData(
                    0,
                    0,
                    0,
                    0,
                    goalSteps.get(),
                    goalCalorie.get(),
                    goalDistance.get(),
                    goalDuration.get(),
                    true));
            chartViewModelStep.set(new StepALLChartViewModel(TimeRange.DAY, this.selectedDate.get(), Collections.emptyList(), 0, 0, DeviceGoalPreferences.getStepGoal()));
            chartViewModelCalories.set(new CaloriesALLChartViewModel(TimeRange.DAY, this.selectedDate.get(), Collections.emptyList(), 0, 0, DeviceGoalPreferences.getCalorieGoal()));
            chartViewModelActiveTime.set(new ActiveTimeALLChartViewModel(TimeRange.DAY, this.selectedDate.get(), Collections.emptyList(), 0, 0, DeviceGoalPreferences.getActiveTimeGoal()));
            chartViewModelDistance.set(new DistanceALLChartViewModel(TimeRange.DAY, this.selectedDate.get(), Collections.emptyList(), 0, 0, DeviceGoalPreferences.getDistanceGoal()));

        }
        try {
            if (loadDisposable != null && !loadDisposable.isDisposed()) {
                loadDisposable.dispose();
            }
        } catch (Exception e) {
            Logger.Companion.error(null, e);
        }
        // The window runs from midnight of the day before the stored date to the end of the stored
        // day, so the previous day's records arrive in the same load. With the 10th selected,
        // records from 00:00 on the 9th through the 10th are requested.
        Date yesterday = DateHelper.INSTANCE.clearTime(DateHelper.INSTANCE.yesterday(this.selectedDate.get()));
        long sT = yesterday.getTime();
        long eT = DateUtils.getEndOfDayTimestamp59(this.selectedDate.get());
        DeviceLogger.info("AADVM changeSelectedDate sT "+sT+" eT "+eT);

        // Midnight of the selected day splits the result: earlier records feed the pre totals and
        // the rest belong to the day itself.
        long queryStart = DateUtils.getMidnightTimestamp0(this.selectedDate.get());
        // Cancels the previous date's load so its handler cannot run after this one.
        if (dailyLoadDisposable != null) {
            dailyLoadDisposable.dispose();
        }
        // Results are delivered on the main thread because the handler sets fields bound to views.
        // The true flag delays errors until queued items have been delivered.
        dailyLoadDisposable = DeviceSportManager.load2(sT, eT, "daily")
                .observeOn(AndroidSchedulers.mainThread(), true)
                .subscribe(sports -> {
                    try {
                        ArrayList<DeviceSport> sportsNew = new ArrayList<>();
                        int stepNew = 0;
                        int calorieNew = 0;
                        int distanceNew = 0;
                        int durationNew = 0;
                        int step = 0;
                        int calorie = 0;
                        int distance = 0;
                        int duration = 0;
                        int preStep = 0;
                        int preCalorie = 0;
                        int preDistance = 0;
                        int preDuration = 0;
                        for (DeviceSport sport : sports) {
                            // A record with a null time counts toward the selected day. Each +=
                            // adds a long to an int and narrows the sum back to int. With the 10th
                            // selected, a record at 22:00 on the 9th adds only to the pre totals.
                            if (sport.time != null && sport.time < queryStart){
                                preStep += sport.step != null ? sport.step.longValue() : 0L;
                                preCalorie += sport.calorie != null ? sport.calorie.longValue() : 0L;
                                preDistance += sport.getDistance() != null ? sport.getDistance().longValue() : 0L;
                                preDuration += sport.duration != null ? sport.duration.longValue() : 0L;
                            }else {
                                // Counts the day's records; a count of zero later selects the
                                // empty-list charts.
                                stepNew += 1;
                                step += sport.step != null ? sport.step.longValue() : 0L;
                                calorie += sport.calorie != null ? sport.calorie.longValue() : 0L;
                                distance += sport.getDistance() != null ? sport.getDistance().longValue() : 0L;
                                duration += sport.duration != null ? sport.duration.longValue() : 0L;
                                sportsNew.add(sport);
                            }
                        }

                        // Goals are read again here, so a preference changed since the previous
                        // load is used.
                        goalSteps.set(DeviceGoalPreferences.getStepGoal());
                        goalCalorie.set(DeviceGoalPreferences.getCalorieGoal());
                        goalDuration.set(DeviceGoalPreferences.getActiveTimeGoal());
                        goalDistance.set(DeviceGoalPreferences.getDistanceGoal()*1000);
                        //更改成kcal
                        this.sportChartDataObservableField.set(new SportRecordChartData(
                                step,
                                calorie/1000,
                                distance,
                                duration,
                                goalSteps.get(),
                                goalCalorie.get(),
                                goalDistance.get(),
                                goalDuration.get(),
                                true));
                        // The icons use the same totals as the summary, with calories also divided
                        // by 1000.
                        this.durationImage.set(DeviceSportDrawableUtil.getDurationImage(duration,goalDuration.get()));
                        this.calorieImage.set(DeviceSportDrawableUtil.getCalorieImage(calorie/1000,goalCalorie.get()));
                        this.distanceImage.set(DeviceSportDrawableUtil.getDistanceImage(distance,goalDistance.get()));
                        // When the day has records, the charts get that day's list and totals. The
                        // previous day's totals are passed alongside them in either branch.
                        if (stepNew > 0){
                            chartViewModelStep.set(new StepALLChartViewModel(TimeRange.DAY, this.selectedDate.get(), sportsNew, step, preStep, DeviceGoalPreferences.getStepGoal()));
                            //都更改成kcal单位
                            chartViewModelCalories.set(new CaloriesALLChartViewModel(TimeRange.DAY, this.selectedDate.get(), sportsNew, calorie/1000, preCalorie/1000, DeviceGoalPreferences.getCalorieGoal()));
                            chartViewModelActiveTime.set(new ActiveTimeALLChartViewModel(TimeRange.DAY, this.selectedDate.get(), sportsNew, duration, preDuration, DeviceGoalPreferences.getActiveTimeGoal()));
                            chartViewModelDistance.set(new DistanceALLChartViewModel(TimeRange.DAY, this.selectedDate.get(), sportsNew, distance, preDistance, DeviceGoalPreferences.getDistanceGoal()));
                        }else{
                            // With no records for the day, the charts are empty with zero totals
                            // but still carry the previous day's totals.
                            chartViewModelStep.set(new StepALLChartViewModel(TimeRange.DAY, this.selectedDate.get(), Collections.emptyList(), 0, preStep, DeviceGoalPreferences.getStepGoal()));
                            //都更改成kcal单位
                            chartViewModelCalories.set(new CaloriesALLChartViewModel(TimeRange.DAY, this.selectedDate.get(), Collections.emptyList(), 0, preCalorie/1000, DeviceGoalPreferences.getCalorieGoal()));
                            chartViewModelActiveTime.set(new ActiveTimeALLChartViewModel(TimeRange.DAY, this.selectedDate.get(), Collections.emptyList(), 0, preDuration, DeviceGoalPreferences.getActiveTimeGoal()));
                            chartViewModelDistance.set(new DistanceALLChartViewModel(TimeRange.DAY, this.selectedDate.get(), Collections.emptyList(), 0, preDistance, DeviceGoalPreferences.getDistanceGoal()));
                        }
                    } catch (Exception e) {
                        // An exception here is logged and leaves the fields already set in place.
                        // Earlier fields may then show the new day while later ones still show the
                        // old one.
                        Logger.Companion.error(null, e);
                    }
                }, e -> {
                    // A failed load is only logged, and the page keeps its current values.
                    Logger.Companion.error(null, e);
                });
    }


    /**
     * Loads one week for a pager position and marks which days have records. The window runs from
     * midnight of the week's first day to one day after its last day. Unlike the daily load,
     * earlier weekly subscriptions are not cancelled, so results for several positions can arrive
     * in any order, each applied to its own page.
     */
    @SuppressLint("CheckResult")
    public void changeSelectedDateWeek(int position,Date selectedDate) {
        try {
            if (loadDisposable != null && !loadDisposable.isDisposed()) {
                loadDisposable.dispose();
            }
        } catch (Exception e) {
            Logger.Companion.error(null, e);
        }
        Date firstDayOfWeek = DateHelper.INSTANCE.clearTime(DateUtils.getFirstDayOfWeekNew(selectedDate));
        Date lastDayOfWeek = DateUtils.addDay(DateUtils.getLastDayOfWeekNew(selectedDate), 1);
        long sT = firstDayOfWeek.getTime();
        long eT = lastDayOfWeek.getTime();
        DeviceLogger.info("AADVM changeSelectedDateWeek sT "+sT+" eT "+eT);


        //检测是否有网络
       if (ConnectionTestUtils.isNetworkAvailable(Scaffold.getContext())){
           // With a network, records come from load2 with the weekly tag; without one,
           // loadAllDetailWeek supplies them.
           weekDisposables.add(DeviceSportManager.load2(sT, eT, "weekly")
                   .observeOn(AndroidSchedulers.mainThread(), true)
                   .subscribe(sports -> {
                       try {
                           ArrayList<Boolean> booleans = new ArrayList<>();
                           // weekDates must hold at least seven days because indexes 0 to 6 are
                           // read below. Fewer makes get throw, the catch logs it, and the page
                           // keeps its old flags.
                           ArrayList<Date> weekDates = DateUtils.getWeekDates(selectedDate);
                           for (int i = 0; i < weekDates.size(); i++) {
                               booleans.add(false);
                           }
                           // Each record is compared with every day of the week, so it sets only
                           // the flag of the day it falls on, and repeats on that day just set
                           // true again. A null sport.time fails unboxing here and is caught like
                           // any other error.
                           for (DeviceSport sport : sports) {
                               if (DateHelper.INSTANCE.isSameDay(weekDates.get(0),new Date(sport.time))){
                                   booleans.set(0,true);
                               }
                               if (DateHelper.INSTANCE.isSameDay(weekDates.get(1),new Date(sport.time))){
                                   booleans.set(1,true);
                               }
                               if (DateHelper.INSTANCE.isSameDay(weekDates.get(2),new Date(sport.time))){
                                   booleans.set(2,true);
                               }
                               if (DateHelper.INSTANCE.isSameDay(weekDates.get(3),new Date(sport.time))){
                                   booleans.set(3,true);
                               }
                               if (DateHelper.INSTANCE.isSameDay(weekDates.get(4),new Date(sport.time))){
                                   booleans.set(4,true);
                               }
                               if (DateHelper.INSTANCE.isSameDay(weekDates.get(5),new Date(sport.time))){
                                   booleans.set(5,true);
                               }
                               if (DateHelper.INSTANCE.isSameDay(weekDates.get(6),new Date(sport.time))){
                                   booleans.set(6,true);
                               }
                           }
                           // The new tab model gets the stored date, not the argument, together
                           // with the computed flags.
                           setViewPagerViewModel(position,new ALLTabViewModel(getApplication(), this.selectedDate.get(),booleans));
                       } catch (Exception e) {
                           DeviceLogger.info("AADVM changeSelectedDateWeek catch" + e.toString());
                           Logger.Companion.error(null, e);
                       }
                   },throwable->{
                       // Stream errors on this path are only written to the device log.
                       DeviceLogger.info("AADVM changeSelectedDateWeek onError"+throwable.toString());
                   },()->{
                   }));
       }else{
           // Offline path: the same day marking, but from the local source, and exceptions go only
           // to the device log.
           weekDisposables.add(DeviceSportManager.loadAllDetailWeek(sT, eT, "weekly").observeOn(AndroidSchedulers.mainThread(), true)
                   .subscribe(sports-> {
                       try {
                           ArrayList<Boolean> booleans = new ArrayList<>();
                           ArrayList<Date> weekDates = DateUtils.getWeekDates(selectedDate);
                           for (int i = 0; i < weekDates.size(); i++) {
                               booleans.add(false);
                           }
                           for (DeviceSport sport : sports) {
                               if (DateHelper.INSTANCE.isSameDay(weekDates.get(0),new Date(sport.time))){
                                   booleans.set(0,true);
                               }
                               if (DateHelper.INSTANCE.isSameDay(weekDates.get(1),new Date(sport.time))){
                                   booleans.set(1,true);
                               }
                               if (DateHelper.INSTANCE.isSameDay(weekDates.get(2),new Date(sport.time))){
                                   booleans.set(2,true);
                               }
                               if (DateHelper.INSTANCE.isSameDay(weekDates.get(3),new Date(sport.time))){
                                   booleans.set(3,true);
                               }
                               if (DateHelper.INSTANCE.isSameDay(weekDates.get(4),new Date(sport.time))){
                                   booleans.set(4,true);
                               }
                               if (DateHelper.INSTANCE.isSameDay(weekDates.get(5),new Date(sport.time))){
                                   booleans.set(5,true);
                               }
                               if (DateHelper.INSTANCE.isSameDay(weekDates.get(6),new Date(sport.time))){
                                   booleans.set(6,true);
                               }
                           }

                           setViewPagerViewModel(position,new ALLTabViewModel(getApplication(), this.selectedDate.get(),booleans));

                       } catch (Exception e) {
                           DeviceLogger.info("AADVM changeSelectedDateWeek local data "+e.toString());
                       }
                   },throwable -> {
                       DeviceLogger.info("AADVM changeSelectedDateWeek  local data "+throwable.toString());
                   }, () -> {

                   }));
       }
        }

    /**
     * Stops the daily load and disposes every weekly subscription, so no handler writes to the
     * fields once the view model is cleared. clear also leaves the container usable.
     */
    @Override
    protected void onCleared() {
        super.onCleared();
        if (dailyLoadDisposable != null) {
            dailyLoadDisposable.dispose();
        }
        weekDisposables.clear();
    }
}
