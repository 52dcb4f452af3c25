/*
 * Backs a detail page that shows one metric (steps, calories, sleep and others) as a chart inside
 * a pager, plus one summary for a selected day, week or month. initialize stores the mode, range
 * and date, and must run before changeSelectedDate, emptyChartViewModel or newViewPagerViewModel,
 * because each of them switches on mode and a switch on a null enum throws NullPointerException.
 * changeSelectedDate first shows empty placeholders and cancels any earlier load. It then computes
 * a millisecond window, subscribes to a device manager on the main thread, and on success replaces
 * the chart of the requesting page and the summary. Charts reach pager pages through
 * setViewPagerViewModel and newViewPagerViewModel, which share a position map and the last chart
 * set, so a page built after its load still shows the data.
 */
package com.prisavan.module_interaction.ui.page.activity;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.fragment.app.FragmentActivity;

import com.prisavan.module_interaction.scaffold.MyBaseViewModel;
import com.prisavan.module_interaction.ui.widget.main_activity.ActiveTimeChartViewModel;
import com.prisavan.module_interaction.ui.widget.main_activity.ActiveTimeSummaryViewModel;
import com.prisavan.module_interaction.ui.widget.main_activity.BloodPressureChartViewModel;
import com.prisavan.module_interaction.ui.widget.main_activity.BloodPressureSummaryViewModel;
import com.prisavan.module_interaction.ui.widget.main_activity.CaloriesChartViewModel;
import com.prisavan.module_interaction.ui.widget.main_activity.CaloriesSummaryViewModel;
import com.prisavan.module_interaction.ui.widget.main_activity.ChartViewModel;
import com.prisavan.module_interaction.ui.widget.main_activity.DistanceChartViewModel;
import com.prisavan.module_interaction.ui.widget.main_activity.DistanceSummaryViewModel;
import com.prisavan.module_interaction.ui.widget.main_activity.HeartRateChartViewModel;
import com.prisavan.module_interaction.ui.widget.main_activity.HeartRateSummaryViewModel;
import com.prisavan.module_interaction.ui.widget.main_activity.SleepChartViewModel;
import com.prisavan.module_interaction.ui.widget.main_activity.SleepSummaryViewModel;
import com.prisavan.module_interaction.ui.widget.main_activity.SpO2ChartViewModel;
import com.prisavan.module_interaction.ui.widget.main_activity.SpO2SummaryViewModel;
import com.prisavan.module_interaction.ui.widget.main_activity.StepChartViewModel;
import com.prisavan.module_interaction.ui.widget.main_activity.StepSummaryViewModel;
import com.prisavan.module_interaction.ui.widget.main_activity.StressChartViewModel;
import com.prisavan.module_interaction.ui.widget.main_activity.StressSummaryViewModel;
import com.prisavan.module_interaction.ui.widget.main_activity.SummaryViewModel;
import com.prisavan.module_interaction.ui.widget.main_activity.TimeRange;
import com.prisavan.module_service.bean.DeviceSleepWithPoint;
import com.prisavan.module_service.device_manager.DeviceBloodPressureManager;
import com.prisavan.module_service.device_manager.DeviceHRVManager;
import com.prisavan.module_service.device_manager.DeviceHeartRateManager;
import com.prisavan.module_service.device_manager.DeviceSleepManager;
import com.prisavan.module_service.device_manager.DeviceSportManager;
import com.prisavan.module_service.util.DateUtils;
import com.cydetro.android.scaffold.helper.DateHelper;
import com.cydetro.android.scaffold.support.logger.Logger;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class ActivityDetailBodyViewModel extends MyBaseViewModel {

    /**
     * One holder per pager position, made by newViewPagerViewModel; setting chartViewModel
     * notifies whatever observes this field, so a page can change its chart without being rebuilt.
     */
    public static class ViewPagerViewModel {
        public final ObservableField<ChartViewModel<?>> chartViewModel = new ObservableField<>();
    }

    /**
     * Set only by initialize and read by every switch and range check below; null until then.
     */
    private ActivityDetailMode mode;
    private TimeRange timeRange;
    private Date initDate;

    /**
     * Load callbacks read this when the result arrives instead of capturing the date argument;
     * since the previous load is disposed first, it is still the date of the call that started the
     * load.
     */
    public final ObservableField<Date> selectedDate = new ObservableField<>();

    /**
     * A single summary for the whole page, not one per pager position; it is replaced by an empty
     * summary and then by the loaded one.
     */
    public final ObservableField<SummaryViewModel<?>> summaryViewModel = new ObservableField<>();

    /**
     * Holds only the newest load, so disposing it in changeSelectedDate keeps an older, slower
     * result from overwriting a newer date's models.
     */
    private Disposable loadDisposable = null;
    /**
     * Filled only by newViewPagerViewModel; a result for a position not in this map waits in loadedChartViewModel.
     */
    private final Map<Integer, ViewPagerViewModel> viewPagerViewModelMap = new HashMap<>();
    /**
     * The last chart set for the page being loaded, so that page starts with it when the pager
     * builds it only after the load (the first page is selected before the pager lays it out).
     */
    private int loadedPosition = -1;
    /**
     * Paired with loadedPosition; it may be an empty placeholder chart if no data has arrived yet
     * for that position.
     */
    private ChartViewModel<?> loadedChartViewModel;

    public ActivityDetailBodyViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Disposing the pending load stops its callback from writing to observables of a model that
     * has been cleared.
     */
    @Override
    protected void onCleared() {
        super.onCleared();
        if (loadDisposable != null && !loadDisposable.isDisposed()) {
            loadDisposable.dispose();
        }
    }

    /**
     * Loads nothing: it only sets selectedDate, so charts and summary stay unset until
     * changeSelectedDate is called.
     */
    public void initialize(ActivityDetailMode mode, TimeRange timeRange, Date initDate) {
        this.mode = mode;
        this.timeRange = timeRange;
        this.initDate = initDate;

        selectedDate.set(initDate);
    }

    public void changeSelectedDate(int viewPagerPosition, final Date date, final FragmentActivity activity) {
        final int currentViewPagerPosition = viewPagerPosition;
        // Placeholders go out before the load starts, so the page never keeps the previous date's
        // data while waiting; setViewPagerViewModel also records the position, so a page built
        // meanwhile starts empty.
        selectedDate.set(date);

        setViewPagerViewModel(currentViewPagerPosition, emptyChartViewModel());
        summaryViewModel.set(emptySummaryViewModel(activity));
        // A failure while disposing is only logged, and the new load still starts.
        try {
            if (this.loadDisposable != null && !this.loadDisposable.isDisposed()) {
                this.loadDisposable.dispose();
            }
        } catch (Exception e) {
            Logger.Companion.error(null, e);
        }
        long min;
        long max;
        // The window is [min, max) in milliseconds, with max at midnight after the last day. For
        // example, DAY with 10 March 14:30 gives min = 10 March 00:00 and max = 11 March 00:00.
        // WEEK spans the first to the last day returned by the week helpers, plus one day. Every
        // range other than DAY and WEEK uses the calendar month of the selected date.
        if (TimeRange.DAY == this.timeRange) {
            min = DateHelper.INSTANCE.clearTime(selectedDate.get()).getTime();
            max = DateHelper.INSTANCE.clearTime(DateUtils.addDay(selectedDate.get(), 1)).getTime();
        } else if (TimeRange.WEEK == this.timeRange) {
            min = DateHelper.INSTANCE.clearTime(DateUtils.getFirstDayOfWeekNew(selectedDate.get())).getTime();
            max = DateUtils.addDay(DateHelper.INSTANCE.clearTime(DateUtils.getLastDayOfWeekNew(selectedDate.get())), 1).getTime();
        } else {
            min = DateHelper.INSTANCE.clearTime(DateHelper.INSTANCE.getFirstDayOfMonth(selectedDate.get())).getTime();
            max = DateUtils.addDay(DateHelper.INSTANCE.clearTime(DateHelper.INSTANCE.getLastDayOfMonth(selectedDate.get())), 1).getTime();
        }
        // Passed to each load2 call; the BP load uses only min and max.
        String timeRangeString = getTimeRangeString();
        // Each case follows the same steps: results are observed on the main thread with
        // delayError set, so an error is delivered after values already queued. Chart and summary
        // are built from the same list and then published. An exception while building is logged
        // and leaves the placeholders shown, and a stream error is only logged.
        switch (mode) {
            case STEP:
                // STEP, CALORIE, DISTANCE and ACTIVE_TIME all query DeviceSportManager.load2 with
                // the same arguments; they differ only in the models built from the result.
                loadDisposable = DeviceSportManager.load2(min, max, timeRangeString)
                        .observeOn(AndroidSchedulers.mainThread(), true)
                        .subscribe(it -> {
                            try {
                                StepChartViewModel stepChartViewModel = new StepChartViewModel(this.timeRange, selectedDate.get(), it);
                                StepSummaryViewModel stepSummaryViewModel = new StepSummaryViewModel(this.timeRange, selectedDate.get(), it, activity);

                                // currentViewPagerPosition was captured when the load started, so
                                // even if the user has paged away, the result goes to the page
                                // that asked for it.
                                setViewPagerViewModel(currentViewPagerPosition, stepChartViewModel);
                                summaryViewModel.set(stepSummaryViewModel);
                            } catch (Exception e) {
                                Logger.Companion.error(null, e);
                            }
                        }, e -> {
                            Logger.Companion.error(null, e);
                        });
                break;
            case CALORIE:
                loadDisposable = DeviceSportManager.load2(min, max, timeRangeString)
                        .observeOn(AndroidSchedulers.mainThread(), true)
                        .subscribe(it -> {
                            try {
                                CaloriesChartViewModel caloriesChartViewModel = new CaloriesChartViewModel(this.timeRange, selectedDate.get(), it);
                                CaloriesSummaryViewModel caloriesSummaryViewModel = new CaloriesSummaryViewModel(this.timeRange, selectedDate.get(), it, activity);

                                setViewPagerViewModel(currentViewPagerPosition, caloriesChartViewModel);
                                summaryViewModel.set(caloriesSummaryViewModel);
                            } catch (Exception e) {
                                Logger.Companion.error(null, e);
                            }
                        }, e -> {
                            Logger.Companion.error(null, e);
                        });
                break;
            case SPO2:
                // SPO2 and STRESS both read DeviceHRVManager.load2 and differ only in the models
                // built.
                loadDisposable = DeviceHRVManager.load2(min, max, timeRangeString)
                        .observeOn(AndroidSchedulers.mainThread(), true)
                        .subscribe(it -> {
                            try {
                                SpO2ChartViewModel spO2ChartViewModel = new SpO2ChartViewModel(this.timeRange, selectedDate.get(), it);
                                SpO2SummaryViewModel spO2SummaryViewModel = new SpO2SummaryViewModel(this.timeRange, selectedDate.get(), it);

                                setViewPagerViewModel(currentViewPagerPosition, spO2ChartViewModel);
                                summaryViewModel.set(spO2SummaryViewModel);
                            } catch (Exception e) {
                                Logger.Companion.error(null, e);
                            }
                        }, e -> {
                            Logger.Companion.error(null, e);
                        });
                break;
            case SLEEP:
                loadDisposable = DeviceSleepManager.load2(min, max, timeRangeString)
                        .observeOn(AndroidSchedulers.mainThread(), true)
                        .subscribe(it -> {
                            try {
                                // Sleep records with no points are removed from the emitted list
                                // itself before either model sees it. If that list does not
                                // support Iterator.remove, the exception is caught and logged, and
                                // the placeholders remain.
                                Iterator<DeviceSleepWithPoint> iterator = it.iterator();
                                while (iterator.hasNext()) {
                                    if (iterator.next().sleepPoints.size() == 0) iterator.remove();
                                }
                                SleepChartViewModel sleepChartViewModel = new SleepChartViewModel(this.timeRange, selectedDate.get(), it);
                                SleepSummaryViewModel sleepSummaryViewModel = new SleepSummaryViewModel(this.timeRange, selectedDate.get(), it);

                                setViewPagerViewModel(currentViewPagerPosition, sleepChartViewModel);
                                summaryViewModel.set(sleepSummaryViewModel);
                            } catch (Exception e) {
                                Logger.Companion.error(null, e);
                            }
                        }, e -> {
                            Logger.Companion.error(null, e);
                        });
                break;
            case DISTANCE:
                loadDisposable = DeviceSportManager.load2(min, max, timeRangeString)
                        .observeOn(AndroidSchedulers.mainThread(), true)
                        .subscribe(it -> {
                            try {
                                DistanceChartViewModel distanceChartViewModel = new DistanceChartViewModel(this.timeRange, selectedDate.get(), it);
                                DistanceSummaryViewModel distanceSummaryViewModel = new DistanceSummaryViewModel(this.timeRange, selectedDate.get(), it, activity);

                                setViewPagerViewModel(currentViewPagerPosition, distanceChartViewModel);
                                summaryViewModel.set(distanceSummaryViewModel);
                            } catch (Exception e) {
                                Logger.Companion.error(null, e);
                            }
                        }, e -> {
                            Logger.Companion.error(null, e);
                        });
                break;
            case HEART_RATE:
                loadDisposable = DeviceHeartRateManager.load2(min, max, timeRangeString)
                        .observeOn(AndroidSchedulers.mainThread(), true)
                        .subscribe(it -> {
                            try {
                                HeartRateChartViewModel heartRateChartViewModel = new HeartRateChartViewModel(this.timeRange, selectedDate.get(), it);
                                HeartRateSummaryViewModel heartRateSummaryViewModel = new HeartRateSummaryViewModel(this.timeRange, selectedDate.get(), it);

                                setViewPagerViewModel(currentViewPagerPosition, heartRateChartViewModel);
                                summaryViewModel.set(heartRateSummaryViewModel);
                            } catch (Exception e) {
                                Logger.Companion.error(null, e);
                            }
                        }, e -> {
                            Logger.Companion.error(null, e);
                        });
                break;
            case STRESS:
                loadDisposable = DeviceHRVManager.load2(min, max, timeRangeString)
                        .observeOn(AndroidSchedulers.mainThread(), true)
                        .subscribe(it -> {
                            try {
                                StressChartViewModel stressChartViewModel = new StressChartViewModel(this.timeRange, selectedDate.get(), it);
                                StressSummaryViewModel stressSummaryViewModel = new StressSummaryViewModel(this.timeRange, selectedDate.get(), it);

                                setViewPagerViewModel(currentViewPagerPosition, stressChartViewModel);
                                summaryViewModel.set(stressSummaryViewModel);
                            } catch (Exception e) {
                                Logger.Companion.error(null, e);
                            }
                        }, e -> {
                            Logger.Companion.error(null, e);
                        });
                break;
            case ACTIVE_TIME:
                loadDisposable = DeviceSportManager.load2(min, max, timeRangeString)
                        .observeOn(AndroidSchedulers.mainThread(), true)
                        .subscribe(it -> {
                            try {
                                ActiveTimeChartViewModel activeTimeChartViewModel = new ActiveTimeChartViewModel(this.timeRange, selectedDate.get(), it);
                                ActiveTimeSummaryViewModel activeTimeSummaryViewModel = new ActiveTimeSummaryViewModel(this.timeRange, selectedDate.get(), it, activity);

                                setViewPagerViewModel(currentViewPagerPosition, activeTimeChartViewModel);
                                summaryViewModel.set(activeTimeSummaryViewModel);
                            } catch (Exception e) {
                                Logger.Companion.error(null, e);
                            }
                        }, e -> {
                            Logger.Companion.error(null, e);
                        });
                break;
            case BP:
                // Unlike the other modes, blood pressure is loaded by min and max alone, with no
                // range string.
                loadDisposable = DeviceBloodPressureManager.load(min, max)
                        .observeOn(AndroidSchedulers.mainThread(), true)
                        .subscribe(it -> {
                            try {
                                BloodPressureChartViewModel bloodPressureChartViewModel = new BloodPressureChartViewModel(this.timeRange, selectedDate.get(), it);
                                BloodPressureSummaryViewModel bloodPressureSummaryViewModel = new BloodPressureSummaryViewModel(this.timeRange, selectedDate.get(), it, activity);

                                setViewPagerViewModel(currentViewPagerPosition, bloodPressureChartViewModel);
                                summaryViewModel.set(bloodPressureSummaryViewModel);
                            } catch (Exception e) {
                                Logger.Companion.error(null, e);
                            }
                        }, e -> {
                            Logger.Companion.error(null, e);
                        });
                break;
            // A mode not listed starts no load, and loadDisposable keeps the earlier, already
            // disposed subscription.
            default:
                break;
        }
    }

    /**
     * Maps the range to the string sent to the load2 calls; any value other than DAY, WEEK or
     * MONTH, null included, gives "yearly", because each == test is simply false.
     */
    public String getTimeRangeString() {
        if (this.timeRange == TimeRange.DAY) {
            return "daily";
        } else if (this.timeRange == TimeRange.WEEK) {
            return "weekly";
        } else if (this.timeRange == TimeRange.MONTH) {
            return "monthly";
        } else {
            return "yearly";
        }
    }

    /**
     * Compares prevDate with a bound five years before the current moment, in the default time
     * zone. It returns true only when the DateUtils before-test and the DateHelper same-period
     * test for the current range are both false, so a prevDate in the same day, week or month as
     * the bound hides the control. Every range other than DAY and WEEK uses the month tests.
     */
    public boolean prevDateClickerVisibility(Date prevDate) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.YEAR, -5);
        Date min = calendar.getTime();
        if (TimeRange.DAY == timeRange) {
            return !DateUtils.beforeDay(prevDate, min) && !DateHelper.INSTANCE.isSameDay(prevDate, min);
        } else if (TimeRange.WEEK == timeRange) {
            return !DateUtils.beforeWeek(prevDate, min) && !DateHelper.INSTANCE.isSameWeek(prevDate, min);
        } else {
            return !DateUtils.beforeMonth(prevDate, min) && !DateHelper.INSTANCE.isSameMonth(prevDate, min);
        }
    }

    /**
     * Returns exactly the DateUtils before-test of nextDate against the current moment for the
     * range; unlike the previous-date check, there is no separate same-period test here.
     */
    public boolean nextDateClickerVisibility(Date nextDate) {
        Date max = new Date();
        if (TimeRange.DAY == timeRange) {
            return DateUtils.beforeDay(nextDate, max);
        } else if (TimeRange.WEEK == timeRange) {
            return DateUtils.beforeWeek(nextDate, max);
        } else {
            return DateUtils.beforeMonth(nextDate, max);
        }
    }

    /**
     * Returns null while either the range or the date is null, so a binding evaluated before
     * initialize gets null and does not throw. WEEK joins the first and last day of the week with
     * "~"; every other range except DAY shows year and month only.
     */
    public String formatSelectedDate(Date date) {
        if (timeRange == null || date == null) return null;
        if (TimeRange.DAY == timeRange) {
            return DateUtils.formatEnDate_yyyy_MM_dd(date);
        } else if (TimeRange.WEEK == timeRange) {
            return DateUtils.formatEnDate_yyyy_MM_dd(DateUtils.getFirstDayOfWeekNew(date)) + "~" + DateUtils.formatEnDate_yyyy_MM_dd(DateUtils.getLastDayOfWeekNew(date));
        } else {
            return DateUtils.formatEnDate_yyyy_MM(date);
        }
    }

    /**
     * Builds a chart of the current mode from an empty list with the current range and date. A
     * mode not listed returns null, and that null is then stored as the page's chart.
     */
    private ChartViewModel<?> emptyChartViewModel() {
        switch (mode) {
            case STEP:
                return new StepChartViewModel(this.timeRange, this.selectedDate.get(), Collections.emptyList());
            case CALORIE:
                return new CaloriesChartViewModel(this.timeRange, this.selectedDate.get(), Collections.emptyList());
            case SPO2:
                return new SpO2ChartViewModel(this.timeRange, this.selectedDate.get(), Collections.emptyList());
            case SLEEP:
                return new SleepChartViewModel(this.timeRange, this.selectedDate.get(), Collections.emptyList());
            case DISTANCE:
                return new DistanceChartViewModel(this.timeRange, this.selectedDate.get(), Collections.emptyList());
            case HEART_RATE:
                return new HeartRateChartViewModel(this.timeRange, this.selectedDate.get(), Collections.emptyList());
            case STRESS:
                return new StressChartViewModel(this.timeRange, this.selectedDate.get(), Collections.emptyList());
            case ACTIVE_TIME:
                return new ActiveTimeChartViewModel(this.timeRange, this.selectedDate.get(), Collections.emptyList());
            case BP:
                return new BloodPressureChartViewModel(this.timeRange, this.selectedDate.get(), Collections.emptyList());
        }
        return null;
    }

    /**
     * Only the summaries whose constructors take an activity get one; the rest are built from the
     * range, date and empty list alone.
     */
    protected SummaryViewModel<?> emptySummaryViewModel(FragmentActivity activity) {
        switch (mode) {
            case STEP:
                return new StepSummaryViewModel(this.timeRange, this.selectedDate.get(), Collections.emptyList(), activity);
            case CALORIE:
                return new CaloriesSummaryViewModel(this.timeRange, this.selectedDate.get(), Collections.emptyList(), activity);
            case SPO2:
                return new SpO2SummaryViewModel(this.timeRange, this.selectedDate.get(), Collections.emptyList());
            case SLEEP:
                return new SleepSummaryViewModel(this.timeRange, this.selectedDate.get(), Collections.emptyList());
            case DISTANCE:
                return new DistanceSummaryViewModel(this.timeRange, this.selectedDate.get(), Collections.emptyList(), activity);
            case HEART_RATE:
                return new HeartRateSummaryViewModel(this.timeRange, this.selectedDate.get(), Collections.emptyList());
            case STRESS:
                return new StressSummaryViewModel(this.timeRange, this.selectedDate.get(), Collections.emptyList());
            case ACTIVE_TIME:
                return new ActiveTimeSummaryViewModel(this.timeRange, this.selectedDate.get(), Collections.emptyList(), activity);
            case BP:
                return new BloodPressureSummaryViewModel(this.timeRange, this.selectedDate.get(), Collections.emptyList(), activity);
        }
        return null;
    }

    /**
     * Only a page already created for this position is updated; the chart is also kept for
     * newViewPagerViewModel, so a page built later for this position starts with it.
     */
    public void setViewPagerViewModel(int position, ChartViewModel<?> chartViewModel) {
        loadedPosition = position;
        loadedChartViewModel = chartViewModel;
        // Holders stay in the map once created, so a position keeps receiving charts until
        // newViewPagerViewModel replaces its holder.
        ViewPagerViewModel viewPagerViewModel = viewPagerViewModelMap.get(position);
        if (viewPagerViewModel != null)
            viewPagerViewModel.chartViewModel.set(chartViewModel);
    }

    /**
     * Registers the page under its position, replacing any earlier holder, and starts it with the
     * last chart set if it was for this position, or else an empty chart so it renders before any load.
     */
    public ViewPagerViewModel newViewPagerViewModel(int position) {
        ViewPagerViewModel viewPagerViewModel = new ViewPagerViewModel();
        // For example, if the load for position 3 finishes before page 3 is built, loadedPosition
        // is 3 and page 3 starts with that chart, while a page built for position 4 starts empty.
        // Only the most recent position is remembered, so a later set for another position
        // replaces it.
        viewPagerViewModel.chartViewModel.set(position == loadedPosition ? loadedChartViewModel : emptyChartViewModel());
        viewPagerViewModelMap.put(position, viewPagerViewModel);
        return viewPagerViewModel;
    }
}
