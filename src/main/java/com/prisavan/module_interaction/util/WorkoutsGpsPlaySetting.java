/*
 * Opens two picker dialogs for a workout type and writes the user's choice into
 * WorkoutsGpsPlaySettingCache, which supplies both the preselected values and the place the
 * results are stored. setSportTarget builds a linkage picker whose first wheel lists goal kinds
 * and whose second wheel holds value strings made of a number plus a localized unit. On pick, that
 * unit is stripped back off so the integer and the goal type can be stored.
 * setSportTargetWithSwimming picks a pool length from a single integer wheel and pushes it to a
 * bound ObservableInt and the cache. Each method sets the dialog style before creating its picker
 * and shows the picker only after data and listener are attached.
 */
package com.prisavan.module_interaction.util;

import android.app.Activity;
import android.util.Log;

import androidx.databinding.ObservableInt;

import com.github.gzuliyujiang.dialog.DialogConfig;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.ui.widget.android_picker.MultiWheelDataProvider;
import com.prisavan.module_interaction.ui.widget.android_picker.rebuild.MultiWheelPicker2;
import com.prisavan.module_interaction.ui.widget.linkage_picker.DefaultLinkagePicker;
import com.prisavan.module_interaction.ui.widget.linkage_picker.WorkoutsGpsGoalSettingLinkPicker;
import com.prisavan.module_interaction.ui.widget.linkage_picker.WorkoutsGpsSettingLinkPicker;
import com.prisavan.module_service.device_manager.DeviceConfigManager;
import com.prisavan.module_service.util.NumberUtils;
import com.prisavan.module_service.util.ResourceUtils;
import com.prisavan.module_service.util.WorkoutsGpsPlaySettingCache;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.WorkoutType;

import java.util.Arrays;
import java.util.List;

public class WorkoutsGpsPlaySetting {

