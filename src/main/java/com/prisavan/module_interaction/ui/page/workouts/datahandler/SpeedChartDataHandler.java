/*
 * Defines how a workout's speed chart is built: each implementation picks its speed samples in
 * calculateRealtimeSpeed, and the shared handSpeedList turns those samples into a
 * RealtimeSpeedResult. handSpeedList records the converted maximum and minimum speed and builds an
 * X axis in whole minutes. It also builds a three-label Y axis from the maximum speed and one
 * LineData per sample, with colour bands taken in order from the result's background colour array.
 * Points are spread evenly from 0 to 1 on X, and their Y is each speed's share of the converted
 * maximum plus 100.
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

/**
 * 速度图表数据计算
 */
public interface SpeedChartDataHandler {
    /**
     * 处理速度列表的数据
     */
    default RealtimeSpeedResult handSpeedList(int duration, List<Integer> realSpeed) {
        // The list itself must not be null. An empty list gives null, so callers treat both "no
        // data" and "nothing usable" the same way.
        if (realSpeed.isEmpty()) return null;

        // 最大最小速度
        int maxSpeed = 0, minSpeed = Integer.MAX_VALUE;
        for (Integer speed : realSpeed) {
            minSpeed = Math.min(minSpeed, speed);
            // maxSpeed starts at 0, so with only zero speeds both the maximum and the minimum end
            // up 0.
            maxSpeed = Math.max(maxSpeed, speed);
        }

        RealtimeSpeedResult distances = new RealtimeSpeedResult();
        distances.setMaxSpeed(NumberUtils.isMetricDistance(maxSpeed));
        distances.setMinSpeed(NumberUtils.isMetricDistance(minSpeed));

        // 构建X轴，分钟数
        int minutes = (int) Math.ceil(duration / (60.0f));
        // Minutes are rounded up. For example, a duration of 125 gives ceil(2.08) = 3, so the axis
        // runs from "0" to "3".
        distances.setxAxis(WorkoutLineChartBuilder.buildXAxis("0", String.valueOf(minutes)));
        // 构建Y轴，速度范围
        double maxSR = NumberUtils.isMetricDistance(maxSpeed);
        double maxSY = maxSR / 100.0d + 1;

        // The top label is maxSY, and the labels below it are a third and two thirds of it. For
        // example, a converted maximum of 500 gives maxSY 6, offset 2 and labels for 2, 4 and 6.
        double offset = maxSY / 3;
        List<String> yLabels = new ArrayList<>();
        yLabels.add(NumberUtils.formatDivWithDecimalStr(1 * offset, 1, 2));
        yLabels.add(NumberUtils.formatDivWithDecimalStr(2 * offset, 1, 2));
        double maxO = offset * 3;
        yLabels.add(NumberUtils.formatDivWithDecimalStr(maxO, 1, 2));
        DeviceLogger.info("WDVM sortRealSpeed maxSY " + maxSY + " offset: " + offset + " maxO: " + maxO);
        distances.setyAxis(WorkoutLineChartBuilder.buildYAxis(yLabels.toArray(new String[0])));

        List<WorkoutLineChartBuilder.LineData> chartData = new ArrayList<>();
        // Samples are split into bands of equal size, one band per colour. For example, 10 samples
        // with 3 colours give a band size of 3.
        int duplicateSize = realSpeed.size() / distances.getBgColorArr().length;
        int duplicateIndex = 1;
        for (int i = 0; i < realSpeed.size(); i++) {
            // 负值不绘制
            if (realSpeed.get(i) < 0) continue;

            // 根据点的索引，更新颜色
            if (i > duplicateSize * duplicateIndex && duplicateIndex < distances.getBgColorArr().length) {
                // Continuing the example, the index moves to 2 at i = 4 and to 3 at i = 7. It
                // never passes the colour count, so colour index duplicateIndex - 1 stays in
                // range.
                duplicateIndex++;
            }

            // With one sample the divisor is clamped to 1, so that point sits at X = 0; otherwise
            // the first point is at 0 and the last at 1.
            float posX = i * (1f / Math.max(realSpeed.size() - 1, 1));
            // 速度为0时，Y值为0，标签显示配速
            if (realSpeed.get(i) == 0) {
                // A zero speed is drawn on the baseline, and its label comes from calculateThePace
                // instead of a speed value.
                chartData.add(new WorkoutLineChartBuilder.LineData(posX, 0,
                        distances.getBgColorArr()[duplicateIndex - 1], String.valueOf(i + 1),
                        ResourceUtils.getString(R.string.base_unit_format_min), NumberUtils.calculateThePace(realSpeed.get(i)))
                );
            } else {
                // Both the point and the maximum use the same conversion, so the ratio below stays
                // consistent in either unit system.
                double currentSR = NumberUtils.isMetricDistance(realSpeed.get(i));
                // Y值为当前速度相对于(最大速度+100)的比例
                double maxSRS = NumberUtils.isMetricDistance(maxSpeed) + 100;
                // Because 100 is added to the maximum, even the fastest point stays below 1. For
                // example, 400 against a maximum of 500 gives 400 / 600 ≈ 0.67.
                float rV = (float) (currentSR / maxSRS);
                DeviceLogger.info("WDVM sortRealSpeed maxSR " + maxSRS + " currentSR " + currentSR + " rV " + rV);

                chartData.add(new WorkoutLineChartBuilder.LineData(posX, rV,
                        distances.getBgColorArr()[duplicateIndex - 1], String.valueOf(i + 1),
                        ResourceUtils.getString(R.string.base_unit_format_min), NumberUtils.formatDivWithDecimalStr(currentSR, 100, 2))
                );
            }
        }
        // The list holds at most one entry per sample and keeps the order of realSpeed, so the
        // points run left to right.
        distances.setLineDataList(chartData);
        return distances;
    }

    /**
     * 计算实时速度
     *
     * @param dt 专项数据
     * @return 最大速度、最小速度及图表数据
     */
    RealtimeSpeedResult calculateRealtimeSpeed(DeviceWorkoutWithPoint dt);
}
