/*
 * Computes the activity summary card from DeviceSport records: steps, distance, active minutes,
 * calories and progress toward the step goal. The constructor keeps the activity and calls
 * formatData. formatData sums all records and, for week and month ranges, turns each sum into a
 * per-day average before formatting the observable fields a layout binds to. Each click command
 * opens ActivityDetailActivity in its metric's mode with the current range and selectedDate, then
 * finishes the current activity. An empty list leaves every field at its default except stepsGoal.
 */
package com.prisavan.module_interaction.ui.widget.main_activity;

import androidx.databinding.ObservableField;
import androidx.fragment.app.FragmentActivity;

import com.prisavan.module_interaction.ui.page.activity.ActivityDetailActivity;
import com.prisavan.module_interaction.ui.page.activity.ActivityDetailMode;
import com.prisavan.module_service.bean.DeviceSport;
import com.prisavan.module_service.device_manager.DeviceDifferenceManager;
import com.prisavan.module_service.device_manager.DeviceGoalPreferences;
import com.prisavan.module_service.util.DateUtils;
import com.prisavan.module_service.util.NumberUtils;
import com.cydetro.android.scaffold.helper.DateHelper;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.goldze.mvvmhabit.binding.command.BindingCommand;

public class StepSummaryViewModel extends SummaryViewModel<DeviceSport> {

    public final ObservableField<String> steps = new ObservableField<>("--");

    public final ObservableField<String> distance = new ObservableField<>("--");

    public final ObservableField<String> duration = new ObservableField<>("--");

    public final ObservableField<String> calorie = new ObservableField<>("--");

    public final ObservableField<String> stepsGoal = new ObservableField<>("--");

    public final ObservableField<Float> stepsProgress = new ObservableField<>(0f);

    /**
     * The click commands use this to start the detail screen and finish it; it is held for the
     * life of this view model.
     */
    private FragmentActivity activity;

    public StepSummaryViewModel(TimeRange timeRange, Date date, List<DeviceSport> list, FragmentActivity activity) {
        super(timeRange, date, list);
        this.activity = activity;
        formatData(timeRange, date, list);
    }

    public final BindingCommand onDistanceClickCommand = new BindingCommand<>(() -> {
        activity.startActivity(ActivityDetailActivity.newIntent(activity, ActivityDetailMode.DISTANCE, timeRange, selectedDate));
        activity.finish();
    });

    public final BindingCommand onMinuteClickCommand = new BindingCommand<>(() -> {
        activity.startActivity(ActivityDetailActivity.newIntent(activity, ActivityDetailMode.ACTIVE_TIME, timeRange, selectedDate));
        activity.finish();
    });

    public final BindingCommand onCalorieClickCommand = new BindingCommand<>(() -> {
        activity.startActivity(ActivityDetailActivity.newIntent(activity, ActivityDetailMode.CALORIE, timeRange, selectedDate));
        activity.finish();
    });


    public final BindingCommand oStepsClickCommand = new BindingCommand<>(() -> {
        activity.startActivity(ActivityDetailActivity.newIntent(activity, ActivityDetailMode.STEP, timeRange, selectedDate));
        activity.finish();
    });


