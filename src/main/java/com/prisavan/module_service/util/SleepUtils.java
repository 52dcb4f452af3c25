/*
 * Turns device sleep records, each a DeviceSleep summary plus a list of timed state points, into
 * joined sleep sessions, and derives deep-sleep figures from them. getSleepData first calls merge,
 * which sorts the records so the latest end comes first and folds each earlier neighbour into the
 * later one when the gap between them is short. It then calls sortSleepPoints to order each
 * record's points by index. Unless the product's workout version is 2, a second one-hour pass then
 * joins records again. The deep-sleep counters sort points by time, walk them as a state sequence,
 * and write start and end times back into the records they read. Many steps change the lists and
 * records passed in rather than working on copies.
 */
package com.prisavan.module_service.util;

import com.prisavan.module_service.bean.DeviceSleep;
import com.prisavan.module_service.bean.DeviceSleepPoint;
import com.prisavan.module_service.bean.DeviceSleepWithPoint;
import com.prisavan.module_service.bean.ProductConfigs;
import com.prisavan.module_service.device_manager.DeviceConfigManager;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.SleepPointState;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class SleepUtils {

    /**
     * Three hours in milliseconds (10,800,000). Both deep-sleep counters use it as the shortest
     * record that counts.
     */
    public static int NapDuration = 3 * 60 * 60 * 1000;
    /**
     * Four hours in milliseconds (14,400,000).
     */
    public static int NapDurationCalcSec = 4 * 60 * 60 * 1000;

    /**
     * 深睡次数
     * 睡眠时长小于3小时的记录不计入
     */
    public static int getDeepSection(List<DeviceSleepWithPoint> sleepList) {
        // Null or empty input gives 0. The guard must come before the first record is read just
        // below.
        if (sleepList == null || sleepList.isEmpty()) {
            return 0;
        }

        DeviceSleepWithPoint startSleep = sleepList.get(0);

        long minTime = startSleep.sleep.startTime;
        long maxTime = startSleep.sleep.endTime;

        int deepCount = 0;
        for (int i = 0; i < sleepList.size(); i++) {
            // Count for this record alone. It is added to the total only after all the record's
            // points are walked, so a record that turns out to be short can drop its own count.
            int deepTempCount = 0;

            // tempState stays Deep for the whole loop, and tempState2 holds the state of the
            // previous point. So a non-Enter point is counted only when the point before it was
            // Deep. An Enter point resets the previous state to Enter.
            SleepPointState tempState = SleepPointState.Deep;
            SleepPointState tempState2 = SleepPointState.Enter;

            DeviceSleepWithPoint sleepWithPoint = sleepList.get(i);
            List<DeviceSleepPoint> sleepPoints = sleepWithPoint.sleepPoints;
            // Records with fewer than two points are skipped and add nothing.
            if (sleepPoints.size() >= 2) {
                if (minTime > sleepWithPoint.sleep.startTime) {
                    minTime = sleepWithPoint.sleep.startTime;
                }
                if (maxTime < sleepWithPoint.sleep.endTime) {
                    maxTime = sleepWithPoint.sleep.endTime;
                }
            } else {
                continue;
            }

            // 时间排序
            Collections.sort(sleepPoints, new Comparator<DeviceSleepPoint>() {
                @Override
                public int compare(DeviceSleepPoint o1, DeviceSleepPoint o2) {
                    // A point with a null time sorts as 0, ahead of every timed point. The sort
                    // reorders the record's own list.
                    long time1 = o1.time != null ? o1.time : 0;
                    long time2 = o2.time != null ? o2.time : 0;

                    return Long.compare(time1, time2);
                }
            });

            for (int j = 0; j < sleepPoints.size(); j++) {
                DeviceSleepPoint deviceSleepPoint = sleepPoints.get(j);

                // Each Enter point overwrites the record's stored start time with its own time.
                if (deviceSleepPoint.state == SleepPointState.Enter.getValue()) {
                    tempState2 = SleepPointState.Enter;
                    // 睡眠开始时间
                    sleepWithPoint.sleep.startTime = deviceSleepPoint.time;
                } else {
                    if (tempState2 == SleepPointState.Deep && tempState == SleepPointState.Deep) {
                        deepTempCount++;
                    } else if (tempState2 == SleepPointState.Light && tempState == SleepPointState.Light) {
                        deepTempCount++;
                    } else if (tempState2 == SleepPointState.Awake && tempState == SleepPointState.Awake) {
                        deepTempCount++;
                    }
                    // valueOf maps the stored int state back to the enum that the next point's
                    // check compares against.
                    tempState2 = SleepPointState.valueOf(deviceSleepPoint.state);

                    // An Exit point sets the end time. If the span from the possibly rewritten
                    // start is positive but under NapDuration, all counted so far in this record
                    // is dropped. Example: Enter at 23:00 and Exit at 01:30 give 2.5 h, so the
                    // count resets to 0.
                    if (deviceSleepPoint.state == SleepPointState.Exit.getValue()) {
                        // 睡眠结束时间
                        sleepWithPoint.sleep.endTime = deviceSleepPoint.time;

                        if (sleepWithPoint.sleep.startTime < sleepWithPoint.sleep.endTime) {
                            if (sleepWithPoint.sleep.endTime - sleepWithPoint.sleep.startTime < NapDuration) {
                                deepTempCount = 0;
                            }
                        }
                    }
                }
            }
            deepCount += deepTempCount;
        }
        return deepCount;
    }

    /**
     * 最长深睡时长
     * 只计入睡眠时长不小于3小时的记录
     */
    public static long getMaxDeepSleepDuration(List<DeviceSleepWithPoint> deviceSleepWithPointList) {
        if (deviceSleepWithPointList == null || deviceSleepWithPointList.isEmpty()) {
            return 0;
        }

        DeviceSleepWithPoint startSleep = deviceSleepWithPointList.get(0);

        long minTime = startSleep.sleep.startTime;
        long maxTime = startSleep.sleep.endTime;

        // maxDeepFlagTime holds the time of the previous point in the walk. maxDeepTime is the
        // longest deep span kept across all records that qualify.
        long maxDeepFlagTime = 0;
        long maxDeepTime = 0;
        for (int i = 0; i < deviceSleepWithPointList.size(); i++) {
            maxDeepFlagTime = 0;
            long deepSleepDuration = 0;

            SleepPointState tempState = SleepPointState.Enter;

            DeviceSleepWithPoint sleepWithPoint = deviceSleepWithPointList.get(i);
            List<DeviceSleepPoint> sleepPoints = sleepWithPoint.sleepPoints;
            // Records whose point list is null or has fewer than two points are skipped.
            if (sleepPoints == null || sleepPoints.size() < 2) {
                continue;
            } else {
                if (minTime > sleepWithPoint.sleep.startTime) {
                    minTime = sleepWithPoint.sleep.startTime;
                }
                if (maxTime < sleepWithPoint.sleep.endTime) {
                    maxTime = sleepWithPoint.sleep.endTime;
                }
            }

            // 时间排序
            Collections.sort(sleepPoints, new Comparator<DeviceSleepPoint>() {
                @Override
                public int compare(DeviceSleepPoint o1, DeviceSleepPoint o2) {
                    long time1 = o1.time != null ? o1.time : 0;
                    long time2 = o2.time != null ? o2.time : 0;

                    return Long.compare(time1, time2);
                }
            });

            for (int j = 0; j < sleepPoints.size(); j++) {
                DeviceSleepPoint deviceSleepPoint = sleepPoints.get(j);

                // Each point's time closes the span that the previous point opened, so a span
                // takes the state of the point that started it.
                long endTime = deviceSleepPoint.time;
                if (deviceSleepPoint.state == SleepPointState.Enter.getValue()) {
                    // 睡眠开始
                    tempState = SleepPointState.Enter;
                } else {
                    // When the previous point was Deep, the span from it to this point is a
                    // candidate for the record's longest deep stretch. Example: Deep at 01:00
                    // followed by Light at 01:40 gives 2,400,000 ms.
                    if (tempState == SleepPointState.Deep && (endTime - maxDeepFlagTime) > deepSleepDuration) {
                        deepSleepDuration = endTime - maxDeepFlagTime;
                    }

                    tempState = SleepPointState.valueOf(deviceSleepPoint.state);

                    // At Exit, the record's best span is promoted only when its stored
                    // totalDuration is at least NapDuration. The input list is used here only as a
                    // non-null marker, and it is never empty at this point, so the test reduces to
                    // that duration check.
                    if (deviceSleepPoint.state == SleepPointState.Exit.getValue()) {
                        // 睡眠结束
                        List<DeviceSleepWithPoint> deviceSleepWithPoints = sleepWithPoint.sleep.totalDuration < NapDuration ? null : deviceSleepWithPointList;

                        if (deviceSleepWithPoints != null && deviceSleepWithPoints.size() > 0) {
                            if (deepSleepDuration > maxDeepTime) {
                                maxDeepTime = deepSleepDuration;
                            }
                            deepSleepDuration = 0;
                        }
                    }
                }
                // This is updated for every point, Enter included, so the first span after an
                // Enter starts at the Enter time.
                maxDeepFlagTime = endTime;
            }
        }
        return maxDeepTime;
    }

    /**
     * data must be non-null and non-empty, because the first merged record is read without a
     * check. merge returns the records latest first, and resultList keeps that order. index points
     * at the last entry of resultList, which is the record the current, earlier one may be joined
     * to.
     */
    public static List<DeviceSleepWithPoint> getSleepData(List<DeviceSleepWithPoint> data) {
        List<DeviceSleepWithPoint> list = merge(data);

        sortSleepPoints(list);

        List<DeviceSleepWithPoint> resultList = new ArrayList<>();
        resultList.add(list.get(0));

        int index = 0;
        for (int i = 1; i < list.size(); i++) {
            DeviceSleepWithPoint sleep = list.get(i);

            // With workout version 2, nothing more is joined and every merged record is kept as it
            // is.
            if (DeviceConfigManager.getProductConfigs().getWorkoutVersion() == 2
            ) {
                resultList.add(sleep);
                index++;
                continue;
            }

            // This is the gap between the start of the later kept record and the end of this
            // earlier one; under one hour the two are joined. Example: the kept record starts at
            // 23:40 and this one ends at 23:10. The gap is 1,800,000 ms, so they join.
            long time = resultList.get(index).sleep.startTime - sleep.sleep.endTime;
            if (time < 3600000) {
                // A new record is built from the earlier one, so the object in list stays
                // unchanged. Its point list is new, but the point objects are shared.
                DeviceSleepWithPoint tempSleep = new DeviceSleepWithPoint();
                tempSleep.sleep = new DeviceSleep();
                tempSleep.sleepPoints = new ArrayList<>();
                tempSleep.sleep.id = sleep.sleep.id;
                tempSleep.sleep.userId = sleep.sleep.userId;
                tempSleep.sleep.deviceId = sleep.sleep.deviceId;
                tempSleep.sleep.startTime = sleep.sleep.startTime;
                tempSleep.sleep.endTime = sleep.sleep.endTime;
                tempSleep.sleep.awakeDuration = sleep.sleep.awakeDuration;
                tempSleep.sleep.lightDuration = sleep.sleep.lightDuration;
                tempSleep.sleep.deepDuration = sleep.sleep.deepDuration;
                tempSleep.sleep.remDuration = sleep.sleep.remDuration;
                tempSleep.sleep.totalDuration = sleep.sleep.totalDuration;
                tempSleep.sleep.awakeCount = sleep.sleep.awakeCount;
                tempSleep.sleep.uploaded = sleep.sleep.uploaded;

                tempSleep.sleepPoints.addAll(sleep.sleepPoints);

                // Compares the calendar date of this record's end with the date of the start of
                // list entry number index. Only when the dates match is the gap recorded as awake
                // time.
                boolean isFlagSameDay = DateUtils.formatDate_yyyy_MM_dd(new Date(sleep.sleep.endTime))
                        .equals(DateUtils.formatDate_yyyy_MM_dd(new Date(list.get(index).sleep.startTime)));
                if (isFlagSameDay) {
                    // 增加睡眠时间点
                    DeviceSleepPoint deviceSleepPoint = new DeviceSleepPoint();
                    // The added Awake point marks the earlier record's end. It takes the index
                    // after the last point, which has the highest index since points were sorted
                    // by index above. This needs a non-empty point list.
                    deviceSleepPoint.index = sleep.sleepPoints.get(sleep.sleepPoints.size() - 1).index + 1;
                    deviceSleepPoint.time = sleep.sleep.endTime;
                    deviceSleepPoint.state = SleepPointState.Awake.getValue();
                    tempSleep.sleepPoints.add(deviceSleepPoint);

                    // The gap is added to both the total and the awake durations. In the 30-minute
                    // example, both grow by 1,800,000 ms.
                    tempSleep.sleep.totalDuration += (resultList.get(index).sleep.startTime - tempSleep.sleep.endTime);
                    tempSleep.sleep.awakeDuration += (resultList.get(index).sleep.startTime - tempSleep.sleep.endTime);
                }

                // The joined span runs from the earlier start to the later end. The later record's
                // stage durations and total are then added on top.
                if (tempSleep.sleep.startTime > resultList.get(index).sleep.startTime) {
                    tempSleep.sleep.startTime = resultList.get(index).sleep.startTime;
                }
                if (tempSleep.sleep.endTime < resultList.get(index).sleep.endTime) {
                    tempSleep.sleep.endTime = resultList.get(index).sleep.endTime;
                }
                tempSleep.sleep.awakeDuration += resultList.get(index).sleep.awakeDuration;
                tempSleep.sleep.lightDuration += resultList.get(index).sleep.lightDuration;
                tempSleep.sleep.deepDuration += resultList.get(index).sleep.deepDuration;
                tempSleep.sleep.remDuration += resultList.get(index).sleep.remDuration;
                tempSleep.sleep.totalDuration += resultList.get(index).sleep.totalDuration;

                // Points end up in this order: the earlier record's points, the optional Awake
                // point, then the later record's points.
                tempSleep.sleepPoints.addAll(resultList.get(index).sleepPoints);

                // The joined record replaces the kept entry, so the next, even earlier record is
                // compared against it.
                resultList.set(index, tempSleep);
            } else {
                // A gap of an hour or more starts a new entry.
                resultList.add(sleep);
                index++;
            }
        }

        return resultList;
    }

    /**
     * Sorts each record's points in place by ascending index. Null records and null or empty point
     * lists are skipped. A null point or a null index sorts as 0.
     */
    public static void sortSleepPoints(List<DeviceSleepWithPoint> deviceSleepWithPoints) {
        if (deviceSleepWithPoints == null) {
            return;
        }

        for (DeviceSleepWithPoint data : deviceSleepWithPoints) {
            if (data == null) {
                continue;
            }
            List<DeviceSleepPoint> points = data.sleepPoints;
            if (points == null || points.isEmpty()) {
                continue;
            }
            Collections.sort(points, (o1, o2) -> {

                long ind1 = o1 != null && o1.index != null ? o1.index : 0;
                long ind2 = o2 != null && o2.index != null ? o2.index : 0;

                return Long.compare(ind1, ind2);
            });
        }
    }

    /**
     * Returns the same list it receives, sorted and shortened in place. A null list, or one with a
     * single record, comes back untouched.
     */
    public static List<DeviceSleepWithPoint> merge(List<DeviceSleepWithPoint> deviceSportWithList) {
        if (deviceSportWithList == null) {
            return deviceSportWithList;
        }

        if (deviceSportWithList.size() <= 1) {
            return deviceSportWithList;
        }

        ProductConfigs productConfigs = DeviceConfigManager.getProductConfigs();
        boolean notMergeAll = true;
        long mergeMaxLostTime = 3600000;
        // On a Lordanix MCU with a workout version other than 2, any two neighbouring records at most
        // two hours apart merge. Otherwise the limit is two hours when both sides of the gap fall
        // at night, and one hour otherwise. A null config takes the night rule.
        if (productConfigs != null && productConfigs.mcuIsLordanix() && productConfigs.getWorkoutVersion() != 2) {
            notMergeAll = false;
            mergeMaxLostTime = 3600000 * 2;
        }

        // Sorting by end time, latest first, means x below never ends before its neighbour y.
        Collections.sort(deviceSportWithList, new Comparator<DeviceSleepWithPoint>() {
            @Override
            public int compare(DeviceSleepWithPoint o1, DeviceSleepWithPoint o2) {
                // 按结束时间从晚到早排序
                long diff = o2.sleep.endTime - o1.sleep.endTime;
                // Only the sign of the long difference is returned, so large time differences
                // cannot overflow an int result.
                if (diff > 0) {
                    return 1;
                } else if (diff == 0) {
                    return 0;
                } else {
                    return -1;
                }
            }
        });

        int i = 0;
        // After a merge, i stays where it is, so the grown record x is next compared with the next
        // older record. Only a gap that is too wide moves i on.
        while (i < deviceSportWithList.size() - 1) {
            DeviceSleepWithPoint x = deviceSportWithList.get(i); // 当前记录
            DeviceSleepWithPoint y = deviceSportWithList.get(i + 1); // 下一条记录

            long maxLostTime = mergeMaxLostTime;
            if (notMergeAll) {
                // Night is checked at the two ends of the gap: the start of the later record and
                // the end of the earlier one.
                boolean xTemp = isNightTime(x.sleep.startTime);
                boolean yTemp = isNightTime(y.sleep.endTime);
                if (xTemp && yTemp) {
                    maxLostTime = 2 * 3600000;
                } else {
                    maxLostTime = 3600000;
                }
            }

            // Example: x starts at 02:00 and y ends at 00:30, a gap of 1.5 h. Both ends are night
            // hours, so under the two-hour rule they merge. Overlapping records give a negative
            // gap, which is within every limit.
            long time = x.sleep.startTime - y.sleep.endTime;
            if (time <= maxLostTime) {
                mergerSleeps(x, y);
                // The loop condition reads the list size again after each removal.
                deviceSportWithList.remove(y);
            } else {
                i++;
            }
        }

        return deviceSportWithList;
    }

    /**
     * Folds the earlier record oldSleep into the later newSleep. newSleep keeps its end and takes
     * the earlier start. The gap between the two is added to both awake and total time and counted
     * as one more awakening. Example: old ends at 01:00 and new starts at 01:20, so 1,200,000 ms
     * is added to both durations, and awakeCount grows by old's count plus 1. Both point lists
     * must be non-null.
     */
    private static void mergerSleeps(DeviceSleepWithPoint newSleep, DeviceSleepWithPoint oldSleep) {

        if (newSleep == null || oldSleep == null) {
            return;
        }

        long time = newSleep.sleep.startTime - oldSleep.sleep.endTime;

        newSleep.sleep.startTime = oldSleep.sleep.startTime;
        newSleep.sleep.awakeDuration += oldSleep.sleep.awakeDuration + time;
        newSleep.sleep.deepDuration += oldSleep.sleep.deepDuration;
        newSleep.sleep.lightDuration += oldSleep.sleep.lightDuration;
        newSleep.sleep.remDuration += oldSleep.sleep.remDuration;
        newSleep.sleep.totalDuration += oldSleep.sleep.totalDuration + time;
        newSleep.sleep.awakeCount += oldSleep.sleep.awakeCount + 1;

        List<DeviceSleepPoint> deviceSleepPoints = new ArrayList<DeviceSleepPoint>();

        List<DeviceSleepPoint> oldSleepPoints = oldSleep.sleepPoints;
        // A trailing Exit on the earlier record becomes Awake, so the joined sequence has no exit
        // in its middle. This changes that point object itself.
        if (!oldSleepPoints.isEmpty()) {
            DeviceSleepPoint point = oldSleepPoints.get(oldSleepPoints.size() - 1);
            if (point.state == SleepPointState.Exit.getValue()) {
                point.state = SleepPointState.Awake.getValue();
            }
        }

        deviceSleepPoints.addAll(oldSleepPoints);

        List<DeviceSleepPoint> newSleepPoints = newSleep.sleepPoints;
        // The later record's first point is removed from its own list. Only the earlier record's
        // first point then opens the joined sequence.
        if (!newSleepPoints.isEmpty()) {
            newSleepPoints.remove(0);
        }

        deviceSleepPoints.addAll(newSleepPoints);

        // Resulting order: all of the earlier points, then the later points without their first.
        newSleep.sleepPoints = deviceSleepPoints;
    }

    //判断当前时间是否是夜晚(晚上8点 -----第二天早晨 8点)
    public static boolean isNightTime(long time) {
        // Reads the hour of day in the default time zone. Hours 20 to 23 and 0 to 8 count as
        // night, so 08:45 is night and 09:00 is not.
        Calendar mCalendar = Calendar.getInstance();
        mCalendar.setTimeInMillis(time);
        mCalendar.setTimeZone(TimeZone.getDefault());
        int hour = mCalendar.get(Calendar.HOUR_OF_DAY); // 获取当前小时

        return hour >= 20 || hour <= 8;
    }

    /**
     * Builds an Awake point at the record's end time. Its id joins the device id, end time and
     * state value, and its index equals the current point count.
     */
    private static DeviceSleepPoint getDeviceSleepPoint(DeviceSleepWithPoint data) {
        DeviceSleepPoint point = new DeviceSleepPoint();
        point.id = data.sleep.deviceId + "_" + data.sleep.endTime + "_" + SleepPointState.Awake.getValue();
        point.userId = data.sleep.userId;
        point.sleepId = data.sleep.id;
        point.deviceId = data.sleep.deviceId;
        point.time = data.sleep.endTime;
        point.index = data.sleepPoints.size();
        point.state = SleepPointState.Awake.getValue();

        return point;
    }

    /**
     * Copies a record into new objects. The point list is new but holds the same point objects,
     * and uploaded is not copied.
     */
    private static DeviceSleepWithPoint getDeviceSleepWithPoint(DeviceSleepWithPoint data) {
        DeviceSleepWithPoint point = new DeviceSleepWithPoint();

        point.sleepPoints = new ArrayList<>();
        point.sleepPoints.addAll(data.sleepPoints);

        point.sleep = new DeviceSleep();
        point.sleep.id = data.sleep.id;
        point.sleep.userId = data.sleep.userId;
        point.sleep.deviceId = data.sleep.deviceId;
        point.sleep.startTime = data.sleep.startTime;
        point.sleep.endTime = data.sleep.endTime;
        point.sleep.awakeDuration = data.sleep.awakeDuration;
        point.sleep.lightDuration = data.sleep.lightDuration;
        point.sleep.deepDuration = data.sleep.deepDuration;
        point.sleep.remDuration = data.sleep.remDuration;
        point.sleep.totalDuration = data.sleep.totalDuration;
        point.sleep.awakeCount = data.sleep.awakeCount;

        return point;
    }

    /**
     * Appends to copyData one copy of each record in data, built the same way as
     * getDeviceSleepWithPoint: a new list, shared points, and uploaded not copied. Both lists must
     * be non-null.
     */
    public static void addAll(List<DeviceSleepWithPoint> data, List<DeviceSleepWithPoint> copyData) {
        for (DeviceSleepWithPoint deviceSleepWithPoint : data) {

            DeviceSleepWithPoint tempSleep = new DeviceSleepWithPoint();

            tempSleep.sleepPoints = new ArrayList<>();
            tempSleep.sleepPoints.addAll(deviceSleepWithPoint.sleepPoints);

            DeviceSleep tempSleepDetail = new DeviceSleep();
            tempSleepDetail.id = deviceSleepWithPoint.sleep.id;
            tempSleepDetail.userId = deviceSleepWithPoint.sleep.userId;
            tempSleepDetail.deviceId = deviceSleepWithPoint.sleep.deviceId;
            tempSleepDetail.startTime = deviceSleepWithPoint.sleep.startTime;
            tempSleepDetail.endTime = deviceSleepWithPoint.sleep.endTime;
            tempSleepDetail.awakeDuration = deviceSleepWithPoint.sleep.awakeDuration;
            tempSleepDetail.lightDuration = deviceSleepWithPoint.sleep.lightDuration;
            tempSleepDetail.deepDuration = deviceSleepWithPoint.sleep.deepDuration;
            tempSleepDetail.remDuration = deviceSleepWithPoint.sleep.remDuration;
            tempSleepDetail.totalDuration = deviceSleepWithPoint.sleep.totalDuration;
            tempSleepDetail.awakeCount = deviceSleepWithPoint.sleep.awakeCount;

            tempSleep.sleep = tempSleepDetail;

            copyData.add(tempSleep);
        }
    }
}