    /**
     * 设置运动目标
     *
     * @param workoutType 运动类型
     */
    public static void setSportTarget(Activity activity, WorkoutType workoutType) {
        // Applied ahead of construction as a shared setting for the dialog built next.
        DialogConfig.setDialogStyle(2);
        DefaultLinkagePicker picker = new DefaultLinkagePicker(activity);
        picker.setTitle(ResourceUtils.getString(R.string.app_main_workouts_gps_sport_target));
        // The cached goal type decides which label and value string are preselected. The value
        // string uses the same number-plus-unit form the second wheel shows, e.g. a cached
        // duration of 30 becomes 30 followed by the minutes unit text.
        WorkoutsGpsPlaySettingCache.goalType type = WorkoutsGpsPlaySettingCache.getGoalType(workoutType);
        String first;
        String second;
        if (type == WorkoutsGpsPlaySettingCache.goalType.distanceGoal) {
            first = ResourceUtils.getString(R.string.device_ui_module_workouts_detail_distance);
            second = WorkoutsGpsPlaySettingCache.getGoalDistance(workoutType) + ResourceUtils.getDistanceShortText();
        } else if (type == WorkoutsGpsPlaySettingCache.goalType.durationGoal) {
            first = ResourceUtils.getString(R.string.device_ui_module_watch_face_time);
            second = WorkoutsGpsPlaySettingCache.getGoalDuration(workoutType) + ResourceUtils.getString(R.string.base_unit_format_min);
        } else if (type == WorkoutsGpsPlaySettingCache.goalType.calorieGoal) {
            first = ResourceUtils.getString(R.string._app_main_activity_calorie);
            second = WorkoutsGpsPlaySettingCache.getGoalCalorie(workoutType) + ResourceUtils.getString(R.string.app_main_workouts_kcal);
        } else if (type == WorkoutsGpsPlaySettingCache.goalType.swimGoal) {
            first = ResourceUtils.getString(R.string.device_ui_module_workouts_detail_swimming_laps);
            second = WorkoutsGpsPlaySettingCache.getGoalSwimming(workoutType) + ResourceUtils.getString(R.string.device_ui_module_workouts_detail_laps);
        } else {
            // No goal, and any type not listed above, falls through to empty strings rather than
            // null.
            first = "";
            second = "";
        }
        Log.e("caixin", second);
        picker.setDefaultValue(first, second, null);
        //运动目标
        if (DeviceWorkoutUtil.isWorkoutTypeWithSwimming(workoutType) && DeviceConfigManager.getProductConfigs().getWorkoutVersion() == 2) {
            picker.setSecondDefaultValue("", WorkoutsGpsPlaySettingCache.getGoalDuration(workoutType) + ResourceUtils.getString(R.string.base_unit_format_min), WorkoutsGpsPlaySettingCache.getGoalCalorie(workoutType) + ResourceUtils.getString(R.string.app_main_workouts_kcal)
                    , WorkoutsGpsPlaySettingCache.getGoalSwimming(workoutType) + ResourceUtils.getString(R.string.device_ui_module_workouts_detail_laps));
            picker.setData(new WorkoutsGpsGoalSettingLinkPicker(workoutType, Arrays.asList(ResourceUtils.getString(R.string.app_main_workouts_gps_setting_no_goal),
                    ResourceUtils.getString(R.string.device_ui_module_watch_face_time),
                    ResourceUtils.getString(R.string._app_main_activity_calorie),
                    ResourceUtils.getString(R.string.device_ui_module_workouts_detail_swimming_laps)), WorkoutsGpsSettingLinkPicker.generateIntegerList(1, 100, 1,
                    ResourceUtils.getDistanceShortText())));

        } else if (DeviceWorkoutUtil.isWorkoutTypeWithDistanceNew(workoutType)) {
            picker.setSecondDefaultValue("", WorkoutsGpsPlaySettingCache.getGoalDistance(workoutType) + ResourceUtils.getDistanceShortText(), WorkoutsGpsPlaySettingCache.getGoalDuration(workoutType) + ResourceUtils.getString(R.string.base_unit_format_min)
                    , WorkoutsGpsPlaySettingCache.getGoalCalorie(workoutType) + ResourceUtils.getString(R.string.app_main_workouts_kcal));
            picker.setData(new WorkoutsGpsGoalSettingLinkPicker(workoutType, Arrays.asList(ResourceUtils.getString(R.string.app_main_workouts_gps_setting_no_goal),
                    ResourceUtils.getString(R.string.device_ui_module_workouts_detail_distance),
                    ResourceUtils.getString(R.string.device_ui_module_watch_face_time),
                    ResourceUtils.getString(R.string._app_main_activity_calorie)), WorkoutsGpsSettingLinkPicker.generateIntegerList(1, 100, 1,
                    ResourceUtils.getDistanceShortText())));
        } else {
            picker.setSecondDefaultValue("", WorkoutsGpsPlaySettingCache.getGoalDuration(workoutType) + ResourceUtils.getString(R.string.base_unit_format_min)
                    , WorkoutsGpsPlaySettingCache.getGoalCalorie(workoutType) + ResourceUtils.getString(R.string.app_main_workouts_kcal));
            // This branch passes 5, 300, 5 and the minutes unit to generateIntegerList, where the
            // other branches pass 1, 100, 1 and the distance unit.
            picker.setData(new WorkoutsGpsGoalSettingLinkPicker(workoutType, Arrays.asList(ResourceUtils.getString(R.string.app_main_workouts_gps_setting_no_goal),
                    ResourceUtils.getString(R.string.device_ui_module_watch_face_time),
                    ResourceUtils.getString(R.string._app_main_activity_calorie)), WorkoutsGpsSettingLinkPicker.generateIntegerList(5, 300, 5,
                    ResourceUtils.getString(R.string.base_unit_format_min))));
        }
        // The picked label is matched against the same localized strings used to fill the first
        // wheel, so a label change must be made in both places. For a goal with a value, the unit
        // suffix is removed and the rest is parsed, e.g. 30 plus the minutes unit gives 30. What
        // remains must be a plain integer or Integer.parseInt throws NumberFormatException. The
        // value is stored before the goal type, and choosing no goal only changes the type,
        // leaving earlier values cached.
        picker.setOnLinkagePickedListener((first1, second1, third1) -> {
            if (first1.equals(ResourceUtils.getString(R.string.device_ui_module_workouts_detail_distance))) {
                WorkoutsGpsPlaySettingCache.setGoalDistance(workoutType, Integer.parseInt(second1.toString().replace(ResourceUtils.getDistanceShortText(), "")));
                WorkoutsGpsPlaySettingCache.setGoalType(workoutType, WorkoutsGpsPlaySettingCache.goalType.distanceGoal);
            } else if (first1.equals(ResourceUtils.getString(R.string.device_ui_module_watch_face_time))) {
                WorkoutsGpsPlaySettingCache.setGoalDuration(workoutType, Integer.parseInt(second1.toString().replace(ResourceUtils.getString(R.string.base_unit_format_min), "")));
                WorkoutsGpsPlaySettingCache.setGoalType(workoutType, WorkoutsGpsPlaySettingCache.goalType.durationGoal);
            } else if (first1.equals(ResourceUtils.getString(R.string._app_main_activity_calorie))) {
                WorkoutsGpsPlaySettingCache.setGoalCalorie(workoutType, Integer.parseInt(second1.toString().replace(ResourceUtils.getString(R.string.app_main_workouts_kcal), "")));
                WorkoutsGpsPlaySettingCache.setGoalType(workoutType, WorkoutsGpsPlaySettingCache.goalType.calorieGoal);
            } else if (first1.equals(ResourceUtils.getString(R.string.app_main_workouts_gps_setting_no_goal))) {
                WorkoutsGpsPlaySettingCache.setGoalType(workoutType, WorkoutsGpsPlaySettingCache.goalType.noGoal);
            } else if (first1.equals(ResourceUtils.getString(R.string.device_ui_module_workouts_detail_swimming_laps))) {
                WorkoutsGpsPlaySettingCache.setGoalSwimming(workoutType, Integer.parseInt(second1.toString().replace(ResourceUtils.getString(R.string.device_ui_module_workouts_detail_laps), "")));
                WorkoutsGpsPlaySettingCache.setGoalType(workoutType, WorkoutsGpsPlaySettingCache.goalType.swimGoal);
            }
        });
        picker.show();

    }

