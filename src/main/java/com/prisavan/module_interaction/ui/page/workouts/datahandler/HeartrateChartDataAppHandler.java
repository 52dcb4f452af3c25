/*
 * Builds heart-rate chart data on the phone side from raw detail points. Valid readings are
 * grouped by the minute they fall in after the workout start and averaged per minute. The averages
 * are then scaled onto a five-label Y axis and placed on X by their minute. The summary maximum
 * and minimum come from the raw readings, and the average comes from the workout record. Invalid
 * input, or any exception during the build, is logged and gives null.
 */
package com.prisavan.module_interaction.ui.page.workouts.datahandler;

import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.core.WorkoutLineChartBuilder;
import com.prisavan.module_service.bean.DeviceWorkoutPoint;
import com.prisavan.module_service.bean.DeviceWorkoutWithPoint;
import com.prisavan.module_service.util.DeviceLogger;
import com.prisavan.module_service.util.ResourceUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * 手机计算数据处理类
 */
public class HeartrateChartDataAppHandler implements HeartrateChartDataHandler {
    @Override
    public HeartrateChartDataResult calculateChartData(DeviceWorkoutWithPoint data) {
        if (data == null || data.workout == null || data.workout.duration == null || data.workout.duration <= 0) {
            DeviceLogger.info(">>>数据不满足条件，返回null");
            return null;
        }

        if (data.workoutPoints == null || data.workoutPoints.isEmpty()) {
            DeviceLogger.info(">>>锻炼详情点为空，返回null");
            return null;
        }

        try {
            HeartrateChartDataResult result = new HeartrateChartDataResult();
            // 基本数据处理
            int avgHeartRate = data.workout.bpm;

            List<Integer> heartRateList = new ArrayList<>();
            List<Integer> minuteList = new ArrayList<>();
            Map<Integer, Integer> map = new TreeMap<>();
            Map<Integer, Integer> countMap = new HashMap<>();

            // 计算总分钟数
            int duration = (int) data.workout.duration.longValue();
            // The duration is positive here, so totalMinutes is at least 1 and the later division
            // by it cannot be by zero.
            int totalMinutes = (int) Math.ceil(duration / 60.0f);

            // 获取锻炼开始时间
            long workoutStartTime = data.workout.startTime;

            // 处理心率数据
            int minHeartRate = Integer.MAX_VALUE;
            int maxHeartRate = 0;

            // 按分钟归并每个点的心率
            for (DeviceWorkoutPoint point : data.workoutPoints) {
                Integer heartRate = point.bpm;
                if (heartRate != null && heartRate > 0 && point.time != null) {
                    // 计算当前点所在的分钟数（相对于开始时间）
                    // 确保分钟数在有效范围内
                    int time = (int) ((point.time - workoutStartTime) / 60000f);
                    if (time > totalMinutes) {
                        time = totalMinutes;
                    } else if (time < 0) {
                        time = 0;
                    }
                    // 更新最小/最大心率,这个是全程的
                    maxHeartRate = Math.max(maxHeartRate, heartRate);
                    minHeartRate = Math.min(minHeartRate, heartRate);

                    // 处理重复点的值，取平均值
                    map.merge(time, heartRate, Integer::sum);
                    countMap.merge(time, 1, Integer::sum);
                }
            }

            // Minutes without a valid rate have no entry; each point keeps its minute number.
            for (Map.Entry<Integer, Integer> entry : map.entrySet()) {
                minuteList.add(entry.getKey());
                // For example, readings 80 and 83 in one minute give 81.5, which rounds to 82.
                heartRateList.add(Math.round(entry.getValue() / (float) countMap.get(entry.getKey())));
            }

            int unit = 10;
            if (minHeartRate == Integer.MAX_VALUE) {
                minHeartRate = 0;
            }
            // 坐标轴计算：基于实际数据范围计算
            int dataMinHeartRate = minHeartRate;
            int dataMaxHeartRate = maxHeartRate;
            // The lower bound is the minimum rounded down to a multiple of 10. With no valid rate
            // the minimum is 0, and that value is what setMinBpm receives.
            int yAxisLowerBound = (dataMinHeartRate / unit) * unit;

            // 使用固定的5个坐标点（y=0.2、0.4、0.6、0.8、1.0）
            // 每个坐标点的间隔 = (上限 - 下限) / 4
            int step = Math.max(1, (int) Math.ceil((dataMaxHeartRate - yAxisLowerBound) / 4f));
            List<String> yLabels = new ArrayList<>();
            for (int i = 0; i <= 4; i++) {
                // y=0.2+0.2*i 对应的数值标签
                int value = yAxisLowerBound + i * step;
                yLabels.add(value + "");
            }
            // This runs after the labels are built, so it changes only the reported maximum and
            // not the axis.
            if (maxHeartRate == 0) {
                //没有检测到心率时取锻炼记录的心率
                maxHeartRate = data.workout.bpm > 0 ? data.workout.bpm : 0;
            }
            // 设置结果
            result.setMaxBpm(maxHeartRate);
            result.setMinBpm(minHeartRate);
            result.setAvgBpm(avgHeartRate);
            // 设置X轴（时间轴）
            result.setxAxis(WorkoutLineChartBuilder.buildXAxis("0", String.valueOf((int) Math.ceil(duration / 60f))));
            // 设置Y轴（心率轴）- 使用计算出的5个坐标点
            result.setyAxis(WorkoutLineChartBuilder.buildYAxis(yLabels.toArray(new String[0])));

            List<WorkoutLineChartBuilder.LineData> lineDataList = new ArrayList<>();

            // 生成曲线数据点
            float currentX = 0;
            int currentColorIndex = 1;
            // Points are split into equal stages, one per color. With fewer points than colors the
            // stage size is 0, so the index advances on every point until the cap stops it at the
            // last color.
            int stageSize1 = heartRateList.size() / result.getBpmColorArr().length;
            for (int index = 0; index < heartRateList.size(); index++) {
                // Every averaged value is at least 1, so this check admits every point.
                if (heartRateList.get(index) >= 0) {
                    // 确定当前所属阶段
                    if (index > (stageSize1 * currentColorIndex)) {
                        if (currentColorIndex < result.getBpmColorArr().length) {
                            currentColorIndex += 1;
                        }
                    }
                    // 使用与坐标轴一致的范围计算点在图表中的位置
                    // yLabel取值为0.2、0.4、0.6、0.8、1.0
                    float yCanvas = (float) ((heartRateList.get(index) - yAxisLowerBound) / (step * 5.0) + 0.2f);
                    // The point is placed at its minute on the time axis.
                    float xVal = minuteList.get(index) / (float) totalMinutes;
                    lineDataList.add(new WorkoutLineChartBuilder.LineData(
                            xVal,
                            yCanvas,
                            result.getBpmColorArr()[currentColorIndex - 1],
                            String.valueOf(minuteList.get(index) + 1),
                            ResourceUtils.getString(R.string.base_unit_format_min),
                            String.valueOf(heartRateList.get(index))
                    ));
                    currentX++;
                }
            }
            result.setLineDataList(lineDataList);
            return result;
        } catch (Exception e) {
            DeviceLogger.error("计算心率图标数据错误", e);
            return null;
        }
    }
}
