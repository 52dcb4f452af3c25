/*
 * Builds the summary figures for an activity page from sport records: steps, distance, active
 * minutes, calories and progress toward the active-time goal. formatData adds up each metric; for
 * week and month ranges, each total becomes a per-day average over the dates on which that metric
 * was positive. The results are formatted into observable strings, with "--" for empty values.
 * Four click commands each open the detail screen for one metric with the same range and date,
 * then close the current screen.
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

public class ActiveTimeSummaryViewModel extends SummaryViewModel<DeviceSport> {

    /**
     * Every display field starts as "--" and keeps it when there are no records.
     */
    public final ObservableField<String> steps = new ObservableField<>("--");
    public final ObservableField<String> distance = new ObservableField<>("--");
    public final ObservableField<String> duration = new ObservableField<>("--");
    public final ObservableField<String> calorie = new ObservableField<>("--");
    public final ObservableField<String> durationGoal = new ObservableField<>("--");
    public final ObservableField<Float> durationProgress = new ObservableField<>(0f);

    /**
     * Finishing the hosting activity after the launch removes it from the back stack, so back
     * navigation does not return to it.
     */
    public final BindingCommand onDistanceClickCommand = new BindingCommand(() -> {
        this.activity.startActivity(ActivityDetailActivity.newIntent(this.activity, ActivityDetailMode.DISTANCE, timeRange, selectedDate));
        this.activity.finish();
    });
    public final BindingCommand onMinuteClickCommand = new BindingCommand(() -> {
        this.activity.startActivity(ActivityDetailActivity.newIntent(this.activity, ActivityDetailMode.ACTIVE_TIME, timeRange, selectedDate));
        this.activity.finish();
    });
    public final BindingCommand onCalorieClickCommand = new BindingCommand(() -> {
        this.activity.startActivity(ActivityDetailActivity.newIntent(this.activity, ActivityDetailMode.CALORIE, timeRange, selectedDate));
        this.activity.finish();
    });
    public final BindingCommand oStepsClickCommand = new BindingCommand(() -> {
        this.activity.startActivity(ActivityDetailActivity.newIntent(this.activity, ActivityDetailMode.STEP, timeRange, selectedDate));
        this.activity.finish();
    });

    /**
     * Set in the constructor; the commands read it only when clicked, after construction.
     */
    private FragmentActivity activity;

    public ActiveTimeSummaryViewModel(TimeRange timeRange, Date selectedDate, List<DeviceSport> sportDataList, FragmentActivity activity) {
        super(timeRange, selectedDate);
        this.activity = activity;
        formatData(timeRange, selectedDate, sportDataList);
    }

    public void formatData(TimeRange timeRange, Date selectedDate, List<DeviceSport> sportDataList) {
        // Set before the empty check, so the goal shows even without records.
        durationGoal.set(DeviceGoalPreferences.getActiveTimeGoal() + "");
        if (sportDataList.size() < 1) {
            return;
        }

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(DateHelper.INSTANCE.clearTime(DateHelper.INSTANCE.getLastDayOfMonth(selectedDate)));
        int axisSize = calendar.get(Calendar.DAY_OF_MONTH);

        Map<String, Boolean> stepsDateMap = new HashMap<>();
        Map<String, Boolean> distanceDateMap = new HashMap<>();
        Map<String, Boolean> minuteDateMap = new HashMap<>();
        Map<String, Boolean> calorieDateMap = new HashMap<>();
        // The totals include every record, even ones whose time is zero.
        long stepsTotal = 0L, distanceTotal = 0L, minuteTotal = 0L, calorieTotal = 0L;
        for (DeviceSport sportData : sportDataList) {
            stepsTotal += sportData.step;
            distanceTotal += sportData.getDistance();
            minuteTotal += sportData.duration;
            calorieTotal += sportData.calorie;

            // Each map is keyed by the formatted date of a record, so several records on the same
            // date count as one active day for that metric.
            if (sportData.step > 0 && sportData.time > 0)
                stepsDateMap.put(DateUtils.formatDate(new Date(sportData.time)), true);
            if (sportData.getDistance() > 0 && sportData.time > 0)
                distanceDateMap.put(DateUtils.formatDate(new Date(sportData.time)), true);
            if (sportData.duration > 0 && sportData.time > 0)
                minuteDateMap.put(DateUtils.formatDate(new Date(sportData.time)), true);
            if (sportData.calorie > 0 && sportData.time > 0)
                calorieDateMap.put(DateUtils.formatDate(new Date(sportData.time)), true);
        }

        // Example: 3000 steps on one date and 2000 plus 1000 on another give 6000 over 2 dates, so
        // 3000 is shown; a day range keeps the raw sum.
        if (timeRange == TimeRange.WEEK || timeRange == TimeRange.MONTH) {
            if (stepsDateMap.isEmpty()) {
                stepsTotal = 0;
            } else {
                stepsTotal /= stepsDateMap.size();
            }
            if (distanceDateMap.isEmpty()) {
                distanceTotal = 0;
            } else {
                distanceTotal /= distanceDateMap.size();
            }
            if (minuteDateMap.isEmpty()) {
                minuteTotal = 0;
            } else {
                minuteTotal /= minuteDateMap.size();
            }
            if (calorieDateMap.isEmpty()) {
                calorieTotal = 0;
            } else {
                calorieTotal /= calorieDateMap.size();
            }
        }

        String distanceStr;
        // Distance totals are divided by 1000 for display: 85 becomes 0.085 and gets two decimals,
        // while 1250 becomes 1.25 and gets one.
        if (DeviceDifferenceManager.isTwoDigitDecimal()) {
            distanceStr = NumberUtils.formatDivWithDecimalStr(distanceTotal, 1000.0, 2);
        } else {
            if (distanceTotal < 100) {//小于0.10km
                distanceStr = NumberUtils.formatWithTwoDecimal((double) distanceTotal / 1000);
            } else {
                distanceStr = NumberUtils.formatWithOneDecimal((double) distanceTotal / 1000);
            }
        }

        // Step counts above 99999 are shown as 99999.
        if (stepsTotal <= 0) {
            steps.set("--");
        } else if (stepsTotal <= 99999) {
            steps.set(stepsTotal+"");
        } else {
            steps.set("99999");
        }
        distance.set(distanceStr.equals("0.00")?"--":distanceStr);
        duration.set(minuteTotal > 0 ? minuteTotal + "" : "--");
        // Calories are divided by 1000 with integer division, so 2500 shows as "2" and any
        // positive value under 1000 as "0".
        calorie.set(calorieTotal > 0 ? (calorieTotal / 1000) + "" : "--");

        durationGoal.set(DeviceGoalPreferences.getActiveTimeGoal() + "");
        // Progress is minutes over goal, kept to two decimals; for example, 15 against a goal of
        // 30 gives 0.5. For week and month ranges, the daily average is what gets compared with
        // the goal.
        durationProgress.set((float) NumberUtils.formatDivWithDecimal(minuteTotal, DeviceGoalPreferences.getActiveTimeGoal(), 2));

    }

}
