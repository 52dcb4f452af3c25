/*
 * Defines how cadence chart data is produced: an implementation turns a workout into a
 * RealtimeCadenceResult, and the default handCadenceList turns a frequency array and step counts
 * into average, maximum and minimum cadence, a five-label Y axis and one line point per array
 * entry.
 */
package com.prisavan.module_interaction.ui.page.workouts.datahandler;

import android.graphics.Color;

import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.core.WorkoutLineChartBuilder;
import com.prisavan.module_service.bean.DeviceWorkoutWithPoint;
import com.prisavan.module_service.util.ResourceUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public interface CadenceChartDataHandler {

    RealtimeCadenceResult calculateRealtimeCadence(DeviceWorkoutWithPoint data);

    default RealtimeCadenceResult handCadenceList(int totalDuration, double[] frequencyStepsArr, Set<Long> set) {
        if (frequencyStepsArr == null || frequencyStepsArr.length == 0) {
            return null;
        }
        double minStepFre = Double.MAX_VALUE;
        double maxStepsFre = 0;
        for (Double stepFrequencyStep : frequencyStepsArr) {
            minStepFre = Math.min(minStepFre, stepFrequencyStep);
            maxStepsFre = Math.max(maxStepsFre, stepFrequencyStep);
        }
        RealtimeCadenceResult realtimeCadenceResult = new RealtimeCadenceResult();
        long maxSportStep = 0;
        // Only the largest step count matters here; an empty set leaves it at 0, so the average
        // cadence is 0.
        for (long sportStep : set) {
            maxSportStep = Math.max(maxSportStep, sportStep);
        }
        // 平均步频（时长按分钟计算，不足一分钟按一分钟）
        int unit = 60;
        if (totalDuration < unit) {
            totalDuration = unit;
        }
        // Partial minutes count as fractions. For example, 3000 steps over 150 s
        // counts as 2.5 minutes, which gives 1200.
        realtimeCadenceResult.setAvgCadence((int) (maxSportStep / (totalDuration / (double) unit)));

        //计算Y轴刻度
        double maxVal;
        // The default top of 120 applies when no frequency is above 0 or no step count was found,
        // giving labels 0, 30, 60, 90 and 120.
        if (maxStepsFre != 0 && !set.isEmpty()) {
            maxVal = maxStepsFre;
        } else {
            //系统默认120
            maxVal = 120;
        }
        // The step is a quarter of the top, rounded up; a maximum of 130 gives step 33 and labels
        // 0, 33, 66, 99, 132.
        int step = (int) Math.ceil((maxVal - 0) / 4.0);
        List<String> yLabels = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            yLabels.add(String.valueOf(0 + i * step));
        }
        realtimeCadenceResult.setyAxis(WorkoutLineChartBuilder.buildYAxis(yLabels.toArray(new String[0])));

        // 计算X轴坐标数据
        double xMinutes = Math.max(1, frequencyStepsArr.length);
        float chartNumMax = step * 4.0f;

        List<WorkoutLineChartBuilder.LineData> lineDataList = new ArrayList<>();
        for (int i = 0; i < frequencyStepsArr.length; i++) {
            // 转换为Canvas坐标：X轴为时间（分钟），Y轴为频率
            double stepFreValue = frequencyStepsArr[i];
            // Zero maps to 0.2 and the top label (step times 4) maps to 1.0, so 66 against a top
            // of 132 lands at 0.6.
            float canvasY = stepFreValue <= 0 ? 0.2f : (float) (stepFreValue / chartNumMax) * 0.8f + 0.2f;
            // X spreads entries evenly from 0 to 1 by index, and a single entry sits at 1; entry i
            // is labelled as minute i+1.
            lineDataList.add(new WorkoutLineChartBuilder.LineData(
                    xMinutes == 1 ? 1f : i / (float) (frequencyStepsArr.length - 1),
                    canvasY,
                    Color.rgb(43, 224, 165),
                    String.valueOf(i + 1),
                    ResourceUtils.getString(R.string.base_unit_format_min),
                    String.valueOf(Math.round(frequencyStepsArr[i]))
            ));
        }
        realtimeCadenceResult.setMaxCadence((int) maxStepsFre);
        realtimeCadenceResult.setMinCadence((int) minStepFre);
        realtimeCadenceResult.setLineDataList(lineDataList);
        // Raises the maximum to the average, so the summary never shows a maximum below the
        // average.
        if (realtimeCadenceResult.getMaxCadence() < realtimeCadenceResult.getAvgCadence()) {
            realtimeCadenceResult.setMaxCadence(realtimeCadenceResult.getAvgCadence());
        }
        // The duration was already raised to at least 60 s, so the axis ends at 1 or more; 150 s
        // gives 3.
        realtimeCadenceResult.setxAxis(WorkoutLineChartBuilder.buildXAxis("0", String.valueOf((int) Math.ceil(totalDuration / 60f))));
        return realtimeCadenceResult;
    }
}
