/*
 * Backs a screen that lists device workouts for one calendar month, filtered by a chosen sport
 * category, with monthly totals and a per-day header on the rows. syncData first syncs workout
 * data from the device and then loads the current month; picking a category in
 * workoutTypeClickCommand reloads whichever month selectedDate holds. loadData cancels any earlier
 * load kept in loadDisposable, stores the new month in selectedDate and subscribes to
 * DeviceWorkoutManager. Each emitted list goes to a fresh LoadDataSubscriber, which rebuilds items
 * and the three totals. The format helpers turn those totals into display text, showing "--" for
 * zero.
 */
package com.prisavan.module_interaction.ui.page.workouts;

import android.animation.ObjectAnimator;
import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableLong;
import androidx.lifecycle.MutableLiveData;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.device.DeviceInterceptor;
import com.prisavan.module_interaction.scaffold.MyBaseViewModel;
import com.prisavan.module_interaction.scaffold.ProcessUiState;
import com.prisavan.module_interaction.util.DeviceWorkoutUtil;
import com.prisavan.module_service.bean.DeviceWorkoutWithPoint;
import com.prisavan.module_service.bean.User;
import com.prisavan.module_service.core.MyObservableArrayList;
import com.prisavan.module_service.core.SecurityContextHolder;
import com.prisavan.module_service.device_manager.DeviceDifferenceManager;
import com.prisavan.module_service.device_manager.DeviceSyncManager;
import com.prisavan.module_service.device_manager.DeviceWorkoutManager;
import com.prisavan.module_service.device_manager.StravaUtils;
import com.prisavan.module_service.util.DateUtils;
import com.prisavan.module_service.util.DurationUtils;
import com.prisavan.module_service.util.NumberUtils;
import com.prisavan.module_service.util.ResourceUtils;
import com.prisavan.module_service.util.UnitUtils;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.WorkoutType;
import com.prisavan.sdk.bluetoothsdk.interfaces.utils.HWUtils;
import com.cydetro.android.scaffold.app.Scaffold;
import com.cydetro.android.scaffold.helper.DateHelper;
import com.cydetro.android.scaffold.support.logger.Logger;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.command.BindingConsumer;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

/**
 * The observable fields below are the state the layout binds to; loadData and LoadDataSubscriber
 * are the only code here that rewrites selectedDate, items and the totals.
 */
public class WorkoutsListGpsViewModel extends MyBaseViewModel {


    public ObservableBoolean showSelectType = new ObservableBoolean(false);
    /**
     * Current category filter; onNext passes it to DeviceWorkoutUtil.getListType, and a null list
     * from that call lets every workout through.
     */
    public ObservableField<DeviceWorkoutUtil.DeviceWorkoutType> type = new ObservableField<>(DeviceWorkoutUtil.DeviceWorkoutType.Unknown);

