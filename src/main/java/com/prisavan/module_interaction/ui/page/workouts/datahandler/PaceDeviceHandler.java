/*
 * Builds split-pace bars and a per-minute pace list from points that already carry a pace value.
 * calculateKmPace takes the pace of the first point within 5 m of each whole kilometre, or of each
 * 1609 m when UnitUtils reports imperial units. It then estimates a trailing partial split from
 * the workout's overall pace. calculateRealtimePace keeps about one point per minute of elapsed
 * time and hands the list to the shared chart step in PaceHandler.
 */
package com.prisavan.module_interaction.ui.page.workouts.datahandler;

import com.prisavan.module_service.bean.DeviceWorkout;
import com.prisavan.module_service.bean.DeviceWorkoutPoint;
import com.prisavan.module_service.bean.DeviceWorkoutWithPoint;
import com.prisavan.module_service.util.DeviceLogger;
import com.prisavan.module_service.util.NumberUtils;
import com.prisavan.module_service.util.UnitUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public class PaceDeviceHandler implements PaceHandler {


    @Override
    public PaceResult calculateKmPace(DeviceWorkoutWithPoint workout) {
        int minPace = 0;
        int maxPace = 0;

        List<PaceItem> data = new ArrayList<>();
        try {
            int distanceMiles;
            if (UnitUtils.isMetric()) {
                distanceMiles = 1000; // 公里单位
            } else {
                distanceMiles = 1609; // 英里单位
            }
            int kilometer = 1;
            // These track the smallest and largest split pace; a 0 pace seeds the minimum but the
            // next split replaces it, and after that only positive paces lower it.
            long minPaceValue = 0;
            long maxPaceValue = 0;
            long lastDistance = 0;
            for (DeviceWorkoutPoint historyPoint : workout.workoutPoints) {
                if (historyPoint.distance != null && historyPoint.distance > 0 && historyPoint.pace != null && historyPoint.pace >= 0) {
                    // A point counts as the kilometer-th mark when within 5 m of it, and kilometer
                    // then moves on, so later points near the same mark are not counted again and
                    // a mark with no point in the window blocks every later match.
                    if (Math.abs(historyPoint.distance - (kilometer * distanceMiles)) < 5) {
                        PaceItem item = new PaceItem();
                        long pace = historyPoint.pace;
                        if (minPaceValue == 0) {
                            minPaceValue = pace;
                        } else if (pace > 0) {
                            minPaceValue = Math.min(minPaceValue, pace);
                        }
                        if (maxPaceValue == 0) {
                            maxPaceValue = pace;
                        } else {
                            maxPaceValue = Math.max(maxPaceValue, pace);
                        }
                        // A split with pace 0 still advances the count and lastDistance but adds
                        // no bar.
                        if (pace > 0) {
                            int max = (int) pace;
                            item.maxPace = max;
                            item.paceProgress = (int) pace;
                            item.paceTime = NumberUtils.secondsToPaceString(pace);
                            item.titlePace = String.format(Locale.ENGLISH, "%02d", data.size() + 1);
                            item.proColor = 0xFFFFE607;
                            data.add(item);
                        }

                        lastDistance = historyPoint.distance;
                        kilometer++;
                    }
                }
            }

            // 不足一公里的补齐
            if (workout.workout.distance - lastDistance > 100) {
                // The trailing split is added when more than 100 m follow the last matched mark,
                // with its pace solved so that its mean with the average split equals the workout
                // pace; an overall 300 with splits averaging 290 gives 310.
                PaceItem item = new PaceItem();
                int pace = 0;
                if (null != workout.workout.pace) {
                    pace = (int)(long)workout.workout.pace;
                    if (UnitUtils.isMetric() == false) {
                        // In imperial units the workout pace is scaled by the same 1.609 factor
                        // used for miles.
                        pace = (int)(pace * 1.609);
                    }
                }
                if (false == data.isEmpty()) {
                    int sumPace = 0;
                    for (PaceItem temp : data) {
                        sumPace += temp.paceProgress;
                    }
                    // Integer division, so the split average is rounded down.
                    sumPace = sumPace / data.size();
                    pace = pace * 2 - sumPace;
                }
                if (pace > 0) {
                    item.maxPace = pace;
                    item.paceProgress = pace;
                    item.paceTime = NumberUtils.secondsToPaceString((long) pace);
                    item.titlePace = String.format(Locale.ENGLISH, "%02d", data.size() + 1);
                    item.proColor = 0xFFFFE607;
                    data.add(item);
                }
            }

            // The trailing split is not part of minPaceValue or maxPaceValue, so it is coloured as
            // smallest or largest only when it ties one of them.
            for (PaceItem item : data) {
                item.maxPace = (int) maxPaceValue;
                if (item.paceProgress == minPaceValue) {
                    item.proColor = 0xFF00FFE2;
                } else if (item.paceProgress == maxPaceValue) {
                    item.proColor = 0xFFD30FF0;
                } else {
                    item.proColor = 0xFFFFE607;
                }
            }
            maxPace = (int) maxPaceValue;
            minPace = (int) minPaceValue;
        } catch (Exception ex) {
            // Errors are logged and the bars built so far are returned, with min and max left at 0
            // if the failure came before they were copied.
            DeviceLogger.error("整理配速出错：", ex);
        }
        PaceResult paceResult = new PaceResult();
        paceResult.setMaxPace(maxPace);
        paceResult.setMinPace(minPace);
        paceResult.setItems(data);
        return paceResult;
    }

    @Override
    public RealtimePaceResult calculateRealtimePace(DeviceWorkoutWithPoint workout) {
        DeviceWorkout workoutEntity = workout.workout;
        // Returns null when the workout, its duration or its points are missing or empty.
        if (null == workoutEntity || null == workout.workout.duration || null == workout.workoutPoints || workout.workoutPoints.isEmpty()) {
            DeviceLogger.info("WDVM sortRealPace isEmpty");
            return null;
        }

        List<Integer> paceList = new ArrayList<>();
        // lastPace holds the last point with a usable pace and time, and supplies the final
        // partial minute.
        DeviceWorkoutPoint lastPace = null;
        for (DeviceWorkoutPoint point : workout.workoutPoints) {
            Integer pace = point.pace;
            if (null != pace && pace >= 0 && point.time != null && point.time > 0) {
                // Keeps one pace per minute. A point is taken when its millisecond time is within
                // 3 ms of start plus the next whole minute, or of its own nearest whole minute when
                // that is later, so a minute missed or sent late does not stop the ones after it.
                long sp = Math.max(paceList.size() + 1, Math.round((point.time - workout.workout.startTime) / 60000d)) * 1000L * 60 + workout.workout.startTime;
                if (Math.abs(point.time - sp) <= 3) {
                    paceList.add(pace);
                }
                lastPace = point;
            }
        }
        // 处理最后一分钟数据
        if (null != lastPace) {
            // Adds the last valid point as the final partial minute when it is not on its nearest
            // minute mark, where the loop above has taken it already.
            long sp = Math.round((lastPace.time - workout.workout.startTime) / 60000d) * 1000L * 60 + workout.workout.startTime;
            if (paceList.isEmpty() || Math.abs(lastPace.time - sp) > 3) {
                paceList.add(lastPace.pace);
            }
        }
        return handleRealtimePaceResult((int) workout.workout.duration.longValue(), paceList);
    }

}
