/*
 * Checks that a workout has a positive duration and at least one detail point, gets per-point step
 * frequencies from StepFrequencyUtils, and hands them with the duration and step counts to the
 * default handCadenceList, which builds the chart. Invalid input is logged and gives null.
 */
package com.prisavan.module_interaction.ui.page.workouts.datahandler;

import com.prisavan.module_service.bean.DeviceWorkoutWithPoint;
import com.prisavan.module_service.util.DeviceLogger;
import com.prisavan.module_service.util.StepFrequencyUtils;

import java.util.HashSet;
import java.util.Set;

public class CadenceChartDataAppHandler implements CadenceChartDataHandler {

    @Override
    public RealtimeCadenceResult calculateRealtimeCadence(DeviceWorkoutWithPoint data) {
        if (data == null || data.workout == null || data.workout.duration == null || data.workout.duration <= 0) {
            DeviceLogger.info(">>>速度计算数据不满足条件，返回null");
            return null;
        }

        if (data.workoutPoints == null || data.workoutPoints.isEmpty()) {
            DeviceLogger.info(">>>速度计算数据详情点为null，返回null");
            return null;
        }

        // 计算频率点集合
        double[] frequencyStepsArr = StepFrequencyUtils.calculate(data);
        int totalDuration = (int) data.workout.duration.longValue();
        Set<Long> set = new HashSet<>();
        float max = 0;
        // Only a step value above every earlier one enters the set, so the largest positive step
        // count always ends up in it; null, zero and negative values never do.
        for (int i = 0; i < data.workoutPoints.size(); i++) {
            Long sportStep = data.workoutPoints.get(i).step;
            if (sportStep != null && sportStep > max) {
                max = sportStep;
                set.add(sportStep);
            }
        }
        // When no point has a positive step, the workout's own step total is used so that an
        // average cadence can still be computed.
        if (set.isEmpty() && data.workout.step != null && data.workout.step > 0) {
            set.add(data.workout.step);
        }
        return handCadenceList(totalDuration, frequencyStepsArr, set);
    }
}
