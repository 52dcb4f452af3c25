/*
 * Converts a workout's timed cumulative step readings into steps per minute, one array slot per
 * minute from the workout start. Points are filtered and sorted by time, and cumulative counts are
 * interpolated at each minute boundary. The last minute may then be extrapolated, and the
 * cumulative values are turned into per-minute increments. Invalid input is rejected with
 * IllegalArgumentException.
 */
package com.prisavan.module_service.util;

import com.prisavan.module_service.bean.DeviceWorkoutPoint;
import com.prisavan.module_service.bean.DeviceWorkoutWithPoint;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class StepFrequencyUtils {

    /**
     * Sorts dwwp.workoutPoints in place by time. Throws when required fields are missing, when no
     * point survives filtering, or when the last point lies before the start.
     */
    public static double[] calculate(DeviceWorkoutWithPoint dwwp) throws IllegalArgumentException {
        if (!isValidDeviceWorkoutWithPoint(dwwp))
            throw new IllegalArgumentException();
        List<DeviceWorkoutPoint> filteredWorkoutPoints = extract(dwwp);
        if (filteredWorkoutPoints.isEmpty()) throw new IllegalArgumentException();

        long startSeconds = dwwp.workout.startTime / 1000; //运动开始时间
        int  lastWorkoutPointIndex = 0;

        //以运动开始时刻为起点，所有点都以分钟为单位，第k点就代表第k分钟
        //整个运动时长就是duration分钟

        Collections.sort(dwwp.workoutPoints, new Comparator<DeviceWorkoutPoint>() {
            @Override
            public int compare(DeviceWorkoutPoint o1, DeviceWorkoutPoint o2) {
                long time1 = o1 != null && o1.time != null?o1.time : 0;
                long time2 = o2 != null && o2.time != null?o2.time : 0;

                return Long.compare(time1,time2);
            }
        });

        // Minutes are counted from the last raw point, not the last filtered one, and rounded up.
        // Example: a start at 0 s and a last point at 150 s give 2.5, so 3 slots.
        float durationFloat = (dwwp.workoutPoints.get(dwwp.workoutPoints.size()-1).time / 1000 - startSeconds ) / 60f; //向上取整
        int duration = (int)Math.round(Math.ceil(durationFloat));
        if (duration < 0) throw new IllegalArgumentException();
        //数组下标从0开始，所以最后一点的下标是duration-1
        double[] result = new double[duration];

        DeviceWorkoutPoint lastWorkoutPoint = filteredWorkoutPoints.get(lastWorkoutPointIndex);
        // A negative starting count is clamped to 0 on the point object itself.
        if (lastWorkoutPoint.step < 0) lastWorkoutPoint.step = 0L;

        for (int i = 1, s = filteredWorkoutPoints.size(); i < s; ++i) {
            DeviceWorkoutPoint workoutPoint = filteredWorkoutPoints.get(i);
            // Minute slot of this point, rounded down; a point at 90 s falls in minute 1.
            int index = (int)Math.round(Math.floor(((double)workoutPoint.time / 1000 - startSeconds)/60));
            if (index == lastWorkoutPointIndex) { //还是在同一分钟
                lastWorkoutPoint = workoutPoint;
            } else { //跳到了另一分钟
                for (int j = lastWorkoutPointIndex + 1; j <= index; ++j) {
                    //每过一秒钟，有多少步子
                    double rate = (workoutPoint.step - lastWorkoutPoint.step) * 1. / ((workoutPoint.time/1000) - (lastWorkoutPoint.time/1000));
                    result[j-1] = lastWorkoutPoint.step + (j*60+startSeconds - (lastWorkoutPoint.time/1000))*rate;
                }
                lastWorkoutPointIndex = index;
                lastWorkoutPoint = workoutPoint;
            }
        }

        // 最后一分钟数据为0时，按最后一个点的步数补算
        if (duration > 0) {
            int count = duration - 1;
            // Applies only when there are more than two minutes. A last slot that rounds to 0 is
            // extrapolated from the previous slot toward the last filtered point's count, scaled
            // to a full minute.
            if (Math.round(result[count]) == 0 && duration > 2) {
                double lastStepDouble = result[duration - 2];
                long lastStepLong = filteredWorkoutPoints.get(filteredWorkoutPoints.size() - 1).step;
                if (lastStepLong > 0) {
                    result[count] = (lastStepLong - lastStepDouble) * 1. / ((double) (filteredWorkoutPoints.get(filteredWorkoutPoints.size() - 1).time / 1000 - startSeconds - (count * 60))) * 60 + lastStepDouble;
                }
            }
        }

        double lastRateNotZero = 0;
        for (int i = 0; i < duration; ++i) {
            double result_i = result[i];
            // Cumulative values become increments over the last value that rose; a slot that does
            // not rise becomes 0. Example: 70, 70, 130 becomes 70, 0, 60.
            double stepDiff = result_i - lastRateNotZero;
            // 增量小于等于0的分钟数据都去掉，当做0处理
            if (stepDiff <= 0) {
                result[i] = 0;
            } else {
                // 增量大于0的分钟数据保留
                result[i] = stepDiff;
                lastRateNotZero = result_i;
            }
        }
        // 时长不超过1分钟的情况，运动步数取最大值，平均每分钟的步数 = 最大步数/时长
        if (duration == 1) {
            float maxStep = 0;
            for (int i=0;i<dwwp.workoutPoints.size();i++) {
                DeviceWorkoutPoint workoutPoint = dwwp.workoutPoints.get(i);
                if (workoutPoint == null || workoutPoint.step == null) continue;
                float step = workoutPoint.step;
                if (step > maxStep) {
                    maxStep = step;
                }
            }
            result[0] = Double.parseDouble(""+(int)(maxStep / durationFloat));
        }
        return result;
    }

    private static boolean isValidDeviceWorkoutWithPoint(DeviceWorkoutWithPoint dwwp) {
        if (dwwp == null || dwwp.workout == null || dwwp.workoutPoints == null ||
            dwwp.workout.startTime == null || dwwp.workout.endTime == null)
            return false;
        return true;
    }
    /**
     * Keeps points that have both step and time set and a positive step. The first point of the
     * list as passed in is kept even when its step is 0 or less. The result is sorted by time.
     */
    private static List<DeviceWorkoutPoint> extract(DeviceWorkoutWithPoint dwwp) {
        List<DeviceWorkoutPoint> list = new ArrayList<DeviceWorkoutPoint>();

        for (int i = 0, length = dwwp.workoutPoints.size(); i < length; ++i) {
            DeviceWorkoutPoint workoutPoint = dwwp.workoutPoints.get(i);
            if (workoutPoint == null || workoutPoint.step == null || workoutPoint.time == null)
                continue;
            if (workoutPoint.step<= 0 && i != 0)
                continue;
            list.add(workoutPoint);
        }

        Collections.sort(list, new Comparator<DeviceWorkoutPoint>() {
            @Override
            public int compare(DeviceWorkoutPoint s1, DeviceWorkoutPoint s2) {
                return Long.compare(s1.time, s2.time);
            }
        });
        return list;
    }
}
