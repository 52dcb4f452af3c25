/*
 * Supplies the two wheels of a workout goal picker: the first shows goal kinds passed in by the
 * caller, the second a generated range of values with a unit for the chosen kind. Before lookup,
 * the first-level index is shifted by list size and by whether the workout type counts as
 * swimming, so the same case numbers stand for distance, minutes, calories and laps in every
 * layout. Both linkageSecondData and findFirstIndex clear and refill the caller's second-level
 * list in place. findSecondIndex searches whatever was filled last, so one of them must run first
 * for the same item.
 */
package com.prisavan.module_interaction.ui.widget.linkage_picker;

import androidx.annotation.NonNull;

import com.github.gzuliyujiang.wheelpicker.contract.LinkageProvider;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.util.DeviceWorkoutUtil;
import com.prisavan.module_service.util.ResourceUtils;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.WorkoutType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class WorkoutsGpsGoalSettingLinkPicker implements LinkageProvider {

    /**
     * Replaced by the constructor's list, so only the passed labels are ever shown.
     */
    private List<String> firstData = Arrays.asList(ResourceUtils.getString(R.string.device_ui_module_workouts_detail_distance), ResourceUtils.getString(R.string.device_ui_module_watch_face_time), ResourceUtils.getString(R.string.device_ui_module_workouts_detail_calorie));
    private List<String> secondData;
    private WorkoutType workoutType;

    public WorkoutsGpsGoalSettingLinkPicker(WorkoutType workoutType, List<String> firstData, List<String> secondData) {
        List<String> distanceDataUnit = generateIntegerList(1, 100, 1, ResourceUtils.getString(R.string.app_main_workouts_km));
        this.workoutType = workoutType;
        this.firstData = firstData;
        this.secondData = secondData;
    }

    @Override
    public boolean firstLevelVisible() {
        return true;
    }

    @Override
    public boolean thirdLevelVisible() {
        return false;
    }

    @NonNull
    @Override
    public List<String> provideFirstData() {
        return firstData;
    }

    @NonNull
    @Override
    public List<String> linkageSecondData(int firstIndex) {
        // The same list object is refilled and returned on each call, so earlier references to it
        // see the new contents.
        secondData.clear();
        List<String> genList = new ArrayList<>();
        // Shift trace: with three items, index 0 lands on case 1 and fills nothing, 1 gives
        // minutes and 2 gives calories. With four items and a swimming type, 0 fills nothing, 1
        // minutes, 2 calories and 3 laps. With four non-swimming items, 0 hits default, 1
        // distance, 2 minutes and 3 calories.
        if (firstData.size() == 3) {
            firstIndex++;
        } else if (DeviceWorkoutUtil.isWorkoutTypeWithSwimming(workoutType)) {
            firstIndex++;
        }
        switch (firstIndex) {
            case 1:
                // Distance values 1 to 90 are offered only for a four-item, non-swimming list.
                if (firstData.size() == 4) {
                    if (DeviceWorkoutUtil.isWorkoutTypeWithSwimming(workoutType)) {
                        break;
                    } else {
                        genList = generateIntegerList(1, 90, 1, ResourceUtils.getDistanceShortText());
                        break;
                    }
                } else {
                    break;
                }

            case 2:
                genList = generateIntegerList(5, 300, 5, ResourceUtils.getString(R.string.base_unit_format_min));
                break;
            case 3:
                genList = generateIntegerList(50, 4000, 50, ResourceUtils.getString(R.string.app_main_workouts_kcal));
                break;
            case 4:
                genList = generateIntegerList(1, 200, 1, ResourceUtils.getString(R.string.device_ui_module_workouts_detail_laps));
                break;

            default:
                break;
        }
        secondData.addAll(genList);
        return secondData;
    }

    @Override
    public List<?> linkageThirdData(int firstIndex, int secondIndex) {
        return null;
    }

    @Override
    public int findFirstIndex(@NonNull Object firstValue) {
        // Preloads the second level for the found item so a following findSecondIndex can match a
        // saved value.
        secondData.clear();
        List<String> dataList = new ArrayList<>();
        // A value not in the list gives -1; whether shifted to 0 or left at -1, it reaches
        // default, so the second level stays empty and -1 is returned.
        int firstIndex = firstData.indexOf(firstValue);
        int secondFirstIndex = (firstData.size() == 3 || DeviceWorkoutUtil.isWorkoutTypeWithSwimming(workoutType)) ? (firstIndex + 1) : firstIndex;
        switch (secondFirstIndex) {
            case 1:
                if (firstData.size() == 4) {
                    if (DeviceWorkoutUtil.isWorkoutTypeWithSwimming(workoutType)) {
                        break;
                    } else {
                        dataList = generateIntegerList(1, 90, 1, ResourceUtils.getDistanceShortText());
                        break;
                    }
                } else {
                    break;
                }

            case 2:
                dataList = generateIntegerList(5, 300, 5, ResourceUtils.getString(R.string.base_unit_format_min));
                break;
            case 3:
                dataList = generateIntegerList(50, 4000, 50, ResourceUtils.getString(R.string.app_main_workouts_kcal));
                break;
            case 4:
                dataList = generateIntegerList(1, 200, 1, ResourceUtils.getString(R.string.device_ui_module_workouts_detail_laps));
                break;

            default:
                break;
        }
        secondData.addAll(dataList);
        return firstIndex;
    }

    /**
     * Builds labels from the smaller to the larger bound inclusive, each number followed by the
     * unit. For 50, 4000, 50 that is 80 labels, from 50 plus the unit to 4000 plus the unit. Step
     * must be positive, since zero fails in the division below.
     */
    public static List<String> generateIntegerList(int rangeStart, int rangeEnd, int step, String unit) {
        int start = Math.min(rangeStart, rangeEnd);
        int end = Math.max(rangeStart, rangeEnd);
        // One less than the number of labels produced; used only as the starting capacity.
        int count = (end - start) / step;
        List<String> value = new ArrayList<>(count);

        for (int index = start; index <= end; index = index + step) {
            value.add(index + unit);
        }

        return value;
    }

    @Override
    public int findSecondIndex(int firstIndex, @NonNull Object secondValue) {
        // Returns -1 when the value is not among the labels last loaded.
        return secondData.indexOf(secondValue);
    }

    @Override
    public int findThirdIndex(int firstIndex, int secondIndex, @NonNull Object thirdValue) {
        return 0;
    }
}
