/*
 * Builds the distance summary card from DeviceSport records, totalling steps, distance, duration
 * and calories. Under WEEK or MONTH each total becomes an average over the distinct days on which
 * that metric was positive. The constructor keeps the host activity and calls formatData once. The
 * click commands each launch ActivityDetailActivity for one metric with the current timeRange and
 * selectedDate and then close the host activity. Distance progress compares the resulting distance
 * against the stored distance goal scaled by 1000.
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

public class DistanceSummaryViewModel extends SummaryViewModel<DeviceSport> {

    public final ObservableField<String> steps = new ObservableField<>("--");
    public final ObservableField<String> distance = new ObservableField<>("--");
    public final ObservableField<String> duration = new ObservableField<>("--");
    public final ObservableField<String> calorie = new ObservableField<>("--");
    public final ObservableField<String> distanceGoal = new ObservableField<>("--");
    public final ObservableField<Float> distanceProgress = new ObservableField<>(0F);
    /**
     * 距离点击事件
     */
    public final BindingCommand onDistanceClickCommand = new BindingCommand(() -> {
        this.activity.startActivity(ActivityDetailActivity.newIntent(this.activity, ActivityDetailMode.DISTANCE, timeRange,selectedDate));
        this.activity.finish();
    });

    /**
     * 时长点击事件
     */
    public final BindingCommand onMinuteClickCommand = new BindingCommand(() -> {
        this.activity.startActivity(ActivityDetailActivity.newIntent(this.activity, ActivityDetailMode.ACTIVE_TIME, timeRange,selectedDate));
        this.activity.finish();
    });

    /**
     * 卡路里点击事件
     */
    public final BindingCommand onCalorieClickCommand = new BindingCommand(() -> {
        this.activity.startActivity(ActivityDetailActivity.newIntent(this.activity, ActivityDetailMode.CALORIE, timeRange,selectedDate));
        this.activity.finish();
    });
    /**
     * 步数点击事件
     */
    public final BindingCommand oStepsClickCommand = new BindingCommand(() -> {
        this.activity.startActivity(ActivityDetailActivity.newIntent(this.activity, ActivityDetailMode.STEP, timeRange,selectedDate));
        this.activity.finish();
    });
    /**
     * Used only inside the click commands at tap time; it is assigned in the constructor, before
     * the view can trigger them.
     */
    private FragmentActivity activity;

    public DistanceSummaryViewModel(TimeRange timeRange, Date selectedDate, List<DeviceSport> result,FragmentActivity activity) {
        super(timeRange, selectedDate);
        this.activity = activity;
        formatData(timeRange, selectedDate, result);
    }

    public void formatData(TimeRange timeRange, Date selectedDate, List<DeviceSport> dataList) {
        // Set ahead of the empty check so the goal label appears even with no records.
        distanceGoal.set("" + DeviceGoalPreferences.getDistanceGoal());
        // An empty list leaves every other label at "--" and progress at 0; a null list throws.
        if (dataList.size() < 1) {
            return;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(DateHelper.INSTANCE.clearTime(DateHelper.INSTANCE.getLastDayOfMonth(selectedDate)));
        calendar.get(Calendar.DAY_OF_MONTH);
        long stepSum = 0;
        long distanceSum = 0;
        long durationSum = 0;
        long calorieSum = 0;
        // Formatted dates serve as day keys, so each map's size is the number of active days for
        // one metric; records with time <= 0 are summed but not counted as days.
        Map<String, Boolean> hashMapStep = new HashMap<>();
        Map<String, Boolean> hashMapDistance = new HashMap<>();
        Map<String, Boolean> hashMapDuration = new HashMap<>();
        Map<String, Boolean> hashMapCalorie = new HashMap<>();
        for (DeviceSport deviceSport : dataList) {
            stepSum = stepSum + deviceSport.step;
            distanceSum = distanceSum + deviceSport.getDistance();
            durationSum = durationSum + deviceSport.duration;
            calorieSum = calorieSum + deviceSport.calorie;
            if (deviceSport.step > 0 && deviceSport.time > 0) {
                hashMapStep.put(DateUtils.formatDate(new Date(deviceSport.time)), true);
            }
            if (deviceSport.getDistance() > 0 && deviceSport.time > 0) {
                hashMapDistance.put(DateUtils.formatDate(new Date(deviceSport.time)), true);
            }
            if (deviceSport.duration > 0 && deviceSport.time > 0) {
                hashMapDuration.put(DateUtils.formatDate(new Date(deviceSport.time)), true);
            }
            if (deviceSport.calorie > 0 && deviceSport.time > 0) {
                hashMapCalorie.put(DateUtils.formatDate(new Date(deviceSport.time)), true);
            }
        }
        // Example for MONTH: distance 3000 and 5000 on two different days averages to 4000.
        // Integer division truncates, and a metric with no active day is forced to 0.
        if (timeRange == TimeRange.WEEK || timeRange == TimeRange.MONTH) {
            stepSum = hashMapStep.isEmpty() ? 0 : stepSum / hashMapStep.size();
            distanceSum = hashMapDistance.isEmpty() ? 0 : distanceSum / hashMapDistance.size();
            durationSum = hashMapDuration.isEmpty() ? 0 : durationSum / hashMapDuration.size();
            calorieSum = hashMapCalorie.isEmpty() ? 0 : calorieSum / hashMapCalorie.size();
        }
        // Non-positive steps show "--", and values above 99999 are capped at "99999".
        if (stepSum <= 0) {
            steps.set("--");
        } else {
            if (stepSum > 99999) {
                steps.set("99999");
            } else {
                steps.set("" + stepSum);
            }
        }
        String distanceStr = "";
        // The shown distance is the sum divided by 1000, for example 2500 becomes 2.50 on
        // two-decimal devices. Other devices use two decimals below 100 and one decimal from 100
        // up.
        if (DeviceDifferenceManager.isTwoDigitDecimal()) {
            distanceStr = NumberUtils.formatDivWithDecimalStr(distanceSum,1000.0,2);
        } else {
            if (distanceSum < 100) {
                distanceStr =  NumberUtils.formatWithTwoDecimal(distanceSum / 1000.00);
            } else {
                distanceStr =  NumberUtils.formatWithOneDecimal(distanceSum / 1000.00);
            }
        }
        // Only a result of exactly "0.00" is replaced with the placeholder.
        this.distance.set(distanceStr.equals("0.00") ? "--" : String.valueOf(distanceStr));

        duration.set(durationSum > 0 ? String.valueOf(durationSum) : "--");
        // Calories are shown in whole thousands through integer division, so 85500 displays as 85.
        calorie.set(calorieSum > 0 ? String.valueOf(calorieSum / 1000) : "--");
        distanceGoal.set("" + DeviceGoalPreferences.getDistanceGoal());
        // The goal is multiplied by 1000 to match the unconverted distance, for example a goal of
        // 5 against 2500 gives 0.5. Under WEEK or MONTH this compares the daily average, not the
        // total.
        this.distanceProgress.set((float) NumberUtils.formatDivWithDecimal(distanceSum, DeviceGoalPreferences.getDistanceGoal()*1000, 2));
    }

}
