/*
 * Declares the split-bar and realtime pace calculations and supplies the shared step that turns an
 * ordered pace list into chart data. handleRealtimePaceResult sets the x axis from the duration in
 * minutes and builds four evenly spaced y labels around the pace range. It then places each value
 * as a point coloured by the section of the list it falls in.
 */
package com.prisavan.module_interaction.ui.page.workouts.datahandler;

import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.core.WorkoutLineChartBuilder;
import com.prisavan.module_service.bean.DeviceWorkoutWithPoint;
import com.prisavan.module_service.util.DeviceLogger;
import com.prisavan.module_service.util.NumberUtils;
import com.prisavan.module_service.util.ResourceUtils;

import java.util.ArrayList;
import java.util.List;

public interface PaceHandler {

    PaceResult calculateKmPace(DeviceWorkoutWithPoint workout);

    RealtimePaceResult calculateRealtimePace(DeviceWorkoutWithPoint workout);

    /**
     * Returns null for an empty list; zeros count toward the average but not the extremes, so with
     * no positive value minPace stays Integer.MAX_VALUE.
     */
    default RealtimePaceResult handleRealtimePaceResult(int duration, List<Integer> historyList) {
        if (historyList.isEmpty()) {
            return null;
        }
        RealtimePaceResult result = new RealtimePaceResult();
        int sumPace = 0;
        int minPace = Integer.MAX_VALUE;
        int maxPace = 0;
        for (Integer temp : historyList) {
            sumPace += temp;
            if (temp > 0) {
                minPace = Math.min(minPace, temp);
                maxPace = Math.max(maxPace, temp);
            }
        }
        int avg = sumPace / historyList.size();
        DeviceLogger.info("WDVM sortRealPace minP " + minPace + " maxP: " + maxPace + " avg: " + avg);
        // The x axis runs from 0 to the duration over 60 rounded up, so 125 gives 3.
        result.setxAxis(WorkoutLineChartBuilder.buildXAxis("0", String.valueOf((int) Math.ceil(duration / 60f))));

        // Pads the converted extremes by one on each side and widens the top until the range
        // splits into three steps; 4 and 6 become 3..7, which grows to 3..9 with offset 2 and
        // labels 9', 7', 5', 3'.
        int min = NumberUtils.calculateThePaceMin(minPace) - 1;
        int max = NumberUtils.calculateThePaceMin(maxPace) + 1;
        while ((max - min) % 3 != 0) {
            max++;
        }
        int offset = (max - min) / 3;
        DeviceLogger.info("WDVM sortRealPace minMs " + min + " maxMs: " + max + " offset: " + offset);

        List<String> valueList = new ArrayList<>();
        valueList.add((min + offset * 3) + "'");
        valueList.add((min + offset * 2) + "'");
        valueList.add((min + offset) + "'");
        valueList.add(min + "'");
        String[] labels = valueList.toArray(new String[valueList.size()]);
        result.setyAxis(WorkoutLineChartBuilder.buildYAxis(labels));

        int sectionIndex = 1;
        // With 12 values and 4 colours sectionDiv is 3, so indices 0-3, 4-6, 7-9 and 10-11 take
        // the four colours, and the last section absorbs any remainder.
        int sectionDiv = historyList.size() / result.getBgColorArr().length;

        for (int j = 0; j < historyList.size(); j++) {
            if (historyList.get(j) < 0) {
                continue;
            }
            if (j > sectionDiv * sectionIndex) {
                if (sectionIndex < result.getBgColorArr().length) {
                    sectionIndex++;
                }
            }
            // x spreads values evenly from 0 to 1, and a single value sits at 0.
            float width = 1 / (float) Math.max(historyList.size() - 1, 1);
            float x = j * width;

            if (historyList.get(j) == 0) {
                WorkoutLineChartBuilder.LineData data = new WorkoutLineChartBuilder.LineData(
                        x,
                        0,
                        result.getBgColorArr()[sectionIndex - 1],
                        String.valueOf(j + 1),
                        ResourceUtils.getString(R.string.base_unit_format_min),
                        NumberUtils.calculateThePace(historyList.get(j))
                );
                result.getLineDataList().add(data);
            } else {
                // The two terms add up to current / offset × 0.25, which is then flipped with 1 −
                // value; a pace 1.5 steps above min gives 0.375 and so 0.625.
                float current = NumberUtils.calculateThePaceMin_float(historyList.get(j)) - min;
                float value = (current % offset) / (float) offset * 0.25f + (int) (current / offset) * 0.25f;
                value = 1 - value;
                WorkoutLineChartBuilder.LineData data = new WorkoutLineChartBuilder.LineData(
                        x,
                        value,
                        result.getBgColorArr()[sectionIndex - 1],
                        String.valueOf(j + 1),
                        ResourceUtils.getString(R.string.base_unit_format_min),
                        NumberUtils.calculateThePace(historyList.get(j))
                );
                result.getLineDataList().add(data);
            }
        }
        result.setAvgPace(avg);
        result.setMaxPace(maxPace);
        result.setMinPace(minPace);
        return result;
    }
}
