/*
 * Builds heart-rate chart data from samples the device records once a minute. A valid point is
 * kept only when its time lies within 3 ms of the next expected whole-minute offset from the
 * workout start. The last valid point is appended when it is off that minute grid. Kept values use
 * the same five-label Y axis as HeartrateChartDataAppHandler but are spaced evenly on X by order.
 * Invalid input, or any exception, is logged and gives null.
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

/**
 * 设备计算的数据处理类
 */
public class HeartrateChartDataDeviceHandler implements HeartrateChartDataHandler {

    @Override
    public HeartrateChartDataResult calculateChartData(DeviceWorkoutWithPoint data) {
        if (data == null || data.workout == null || data.workout.duration == null || data.workout.duration <= 0) {
            DeviceLogger.info(">>>数据不满足条件222，返回null");
            return null;
        }

        if (data.workoutPoints == null || data.workoutPoints.isEmpty()) {
            DeviceLogger.info(">>>锻炼详情点为空222，返回null");
            return null;
        }

        try {
            HeartrateChartDataResult result = new HeartrateChartDataResult();

            // 基本数据处理
            int avgHeartRate = data.workout.bpm;
            List<Integer> heartRateList = new ArrayList<>();
            Map<Integer, Integer> map = new HashMap<>();

            // 计算总分钟数
            int duration = (int) data.workout.duration.longValue();
            int totalMinutes = (int) Math.ceil(duration / 60.0f);

            // 获取锻炼开始时间
            long workoutStartTime = data.workout.startTime;

            // 处理心率数据
            int minHeartRate = Integer.MAX_VALUE;
            int maxHeartRate = 0;
            DeviceWorkoutPoint lastWorkoutPoint = null;

            for (int i = 0; i < data.workoutPoints.size(); i++) {
                DeviceWorkoutPoint point = data.workoutPoints.get(i);
                Integer heartRate = point.bpm;
                // A point counts only with a positive rate and a positive time; such a point
                // becomes the last valid point whether or not it is kept.
                if (heartRate != null && heartRate > 0 && point.time != null && point.time > 0) {
                    long timeDiff= 60*1000;
                    // The expected time of the next kept sample is startTime plus (kept count + 1)
                    // minutes, in milliseconds, or the point's nearest whole minute when that is
                    // later (a minute the device skipped or sent late). For example, with start
                    // 1,000,000 and two samples kept, the expected time is 1,180,000, which
                    // 1,180,002 matches and 1,179,990 does not; with no sample near 1,180,000,
                    // 1,240,001 matches 1,240,000.
                    long pointTime1 = Math.max(heartRateList.size()+1, Math.round((point.time-workoutStartTime)/(double) timeDiff))*timeDiff+workoutStartTime;
                    //这里去除掉不精准的心率数据
                    if (Math.abs(point.time - pointTime1) <= 3) {
                        heartRateList.add(heartRate);
                        maxHeartRate = Math.max(maxHeartRate, heartRate);
                        minHeartRate = Math.min(minHeartRate, heartRate);
                    }
                    lastWorkoutPoint = point;
                }
            }

            // This runs once after the loop, so at most one extra value is appended.
            if (lastWorkoutPoint != null) {
                long timeDiff= 60*1000;
                // Unlike the loop, this uses the nearest whole minute alone, without the
                // kept-count floor.
                long pointTime1 = Math.round((lastWorkoutPoint.time-workoutStartTime)/(double) timeDiff)*timeDiff+workoutStartTime;
                Integer heartRate = lastWorkoutPoint.bpm;
                // The last valid point is added when its time is more than 3 ms from its nearest
                // whole minute (startTime under half a minute), so a point kept above is not added
                // twice. Its bpm is always positive here.
                if (Math.abs(lastWorkoutPoint.time - pointTime1) > 3) {
                    heartRateList.add(heartRate);
                    maxHeartRate = Math.max(maxHeartRate, heartRate);
                    minHeartRate = Math.min(minHeartRate, heartRate);
                }
            }

            // 计算坐标轴数据
            if (minHeartRate == Integer.MAX_VALUE) {
                minHeartRate = 0;
            }
            int unit = 10;
            int dataMinHeartRate = minHeartRate;
            int dataMaxHeartRate = maxHeartRate;
            // This is the minimum rounded down to a multiple of 10. When nothing is kept, the
            // minimum is 0.
            int yAxisLowerBound = (dataMinHeartRate / unit) * unit;

            // For kept values from 95 to 141, the bound is 90 and the step is ceil(51/4) = 13, so
            // the labels run 90, 103, 116, 129, 142.
            int step = Math.max(1, (int) Math.ceil((dataMaxHeartRate - yAxisLowerBound) / 4f));
            List<String> yLabels = new ArrayList<>();
            for (int i = 0; i <= 4; i++) {
                int value = yAxisLowerBound + i * step;
                yLabels.add(value + "");
            }
            // This runs after the labels are built, so only the reported maximum changes.
            if (maxHeartRate == 0) {
                //没有检测到心率时取锻炼记录的心率
                maxHeartRate = data.workout.bpm > 0 ? data.workout.bpm : 0;
            }
            // 设置结果
            result.setMaxBpm(maxHeartRate);
            result.setMinBpm(minHeartRate);
            result.setAvgBpm(avgHeartRate);
            result.setxAxis(WorkoutLineChartBuilder.buildXAxis("0", String.valueOf((int) Math.ceil(duration / 60f))));
            result.setyAxis(WorkoutLineChartBuilder.buildYAxis(yLabels.toArray(new String[0])));

            // 生成图表数据点
            List<WorkoutLineChartBuilder.LineData> lineDataList = new ArrayList<>();
            float currentX = 0;
            int currentColorIndex = 1;
            // Stages split the list evenly across the colors. With fewer values than colors the
            // stage size is 0, so the index advances on each point, and the cap keeps it inside
            // the array.
            int stageSize1 = heartRateList.size() / result.getBpmColorArr().length;

            for (int index = 0; index < heartRateList.size(); index++) {
                // Every kept value is positive, so this check admits all of them.
                if (heartRateList.get(index) >= 0) {
                    if (index > (stageSize1 * currentColorIndex)) {
                        if (currentColorIndex < result.getBpmColorArr().length) {
                            currentColorIndex += 1;
                        }
                    }
                    // The lower bound maps to 0.2 and lower plus four steps maps to 1.0; in the
                    // example above, 116 sits at 26/65 + 0.2 = 0.6.
                    float yCanvas = (float) ((heartRateList.get(index) - yAxisLowerBound) / (step * 5.0) + 0.2f);
                    // Values are spaced evenly by order, not by time: with 5 values the third sits
                    // at 2/4 = 0.5, and a lone value sits at 1. The label numbers them from 1 as
                    // minutes.
                    float xVal = heartRateList.size() == 1 ? 1 : currentX / (float) (heartRateList.size() - 1);
                    lineDataList.add(new WorkoutLineChartBuilder.LineData(
                            xVal,
                            yCanvas,
                            result.getBpmColorArr()[currentColorIndex - 1],
                            String.valueOf(index + 1),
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