    /**
     * Picks the header drawable from the user's info_sex (0 uses the male set, 1 the female set)
     * and the category, so info_sex 1 with Dance yields the female dance image; Unknown reuses the
     * outdoor-sports image.
     */
    public Integer selectTypeImg(DeviceWorkoutUtil.DeviceWorkoutType type) {
        int imgId = -1;
        User user = SecurityContextHolder.getUser();
        if (user == null) {
            return null;
        }
        if (user.info_sex == 0) {
            switch (type) {
                case Unknown:
                    imgId = R.drawable.device_workout_type_detail_male_outdoor_sports;
                    break;
                case OutdoorSports:
                    imgId = R.drawable.device_workout_type_detail_male_outdoor_sports;
                    break;
                case IndoorSports:
                    imgId = R.drawable.device_workout_type_detail_male_indoor_sports;
                    break;
                case BallGames:
                    imgId = R.drawable.device_workout_type_detail_male_ball_games;
                    break;
                case Dance:
                    imgId = R.drawable.device_workout_type_detail_male_dance;
                    break;
                case CombatSports:
                    imgId = R.drawable.device_workout_type_detail_male_combat_sports;
                    break;
                case LeisureSports:
                    imgId = R.drawable.device_workout_type_detail_male_leisure_sports;
                    break;
                case Other:
                    imgId = R.drawable.device_workout_type_detail_male_other;
                    break;
            }
        } else if (user.info_sex == 1) {
            switch (type) {
                case Unknown:
                    imgId = R.drawable.device_workout_type_detail_female_outdoor_sports;
                    break;
                case OutdoorSports:
                    imgId = R.drawable.device_workout_type_detail_female_outdoor_sports;
                    break;
                case IndoorSports:
                    imgId = R.drawable.device_workout_type_detail_female_indoor_sports;
                    break;
                case BallGames:
                    imgId = R.drawable.device_workout_type_detail_female_ball_games;
                    break;
                case Dance:
                    imgId = R.drawable.device_workout_type_detail_female_dance;
                    break;
                case CombatSports:
                    imgId = R.drawable.device_workout_type_detail_female_combat_sports;
                    break;
                case LeisureSports:
                    imgId = R.drawable.device_workout_type_detail_female_leisure_sports;
                    break;
                case Other:
                    imgId = R.drawable.device_workout_type_detail_female_other;
                    break;
            }
        }
        // -1 marks that no case matched, either because there is no switch for the user's info_sex
        // value or because the type has no case, and it becomes null so the view gets no image
        // rather than an invalid resource id.
        if (imgId == -1) {
            return null;
        } else {
            return imgId;
        }
    }

    /**
     * Label for the picker; Unknown is shown as the all-sports label, and a type with no case here
     * leaves the empty string.
     */
    public String selectTypeMsg(DeviceWorkoutUtil.DeviceWorkoutType type) {

        String typeMsg = "";
        switch (type) {
            case Unknown:
                typeMsg = ResourceUtils.getString(R.string.app_main_workouts_gps_all_sports);
                break;
            case OutdoorSports:
                typeMsg = ResourceUtils.getString(R.string.app_main_workouts_gps_type_outdoor_sports);
                break;
            case IndoorSports:
                typeMsg = ResourceUtils.getString(R.string.app_main_workouts_gps_type_indoor_sports);
                break;
            case BallGames:
                typeMsg = ResourceUtils.getString(R.string.app_main_workouts_gps_type_ball_games);
                break;
            case Dance:
                typeMsg = ResourceUtils.getString(R.string.app_main_workouts_gps_type_dance);
                break;
            case CombatSports:
                typeMsg = ResourceUtils.getString(R.string.app_main_workouts_gps_combat_sports);
                break;
            case LeisureSports:
                typeMsg = ResourceUtils.getString(R.string.app_main_workouts_gps_leisure_sports);
                break;
            case Other:
                typeMsg = ResourceUtils.getString(R.string.app_main_workouts_gps_type_other_sports);
                break;
        }
        return typeMsg;
    }

    /**
     * Setting the filter and hiding the picker come before the reload, because onNext reads
     * type.get() while building rows; the reload keeps the month already shown and only logs
     * errors.
     */
    public final BindingCommand<DeviceWorkoutUtil.DeviceWorkoutType> workoutTypeClickCommand = new BindingCommand<>(new BindingConsumer<DeviceWorkoutUtil.DeviceWorkoutType>() {
        @Override
        public void call(DeviceWorkoutUtil.DeviceWorkoutType typetype) {
            type.set(typetype);
            showSelectType.set(false);
            loadData(selectedDate.get()).subscribe(() -> Logger.Companion.info(null)
                    , e -> Logger.Companion.error(null, e));

        }
    });

