/*
 * Supplies a two-level workout alert picker whose first wheel holds caller-given labels and whose
 * second holds fixed presets: four distances, five minute marks or five calorie amounts. A
 * three-item first list is read as distance, time and calorie in that order; any other size is
 * shifted by one so its first item maps to time. Both linkageSecondData and findFirstIndex clear
 * and refill the caller's second-level list in place. findSecondIndex searches that list, so one
 * of them must run first for the same first item.
 */
package com.prisavan.module_interaction.ui.widget.linkage_picker;

import androidx.annotation.NonNull;

import com.github.gzuliyujiang.wheelpicker.contract.LinkageProvider;
import com.prisavan.module_interaction.R;
import com.prisavan.module_service.util.ResourceUtils;

import java.util.ArrayList;
import java.util.List;

public class WorkoutsGpsSettingLinkPicker implements LinkageProvider {

    /**
     * The empty initial list is always replaced by the constructor.
     */
    private List<String> firstData = new ArrayList<>();
    private List<String> secondData;

    public WorkoutsGpsSettingLinkPicker(List<String> firstData, List<String> secondData) {
        List<String> distanceDataUnit = new ArrayList<>();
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
        // The shared list is refilled rather than replaced, so the returned reference is the same
        // on every call.
        secondData.clear();
        List<String> genList = new ArrayList<>();
        // Example: with a two-item list, index 0 becomes 1 and yields minutes, and index 1 becomes
        // 2 and yields calories; with three items, indexes are used as they are.
        if (firstData.size() != 3) {
            firstIndex = firstIndex + 1;
        }
        switch (firstIndex) {
            case 0:
                // Distances carry one decimal place, with the short distance unit from
                // ResourceUtils appended.
                genList.add("0.5" + ResourceUtils.getDistanceShortText());
                genList.add("1.0" + ResourceUtils.getDistanceShortText());
                genList.add("2.0" + ResourceUtils.getDistanceShortText());
                genList.add("3.0" + ResourceUtils.getDistanceShortText());
                break;

            case 1:
                genList.add("5" + ResourceUtils.getString(R.string.base_unit_format_min));
                genList.add("10" + ResourceUtils.getString(R.string.base_unit_format_min));
                genList.add("20" + ResourceUtils.getString(R.string.base_unit_format_min));
                genList.add("30" + ResourceUtils.getString(R.string.base_unit_format_min));
                genList.add("60" + ResourceUtils.getString(R.string.base_unit_format_min));
                break;
            case 2:
                genList.add("50" + ResourceUtils.getString(R.string.app_main_workouts_kcal));
                genList.add("100" + ResourceUtils.getString(R.string.app_main_workouts_kcal));
                genList.add("200" + ResourceUtils.getString(R.string.app_main_workouts_kcal));
                genList.add("300" + ResourceUtils.getString(R.string.app_main_workouts_kcal));
                genList.add("600" + ResourceUtils.getString(R.string.app_main_workouts_kcal));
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
        // An unknown value gives -1. With three items that hits default and leaves the list empty;
        // otherwise it becomes 0 and loads the distance presets. Either way, -1 is returned.
        int firstIndex = firstData.indexOf(firstValue);
        int secondFirstIndex = firstData.size() == 3 ? firstIndex : (firstIndex + 1);
        switch (secondFirstIndex) {
            case 0:
                dataList.add("0.5" + ResourceUtils.getDistanceShortText());
                dataList.add("1.0" + ResourceUtils.getDistanceShortText());
                dataList.add("2.0" + ResourceUtils.getDistanceShortText());
                dataList.add("3.0" + ResourceUtils.getDistanceShortText());
                break;

            case 1:
                dataList.add("5" + ResourceUtils.getString(R.string.base_unit_format_min));
                dataList.add("10" + ResourceUtils.getString(R.string.base_unit_format_min));
                dataList.add("20" + ResourceUtils.getString(R.string.base_unit_format_min));
                dataList.add("30" + ResourceUtils.getString(R.string.base_unit_format_min));
                dataList.add("60" + ResourceUtils.getString(R.string.base_unit_format_min));
                break;
            case 2:
                dataList.add("50" + ResourceUtils.getString(R.string.app_main_workouts_kcal));
                dataList.add("100" + ResourceUtils.getString(R.string.app_main_workouts_kcal));
                dataList.add("200" + ResourceUtils.getString(R.string.app_main_workouts_kcal));
                dataList.add("300" + ResourceUtils.getString(R.string.app_main_workouts_kcal));
                dataList.add("600" + ResourceUtils.getString(R.string.app_main_workouts_kcal));
                break;

            default:
                break;
        }
        secondData.addAll(dataList);
        return firstIndex;
    }

    /**
     * Produces inclusive labels from the smaller to the larger bound, each number followed by the
     * unit. For 5, 60, 5 that is 12 labels, 5 through 60 plus the unit. Step must be positive, as
     * zero fails in the division below.
     */
    public static List<String> generateIntegerList(int rangeStart, int rangeEnd, int step, String unit) {
        int start = Math.min(rangeStart, rangeEnd);
        int end = Math.max(rangeStart, rangeEnd);
        // Starting capacity only; one less than the number of labels actually added.
        int count = (end - start) / step;
        List<String> value = new ArrayList<>(count);

        for (int index = start; index <= end; index = index + step) {
            value.add(index + unit);
        }

        return value;
    }

    @Override
    public int findSecondIndex(int firstIndex, @NonNull Object secondValue) {
        // Returns -1 when the value is not among the presets last loaded.
        return secondData.indexOf(secondValue);
    }

    @Override
    public int findThirdIndex(int firstIndex, int secondIndex, @NonNull Object thirdValue) {
        return 0;
    }
}
