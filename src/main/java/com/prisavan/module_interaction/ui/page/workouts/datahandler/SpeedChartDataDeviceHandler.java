/*
 * Builds speed chart data from device points that land on whole-minute marks after the workout
 * start. It applies the same rejections as the app handler: missing or non-positive duration,
 * empty points, unknown or swimming type, and types without speed or with steps. Each point with a
 * valid speed and positive time is compared with the minute mark it should fall on, and only
 * points within 3 of that mark are kept. The last point that missed its mark is checked again at
 * the end. The resulting list then goes to the shared handSpeedList.
 */
package com.prisavan.module_interaction.ui.page.workouts.datahandler;

import com.prisavan.module_interaction.util.DeviceWorkoutUtil;
import com.prisavan.module_service.bean.DeviceWorkoutPoint;
import com.prisavan.module_service.bean.DeviceWorkoutWithPoint;
import com.prisavan.module_service.util.DeviceLogger;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.WorkoutType;
import com.prisavan.sdk.bluetoothsdk.interfaces.utils.HWUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 设备端计算图表数据
 */
public class SpeedChartDataDeviceHandler implements SpeedChartDataHandler {
    /**
     * 设备端计算速度
     *
     * @param dt 专项数据
     * @return 最大速度、最小速度及图表数据
     */
    @Override
    public RealtimeSpeedResult calculateRealtimeSpeed(DeviceWorkoutWithPoint dt) {
        if (dt == null || dt.workout == null || dt.workout.duration == null || dt.workout.duration <= 0) {
            DeviceLogger.info(">>>速度计算数据不满足条件，返回null");
            return null;
        }
        if (dt.workoutPoints == null || dt.workoutPoints.isEmpty()) {
            DeviceLogger.info(">>>速度计算数据详情点为null，返回null");
            return null;
        }

        WorkoutType type = HWUtils.valueOf(dt.workout.type);
        if (type == null) return null;

        // 游泳不处理
        if (type == WorkoutType.OutdoorSwimming || type == WorkoutType.IndoorSwimming
                || type == WorkoutType.FREESTYLE_SWIMMING || type == WorkoutType.BREASTSTROKE_SWIMMING
                || type == WorkoutType.BACKSTROKE_SWIMMING || type == WorkoutType.BUTTERFLY_SWIMMING)
            return null;

        boolean hasSpeed = DeviceWorkoutUtil.isWorkoutTypeHasSpeed(type);
        boolean withStep = DeviceWorkoutUtil.isWorkoutTypeWithStep(type);
        if (!hasSpeed || withStep) return null;

        try {
            List<Integer> realSpeed = new ArrayList<>();
            // 根据规则分析点数据
            DeviceWorkoutPoint prePoint = null;
            for (DeviceWorkoutPoint point : dt.workoutPoints) {
                if (point.speed == null || point.speed < 0) continue;
                // Points without a positive time cannot be placed on a minute mark, so they are
                // dropped even when their speed is valid.
                if (point.time == null || point.time <= 0) continue;

                // realSpeed 中已经添加的点数据
                // predictPointTime 当前的点预计的理想的时间(如果当前点数据完全符合要求)
                // point.time 当前点的实际开始时间
                // 理想时间和实际时间进行比较
                long predictPointTime = Math.max(realSpeed.size() + 1, Math.round((point.time - dt.workout.startTime) / 60000d)) * 1000L * 60 + dt.workout.startTime;
                // The expected mark is the later of the next free slot (list size + 1) and the
                // nearest whole minute after startTime. For example, with nothing kept yet, a
                // point at startTime + 120000 gives max(1, 2) = 2 and a mark of startTime +
                // 120000, so the distance is 0 and the point is kept. A point at startTime + 90000
                // rounds to 2 and is 30000 away, so it is not kept.
                long absTime = Math.abs(point.time - predictPointTime);

                if (absTime <= 3) {
                    realSpeed.add(point.speed);
                }
                // prePoint remembers only the most recent point that missed its mark, and any
                // later matching point clears it, so only a trailing miss survives the loop.
                prePoint = absTime <= 3 ? null : point;
            }

            // 最后一个有效点不在预计时间上时，也加入列表
            if (prePoint != null) {
                // This check uses only the next free slot, without rounding the point's own
                // offset. For example, with two speeds kept, the mark is startTime + 180000.
                long predictPointTime = (realSpeed.size() + 1) * 1000L * 60 + dt.workout.startTime;
                long absTime = Math.abs(prePoint.time - predictPointTime);
                if (absTime > 3) {
                    // A trailing point that is more than 3 from that slot is still appended, so
                    // the chart keeps the final reading.
                    realSpeed.add(prePoint.speed);
                }
            }

            return handSpeedList(dt.workout.duration.intValue(), realSpeed);
        } catch (Exception e) {
            // Any runtime failure is logged and falls through to the null return.
            DeviceLogger.error("计算实时速度出错：", e);
        }

        return null;
    }
}