    /**
     * Month being displayed; loadData overwrites it with the date it is given, so after syncData
     * it becomes the current date.
     */
    public ObservableField<Date> selectedDate = new ObservableField<>(new Date());
    /**
     * Receives a fail state only when building the rows in onNext throws.
     */
    public MutableLiveData<ProcessUiState> state = new MutableLiveData<>();
    public final ObservableLong totalDistance = new ObservableLong(0L);// 单位：m
    /**
     * Sum of the raw duration values of the workouts that pass the filter; formatTotalDuration
     * divides it by 60 for display.
     */
    public final ObservableLong totalDuration = new ObservableLong(0L);
    /**
     * Sum of each workout's calories after integer division by 1000, matching the per-row value.
     */
    public final ObservableLong totalCalories = new ObservableLong(0L);
    public final MyObservableArrayList<WorkoutItem> items = new MyObservableArrayList<>();
    /**
     * Each row binds its WorkoutItem as item and this view model as vm, so the row layout can call
     * readWorkoutItem and the format helpers.
     */
    public final ItemBinding<WorkoutItem> itemBinding = ItemBinding.<WorkoutItem>of(BR.item, R.layout.view_gps_workouts_detial_workout_item)
            .bindExtra(BR.vm, this);
    /**
     * Carries the workout id of a tapped row.
     */
    public final MutableLiveData<String> readDetailLiveData = new MutableLiveData<>();

    public WorkoutsListGpsViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Month header text; null date gives null.
     */
    public String formatSelectedDate(Date date) {
        if (date == null) {
            return null;
        }
        return DateUtils.formatDate_yyyy_MM(date);
    }

    /**
     * Builds month, month suffix, day and day suffix; onNext also uses this string as the key for
     * grouping rows by day, so two workouts on the same calendar day produce equal strings.
     */
    public String formatSelectMdDate(Date date) {
        if (date == null) {
            return null;
        }
        return DateUtils.formatDateMonth(date) + ResourceUtils.getString(R.string.app_main_workouts_month)
                + DateUtils.formatDateDay(date) + ResourceUtils.getString(R.string.app_main_workouts_day);
    }

    /**
     * 不显示前后切换日期按钮的点击区域
     *
     * @param date 日期
     * @return boolean
     */
    public boolean prevDateClickerVisibility(Date date) {

        // The lower bound is January of the year five years back from now; a date in that month or
        // earlier hides the previous-month button. With the current year Y, February of Y-5
        // returns true and January of Y-5 returns false.
        Calendar clearTime = Calendar.getInstance();
        clearTime.add(Calendar.YEAR, -5);//默认显示5年前
        clearTime.set(Calendar.MONTH, Calendar.JANUARY);
        Date dateTime5 = clearTime.getTime();
        if (DateUtils.beforeMonth(date, dateTime5) ||
                DateHelper.INSTANCE.isSameMonth(date, dateTime5)) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * 不显示前后切换日期按钮的点击区域
     *
     * @param date 日期
     * @return boolean
     */
    public boolean nextDateClickerVisibility(Date date) {
        // The next-month button shows only for months before the current one, so navigation never
        // goes past the current month.
        Date today = new Date();

        if (DateUtils.beforeMonth(date, today)
        ) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * The month list is built only after the device sync completes; the load is handed to
     * DeviceInterceptor.interceptIfNotBind, and it loads the current month rather than
     * selectedDate.
     */
    public void syncData() {
        // 先同步数据，再展示列表
        DeviceSyncManager.syncWorkoutData()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                    DeviceInterceptor.interceptIfNotBind(() -> {
                        loadData(new Date())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(() -> Logger.Companion.info(null), (e) -> Logger.Companion.error(null, e));
                    });
                }, e -> Logger.Companion.error(null, e));
    }

    /**
     * Subscription of the latest load, kept so that a newer load can cancel it.
     */
    private Disposable loadDisposable = null;