    public void formatData(TimeRange timeRange, Date date, List<DeviceSport> list) {
        // Set before the empty check so the goal shows even without records.
        stepsGoal.set(DeviceGoalPreferences.getStepGoal() + "");
        if (list.size() < 1) {
            return;
        }
        long stepAll = 0;
        long distanceAll = 0;
        long minuteAll = 0;
        long calorieAll = 0;
        // Each map collects the formatted dates on which that metric was positive. Its size is the
        // number of days used as the divisor for week and month averages.
        Map<String, Boolean> stepMap = new HashMap<>();
        Map<String, Boolean> distanceMap = new HashMap<>();
        Map<String, Boolean> timeMap = new HashMap<>();
        Map<String, Boolean> calorieMap = new HashMap<>();

        Calendar lastCalendar = Calendar.getInstance();
        Date lastDate = DateHelper.INSTANCE.getLastDayOfMonth(date);
        lastCalendar.setTime(DateHelper.INSTANCE.clearTime(lastDate));
        lastCalendar.get(Calendar.DAY_OF_MONTH);

        for (DeviceSport item : list) {
            stepAll += item.step;
            distanceAll += item.getDistance();
            minuteAll += item.duration;
            calorieAll += item.calorie;
            // Records with time 0 or below still add to the totals but never count as a day.
            if (item.step > 0 && item.time > 0) {
                stepMap.put(DateUtils.formatDate(new Date(item.time)), true);
            }
            if (item.getDistance() > 0 && item.time > 0) {
                distanceMap.put(DateUtils.formatDate(new Date(item.time)), true);
            }
            if (item.duration > 0 && item.time > 0) {
                timeMap.put(DateUtils.formatDate(new Date(item.time)), true);
            }
            if (item.calorie > 0 && item.time > 0) {
                calorieMap.put(DateUtils.formatDate(new Date(item.time)), true);
            }
        }
        // DAY keeps plain totals. WEEK and MONTH divide each total by that metric's own day count,
        // using integer division: 12000 steps over 3 days gives 4000, and 10001 gives 3333. A
        // metric with no counted day becomes 0.
        if (timeRange == TimeRange.WEEK) {
            stepAll = stepMap.isEmpty() ? 0 : stepAll / stepMap.size();
            distanceAll = distanceMap.isEmpty() ? 0 : distanceAll / distanceMap.size();
            minuteAll = timeMap.isEmpty() ? 0 : minuteAll / timeMap.size();
            calorieAll = calorieMap.isEmpty() ? 0 : calorieAll / calorieMap.size();
        } else if (timeRange == TimeRange.MONTH) {
            stepAll = stepMap.isEmpty() ? 0 : stepAll / stepMap.size();
            distanceAll = distanceMap.isEmpty() ? 0 : distanceAll / distanceMap.size();
            minuteAll = timeMap.isEmpty() ? 0 : minuteAll / timeMap.size();
            calorieAll = calorieMap.isEmpty() ? 0 : calorieAll / calorieMap.size();
        }
        String distanceText = "";
        // distanceAll is divided by 1000 for display, with two decimals when the device setting
        // asks for it. Otherwise values below 100 use two decimals (50 shows as 0.05) and values
        // from 100 up use one, so a small value keeps its digits.
        if (DeviceDifferenceManager.isTwoDigitDecimal()) {
            distanceText = NumberUtils.formatDivWithDecimalStr(distanceAll, 1000, 2);
        } else {
            if (distanceAll < 100) {
                distanceText = NumberUtils.formatWithTwoDecimal((double) distanceAll / 1000d);
            } else {
                distanceText = NumberUtils.formatWithOneDecimal((double) distanceAll / 1000d);
            }
        }
        // Only the exact text '0.00' is replaced by '--'.
        distance.set(distanceText.equals("0.00") ? "--" : distanceText + "");

        // Steps show '--' at zero and are capped at 99999, the same cap the chart uses.
        if (stepAll <= 0) {
            steps.set("--");
        } else if (stepAll <= 99999) {
            steps.set(stepAll + "");
        } else {
            steps.set("99999");
        }

        stepsGoal.set(DeviceGoalPreferences.getStepGoal() + "");

        // The uncapped step figure divided by the goal, via NumberUtils with 2 decimals; 5000
        // steps against a 10000 goal gives 0.5.
        stepsProgress.set((float) NumberUtils.formatDivWithDecimal(stepAll, DeviceGoalPreferences.getStepGoal(), 2));

        duration.set(minuteAll > 0 ? minuteAll + "" : "--");
        // Calories use integer division by 1000, so 2500 shows as 2 and a positive value under
        // 1000 shows as 0 rather than '--'.
        calorie.set(calorieAll > 0 ? (calorieAll / 1000) + "" : "--");
    }
}
