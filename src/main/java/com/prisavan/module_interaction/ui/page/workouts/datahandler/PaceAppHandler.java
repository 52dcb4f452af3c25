/*
 * Builds split-pace bars and a realtime pace list from workout points that carry distance and
 * millisecond timestamps. calculateKmPace sorts the points into kilometre buckets and turns the
 * time between chosen boundary points into seconds per split. It then adds a trailing partial
 * split and marks the smallest and largest bars by colour. A workout under a kilometre gets one
 * bar, taken from the workout pace or from elapsed time over distance. calculateRealtimePace
 * passes every non-negative point pace, in order, to the shared chart step in PaceHandler.
 */
package com.prisavan.module_interaction.ui.page.workouts.datahandler;

import com.prisavan.module_service.bean.DeviceWorkoutPoint;
import com.prisavan.module_service.bean.DeviceWorkoutWithPoint;
import com.prisavan.module_service.util.DeviceLogger;
import com.prisavan.module_service.util.NumberUtils;
import com.prisavan.module_service.util.UnitUtils;
import com.cydetro.android.scaffold.support.logger.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class PaceAppHandler implements PaceHandler {


    @Override
    public PaceResult calculateKmPace(DeviceWorkoutWithPoint workout) {
        long paceValue = 0;
        // minPace and maxPace end as the smallest and largest paceProgress among the bars, and
        // stay as last set when an exception stops the work early.
        int minPace = 0;
        int maxPace = 0;
        List<PaceItem> data = new ArrayList<>();
        try {
            Map<Integer, List<DeviceWorkoutPoint>> hashMap = new HashMap<>();
            long maxDistance = 0;
            // The first pass finds the largest point distance, which decides how many buckets are
            // made.
            Iterator<DeviceWorkoutPoint> iterator = workout.workoutPoints.iterator();
            while (iterator.hasNext()) {
                DeviceWorkoutPoint point = iterator.next();
                if (point.getDistance() > maxDistance) {
                    maxDistance = point.getDistance();
                }
            }
            int kilometer = 1;
            // Keys run from 1 to maxDistance / 1000 + 1, one per kilometre started; 2500 gives
            // keys 1, 2 and 3.
            while (kilometer < (maxDistance / 1000 + 2)) {
                hashMap.put(kilometer, new ArrayList<>());
                kilometer++;
            }
            kilometer = 1;
            // Points are bucketed in list order, and kilometer rises by at most one per point once
            // a distance reaches kilometer * 1000, so a point at exactly 1000 goes into bucket 2.
            for (DeviceWorkoutPoint point : workout.workoutPoints) {
                if (point.getDistance() > 0) {//0公里的可以不用查找
                    if (point.getDistance() >= kilometer * 1000) {//如果走到下一个公里了，则增加公里数
                        kilometer++;
                    }
                    hashMap.get(kilometer).add(point);
                }
            }
            DeviceWorkoutPoint point = null;
            //重新处理数据
            if (hashMap.size() > 1) {
                // Seeds point with the last point of the first non-empty bucket, the end reference
                // for the first split.
                for (int i = 1; i <= kilometer; i++) {
                    if (hashMap.get(i).size() > 0) {
                        point = hashMap.get(i).get(hashMap.get(i).size() - 1);
                        break;
                    }
                }
                // 最后一个非空公里分组的第一个点
                DeviceWorkoutPoint point1 = null;
                long timeS = 0;
                // Each non-empty bucket after the first closes one split, whose time is the
                // seconds from workout start to the chosen point minus timeS, the seconds already
                // given to earlier splits.
                Iterator<Map.Entry<Integer, List<DeviceWorkoutPoint>>> iterator1 = hashMap.entrySet().iterator();
                while (iterator1.hasNext()) {
                    Map.Entry<Integer, List<DeviceWorkoutPoint>> entry = iterator1.next();
                    if (entry.getValue().size() < 1) {
                        continue;
                    }
                    if (entry.getKey() > 1) {//判断是否有跨越公里
                        //如果右边离超越开始处更近，则用结束点计算
                        if ((entry.getValue().get(0).getDistance() - entry.getKey() * 1000L - 1) >= ((entry.getKey() * 1000L - 1 ) - point.getDistance())) {
                            point = entry.getValue().get(entry.getValue().size() - 1);
                        } else {
                            point = entry.getValue().get(0);
                        }
                        long elapsedSeconds = (point.time - workout.workout.startTime) / 1000;
                        PaceItem item = new PaceItem();
                        long time = elapsedSeconds - timeS;
                        // A split with no positive time adds no bar, yet timeS still advances by
                        // its time.
                        if (time > 0) {
                            int max = (int) time;
                            item.maxPace = max;
                            item.paceProgress = (int) time;
                            item.paceTime = NumberUtils.secondsToPaceString(time);
                            // Titles number bars by their position in data, so a skipped split
                            // leaves no gap in 01, 02, and so on.
                            item.titlePace = String.format(Locale.ENGLISH, "%02d", data.size() + 1);
                            item.proColor = 0xFFFFE607;
                            // distance is where the bucket's points end, and the trimming step
                            // further down reads it.
                            if (entry.getValue().size() > 1) {
                                List<DeviceWorkoutPoint> detail = entry.getValue();
                                item.distance = detail.get(detail.size() - 1).getDistance();
                            } else if (null != entry.getValue() && false == entry.getValue().isEmpty()){
                                item.distance = entry.getValue().get(0).getDistance();
                            }
                            data.add(item);
                        }
                        timeS += time;
                    }
                    // point1 ends as the first point of the last non-empty bucket visited, and the
                    // trailing split is measured from it.
                    point1 = entry.getValue().get(0);
                }
                // A failure in this block, such as Math.toIntExact throwing ArithmeticException on
                // overflow, drops only the trailing split and keeps the full splits already in
                // data.
                try {
                    // The trailing split covers the distance from point1 to the workout total,
                    // timed from the last chosen point to the last recorded point, and is added
                    // only when isMetricDistance is positive and at least 100 m remain.
                    long len = workout.workout.distance - point1.distance;
                    if (NumberUtils.isMetricDistance(len)> 0
                            && len >= 100) {
                        int pointsize = Math.toIntExact((workout.workoutPoints.get(workout.workoutPoints.size() - 1).time - point.time) / 1000);
                        int len2 = Math.toIntExact(workout.workout.distance - point1.distance);
                        // Seconds times 1000 over metres gives seconds per kilometre, so 150 s
                        // over 500 m gives 300, which the imperial branch scales by 1.609 to 482.
                        long pointLong = (pointsize * 1000) / len2;
                        if (false == UnitUtils.isMetric()) {
                            pointLong = (int) (pointLong * 1.609);
                        }
                        PaceItem item = new PaceItem();
                        item.maxPace = (int) pointLong;
                        item.paceProgress = (int) pointLong;
                        item.paceTime = NumberUtils.secondsToPaceString(pointLong);
                        // The leading < marks this bar as a partial split.
                        item.titlePace = "<" + String.format(Locale.ENGLISH, "%02d", data.size() + 1);
                        item.distance = workout.workout.distance;
                        item.proColor = 0xFFFFE607;
                        data.add(item);
                    }
                } catch (Exception e) {
                    Logger.Companion.error(null, e);
                }
            } else {
                // In this branch kilometer is still 1, so dis is the workout's total distance,
                // with 1000 used when it is 0 so the division below has a non-zero divisor.
                int dis = (int) (workout.workout.distance - (kilometer - 1) * 1000L);
                if (dis == 0) {
                    dis = 1000;
                }
                long pace = 0;
                if (null != workout.workout.pace && workout.workout.pace > 0) {
                    pace = workout.workout.pace;
                }
                minPace = 0;
                for (DeviceWorkoutPoint deviceWorkoutPoint : workout.workoutPoints) {
                    Integer pointPace = deviceWorkoutPoint.pace;
                    if (null != pointPace && pointPace > 0 && pointPace < Integer.MAX_VALUE) {
                        minPace = pointPace;
                    }
                }
                pace = Math.min(pace, Integer.MAX_VALUE);
                // Milliseconds over metres equals seconds per kilometre, so 300000 ms over 500 m
                // gives 600; this value is used when the workout has no positive pace.
                long size = (workout.workoutPoints.get(workout.workoutPoints.size() - 1).time
                        - workout.workout.startTime) / dis;
                DeviceLogger.info("WDVM sortPace currentPace: " + size + "\t paceValue: " + pace);
                if (pace > 0) {
                    paceValue = pace;
                } else {
                    paceValue = size;
                }
                PaceItem item = new PaceItem();
                item.paceProgress = (int) paceValue;
                item.maxPace = (int) paceValue;
                item.proColor = 0xFFFFE607;
                // paceTime stays empty when the workout pace is null, though the bar still gets
                // the computed value.
                item.paceTime = null == workout.workout.pace ? "" : NumberUtils.secondsToPaceString(paceValue);
                item.titlePace = "<" + String.format(Locale.ENGLISH, "%02d", data.size() + 1);
                data.add(item);
            }
            // When the bar count equals the buckets reached, a last bar ending less than 100 m
            // past the final whole kilometre is dropped; with kilometer 3, a last distance of 2050
            // leaves 50 and is removed.
            if (data.size() == kilometer) {//如果凑完了公里
                if (data.size() > 1
                        && data.get(data.size() - 1).distance - (kilometer - 1) * 1000 < 100) {//距离不足100则丢弃
                    data.remove(data.size() - 1);
                }
            }
            // A lone bar shows the workout's own pace text in place of the computed one.
            if (data.size() == 1) {
                if (null != workout.workout.pace && workout.workout.pace > 0) {
                    data.get(0).paceTime = NumberUtils.calculateThePace(workout.workout.pace);
                }
            }
            if (false == data.isEmpty()) {
                List<PaceItem> list = new ArrayList<>();
                list.addAll(data);
                // The colour marking below needs at least two bars, so a single bar keeps its
                // default colour and its own value as maxPace.
                minPace = list.get(0).paceProgress;
                maxPace = 0;
                for (PaceItem item : data) {
                    if (item.paceProgress < minPace) {
                        minPace = item.paceProgress;
                    }
                    if (item.paceProgress > maxPace) {
                        maxPace = item.paceProgress;
                    }
                }
                if (data.size() > 1) {
                    for (PaceItem item : data) {
                        // Every bar gets the largest value as maxPace so all bars share one scale;
                        // the smallest value is tested first, so bars that all tie take that
                        // colour.
                        item.maxPace = maxPace;
                        if (item.paceProgress == minPace) {
                            item.proColor = 0xFF00FFE2;
                        } else if (item.paceProgress == maxPace) {
                            item.proColor = 0xFFD30FF0;
                        } else {
                            item.proColor = 0xFFFFE607;
                        }
                    }
                }
            } else {
                // With no bars, the result has null items and 0 for min and max.
                return new PaceResult();
            }
        } catch (Exception ex) {
            // An exception is logged, and the bars gathered so far are returned with whatever min
            // and max were set by then.
            DeviceLogger.error("WDVM sortPace error", ex);
        }
        PaceResult paceResult = new PaceResult();
        paceResult.setMaxPace(maxPace);
        paceResult.setMinPace(minPace);
        paceResult.setItems(data);
        return paceResult;
    }

    @Override
    public RealtimePaceResult calculateRealtimePace(DeviceWorkoutWithPoint workout) {
        // Returns null for a workout without points; otherwise every present, non-negative point
        // pace is charted in list order with no sampling by time.
        if (workout.workoutPoints.isEmpty()){
            DeviceLogger.info("WDVM sortRealPace workoutPoints isEmpty");
            return null;
        }
        List<Integer> paceList = new ArrayList<>();
        for (DeviceWorkoutPoint point : workout.workoutPoints) {
            Integer pace = point.pace;
            if (null != pace && pace >= 0) {
                paceList.add(pace);
            }
        }
        return handleRealtimePaceResult((int) workout.workout.duration.longValue(), paceList);
    }
}