    public Completable loadData(Date date) {
        // The body runs only when the Completable is subscribed, and subscribeOn makes it run on
        // the main thread, where the observable fields are written.
        return Completable.create((emitter) -> {
            try {
                // Cancelling the earlier load stops its results from replacing the rows of the
                // month now requested.
                if (loadDisposable != null && !loadDisposable.isDisposed()) {
                    loadDisposable.dispose();
                }
            } catch (Exception e) {
                Logger.Companion.error(null, e);
            }

            try {
                this.selectedDate.set(date);

                // begin is midnight of the first day of the month and end is midnight of the day
                // after the last day, a half-open range over the whole month; for a date in
                // mid-March that is 1 March 00:00 up to 1 April 00:00.
                long begin = DateHelper.INSTANCE.clearTime(DateHelper.INSTANCE.getFirstDayOfMonth(date)).getTime();
                long end = DateHelper.INSTANCE.clearTime(DateHelper.INSTANCE.tomorrow(DateHelper.INSTANCE.getLastDayOfMonth(date))).getTime();

                // A new subscriber per load so its hasData flag reflects only this load.
                LoadDataSubscriber subscriber = new LoadDataSubscriber();

                // Passing true to observeOn delays an error until the lists already queued have
                // been handled.
                loadDisposable = DeviceWorkoutManager.load(begin, end)
                        .observeOn(AndroidSchedulers.mainThread(), true)
                        .subscribe((workouts) -> {
                            // Strava upload runs before the category filter, so every workout in
                            // the month whose has_sync_strava is false is sent, whatever the
                            // picker shows; entries with a null workout are skipped.
                            if (workouts != null && !workouts.isEmpty()) {
                                // 过滤出未同步至strava的Activity记录
                                List<DeviceWorkoutWithPoint> unSyncWorkouts = new ArrayList<>();
                                for (DeviceWorkoutWithPoint data : workouts) {
                                    if (data.workout != null && !data.workout.has_sync_strava) {
                                        unSyncWorkouts.add(data);
                                    }
                                }
                                // 同步到strava
                                if (!unSyncWorkouts.isEmpty()) {
                                    StravaUtils.uploadToStrava(unSyncWorkouts);
                                }
                            }
                            // Each emitted list fully replaces the rows and totals from the
                            // previous one.
                            subscriber.onNext(workouts);
                        }, (throwable) -> {
                            // onFinally runs before the emitter ends, so the screen is already
                            // cleared when callers see the error or completion of a load that
                            // emitted nothing.
                            subscriber.onFinally();
                            emitter.onError(throwable);
                        }, () -> {
                            subscriber.onFinally();
                            emitter.onComplete();
                        });
            } catch (Exception e) {
                emitter.onError(e);
            }
        }).subscribeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Zeroes every total and empties the list; used when a load ends without any emission.
     */
    public void resetLoad() {
        this.totalDistance.set(0);
        this.totalDuration.set(0);
        this.totalCalories.set(0);
        this.items.clear();
    }

    /**
     * A plain helper rather than an Rx subscriber; loadData calls onNext for each emission and
     * onFinally exactly once at the end.
     */
    private class LoadDataSubscriber {
        boolean hasData = false;

        void onNext(List<DeviceWorkoutWithPoint> workouts) {
            try {
                // An empty list still counts as data, and onNext itself then writes zero totals
                // and an empty list.
                this.hasData = true;

                // Sized for every record, although filtered-out records are skipped.
                List<WorkoutItem> fullItems = new ArrayList<>(workouts.size());
                long totalDistance = 0l;
                long totalDuration = 0l;
                long totalCalories = 0l;
                for (DeviceWorkoutWithPoint workout : workouts) {
                    WorkoutItem item = new WorkoutItem();

                    // 列表只展示运动的统计概要信息，这里去掉Point以及Location
                    workout.workoutLocations.clear();
                    workout.workoutPoints.clear();
                    item.workout = workout;

                    // A record without workout details is still added as a row holding only the
                    // record, with no day header and nothing added to the totals.
                    if (workout.workout != null) {

                        // Only records whose type is known are filtered: a type outside the
                        // current category's list drops the record from both the rows and the
                        // totals through continue, while a null type passes.
                        if (workout.workout.type != null) {
                            WorkoutType workoutType = HWUtils.valueOf(workout.workout.type);
                            List<WorkoutType> workoutTypeList = DeviceWorkoutUtil.getListType(type.get());
                            if (workoutTypeList != null) {
                                if (!workoutTypeList.contains(workoutType)) {
                                    continue;
                                }
                            }

                            item.image = DeviceWorkoutUtil.getWorkoutTypeImageResourceID(workoutType);
                            item.name = DeviceWorkoutUtil.getWorkoutTypeName(workoutType);
                        }


                        if (workout.workout.startTime != null) {
                            Date startTime = new Date(workout.workout.startTime);
                            // Start time is shown as hour and minute followed by the date with an
                            // ordinal day.
                            item.time = DateUtils.formatDateHHmm(startTime) + " " + DateUtils.formatDateWithOrdinal(startTime,false);
                        }

                        item.duration = DurationUtils.format(workout.workout.duration);

                        // Zero or missing distance leaves distance and its unit null.
                        if (workout.workout.distance != null && workout.workout.distance > 0) {
                            // 游泳使用单独的距离和单位
                            if (isSwimming(workout.workout.type)) {
                                item.distance = workout.workout.getSwimmingDistanceStr();
                                item.distanceUnit = getSwimmingDistanceUnit();
                            } else
                            {
                                // Non-swimming distance goes through NumberUtils.isMetricDistance,
                                // then is divided by 1000 and shown with two decimals.
                                item.distance = NumberUtils.formatDivWithDecimalStr(NumberUtils.isMetricDistance(workout.workout.distance), 1000d, 2);
                                item.distanceUnit = ResourceUtils.getDistanceShortText();
                            }
                        }
                        if (workout.workout.calories != null) {
                            // Integer division truncates, so 2500 shows "2" and adds 2 to the
                            // total, keeping the total equal to the sum of the shown values.
                            item.calories = workout.workout.calories / 1000 + "";
                            totalCalories = totalCalories + workout.workout.calories / 1000;
                        }

                        // The total adds raw stored distances in either mode; unit conversion and
                        // division by 1000 happen later in formatTotalDistance.
                        if (workout.workout.distance != null) {
                            if (DeviceDifferenceManager.isTwoDigitDecimal()) {
                                totalDistance = totalDistance + workout.workout.distance;
                            } else {
                                totalDistance = totalDistance +  workout.workout.distance;
                            }
                        }
                        if (workout.workout.duration != null) {
                            totalDuration = totalDuration + workout.workout.duration;
                        }
                        // 按天分组：只在当天的第一条记录上设置日期
                        boolean dayExist = workout.workout.startTime != null;
                        String day = dayExist ? WorkoutsListGpsViewModel.this.formatSelectMdDate(new Date(workout.workout.startTime)) : null;
                        if (dayExist && fullItems.size() > 0) {
                            Iterator<WorkoutItem> it = fullItems.iterator();
                            while (it.hasNext()) {
                                WorkoutItem existingItem = it.next();
                                // day is non-null here because this branch runs only when a start
                                // time exists.
                                if (day.equals(existingItem.day)) {
                                    dayExist = false;
                                    break;
                                }
                            }
                            if (dayExist) {
                                item.day = day;
                            }
                        } else {
                            item.day = day;
                        }
                    }

                    fullItems.add(item);
                }

                // Totals are published after the loop, so they cover only the records that passed
                // the filter.
                WorkoutsListGpsViewModel.this.totalDistance.set(totalDistance);
                WorkoutsListGpsViewModel.this.totalDuration.set(totalDuration);
                WorkoutsListGpsViewModel.this.totalCalories.set(totalCalories);

                if (!fullItems.isEmpty()) {
                    // The last row hides its divider line.
                    fullItems.get(fullItems.size() - 1).isHideLine = true;
                }

                // The list is swapped in one call instead of updating rows one by one.
                WorkoutsListGpsViewModel.this.items.clearAndAddAll(fullItems);
                Logger.Companion.info("workoutListGps items" + WorkoutsListGpsViewModel.this.items.size());
            } catch (Exception e) {
                Logger.Companion.error(null, e);
                WorkoutsListGpsViewModel.this.state.setValue(ProcessUiState.fail(e));
            }
        }

        /**
         * Reset only when no list arrived, so an error after a successful emission keeps the rows
         * already shown.
         */
        void onFinally() {
            if (!this.hasData) {
                WorkoutsListGpsViewModel.this.resetLoad();
            }
        }
    }

    /**
     * Zero shows "--". In two-decimal mode the converted value is divided by 1000 at two decimals;
     * otherwise a converted value under 100 keeps two decimals, so 50 shows 0.05 instead of
     * rounding to 0.0, and larger values use one, so 12345 shows 12.3.
     */
    public String formatTotalDistance(long distance) {
        String distanceOutput = "--";
        long distanceToOutput = distance;

        if ((distanceToOutput != 0)) {
            if (DeviceDifferenceManager.isTwoDigitDecimal()) {
                long displayDistance = NumberUtils.isMetricDistance(distanceToOutput);
                distanceOutput = NumberUtils.formatDivWithDecimalStrNew(displayDistance, 1000d, 2);
            } else {
                long displayDistance = NumberUtils.isMetricDistance(distanceToOutput);
                if (displayDistance < 100) {
                    distanceOutput = NumberUtils.formatWithTwoDecimal(displayDistance / 1000d);
                } else {
                    distanceOutput = NumberUtils.formatWithOneDecimal(displayDistance / 1000d);
                }
            }
        } else {
            distanceOutput = "--";
        }
        return distanceOutput;
    }

    /**
     * Dividing by 60 with one decimal, so a total of 90 shows "1.5"; zero shows "--".
     */
    public String formatTotalDuration(long duration) {
        if (duration != 0) {
            return NumberUtils.formatWithOneDecimal((duration/60d));
        } else {
            return "--";
        }

    }

    /**
     * Calories are already truncated to whole units in onNext, so they are printed as they are;
     * zero shows "--".
     */
    public String formatTotalCalories(long calories) {
        if (calories != 0) {
            return String.valueOf(calories);
        } else {
            return "--";
        }
    }

    public ObjectAnimator appBarAction2Animator;

    /**
     * Posts the id only when the row, its record and its workout id are all present; setValue
     * requires the main thread, where row clicks arrive.
     */
    public void readWorkoutItem(WorkoutsListGpsViewModel.WorkoutItem workoutItem) {
        if (workoutItem.workout != null && workoutItem.workout.workout != null && workoutItem.workout.workout.id != null) {
            readDetailLiveData.setValue(workoutItem.workout.workout.id);
        }
    }

    /**
     * Inner class holding text prepared in onNext for one row; day is set only on the first row of
     * a day, and distance fields stay null when distance is zero or missing.
     */
    public class WorkoutItem {
        public DeviceWorkoutWithPoint workout;
        public boolean isHideLine = false;
        public String day;
        public String name;
        public String time;
        public Integer image;
        public String duration;
        public String distance;
        public String distanceUnit;

        public String calories;
    }

    /**
     * i indexes the month string array directly, so it must lie within that array's bounds or an
     * exception is thrown.
     */
    public String month(int i) {
        String[] month = Scaffold.getContext().getResources().getStringArray(com.prisavan.module_service.R.array.month_string_array);
        return month[i];
    }

    /**
     * Compares the raw type value against the six swimming types; the argument is unboxed, so it
     * must not be null.
     */
    public static boolean isSwimming(Integer workoutType) {
        return workoutType.intValue() == WorkoutType.FREESTYLE_SWIMMING.getValue()
                || workoutType.intValue() == WorkoutType.BREASTSTROKE_SWIMMING.getValue()
                || workoutType.intValue() == WorkoutType.BACKSTROKE_SWIMMING.getValue()
                || workoutType.intValue() == WorkoutType.BUTTERFLY_SWIMMING.getValue()
                || workoutType.intValue() == WorkoutType.OutdoorSwimming.getValue()
                || workoutType.intValue() == WorkoutType.IndoorSwimming.getValue();
    }


    /**
     * Metres when the user's units are metric, yards otherwise.
     */
    public static String getSwimmingDistanceUnit(){
        return UnitUtils.isMetric() ? ResourceUtils.getString(com.prisavan.module_service.R.string.base_unit_format_meters):
                ResourceUtils.getString(R.string.device_ui_module_yard);
    }
}