    /**
     * Lets the user choose the pool length for a swimming workout type.
     */
    public static void setSportTargetWithSwimming(Activity activity, WorkoutType workoutType, final ObservableInt poolLengthInt) {
        DialogConfig.setDialogStyle(2);
        // These are the candidate lengths for the value wheel. The meters unit is passed as a
        // one-item list for the next wheel.
        List<Integer> intList = NumberUtils.rangeInterval(10, 401, 5);
        MultiWheelPicker2 picker = new MultiWheelPicker2(activity);
        picker.setTitle(activity.getString(R.string.device_ui_module_workouts_pool_length));
        // Preselects the length the observable currently holds; the other two wheels get no
        // default.
        picker.setDefaultValue(poolLengthInt.get(), null, null);
        String unit = ResourceUtils.getString(com.prisavan.module_service.R.string.base_unit_format_meters);
        picker.setData(new MultiWheelDataProvider<Integer, String, String>(intList, Arrays.asList(unit)));


        // first is cast to Integer because the provider's first wheel holds Integers. The
        // observable is updated for any bound UI, and the cache keeps the value for this workout
        // type.
        picker.setOnLinkagePickedListener((first, second, third) -> {
            poolLengthInt.set((Integer) first);
            WorkoutsGpsPlaySettingCache.setSwimPoolLength(workoutType, (Integer) first);
        });

        picker.show();

    }
}
