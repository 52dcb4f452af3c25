/*
 * Turns nightly sleep records and lists of bed or wake timestamps into integer scores. For
 * regularity, each timestamp becomes seconds of day, with hours before noon moved past midnight so
 * that late nights sort after evenings. Each time's distance from a reference time is then banded
 * and weighted. The deep-sleep score adds three banded points, and the quality score reuses it
 * together with deep ratio, bedtime, total duration and awakenings, then rescales and clamps the
 * result. All methods are static and share no state.
 */
package com.prisavan.module_service.util;

import com.prisavan.module_service.bean.DeviceSleepWithPoint;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;


public class SleepAnalyseUtils {
    /**
     * Returns 0 for null or empty input; otherwise it returns 50..100 from the six-band bedtime
     * scheme.
     */
    public static int bedTimeRegularityScore(List<Long> bedTimeList) {
        return regularityScore(0, bedTimeList);
    }

    /**
     * Returns 0 for null or empty input; otherwise it returns 50..100 from the four-band wake-time
     * scheme.
     */
    public static int awakeTimeRegularityScore(List<Long> awakeTimeList) {
        return regularityScore(1, awakeTimeList);
    }

    /**
     * Adds points for deep section count (fewer scores higher), deep percentage and longest deep
     * stretch, for at most 40+30+30=100. For example, 4 sections, 22% deep and a 35-minute stretch
     * give 40+16+17=73.
     */
    public static int deepSleepRegularityScore(List<DeviceSleepWithPoint> sleepWithPointList) {
        if (sleepWithPointList == null || sleepWithPointList.size() == 0) {
            return 0;
        }
        int sd = SleepUtils.getDeepSection(sleepWithPointList);
        double dp = getDeepRatio(sleepWithPointList);
        // Integer division truncates milliseconds to whole minutes, so a longest stretch under one
        // minute becomes 0 and returns 0 on the next line.
        int msd = (int)(SleepUtils.getMaxDeepSleepDuration(sleepWithPointList)/60/1000) ;
        if (msd <= 0) return 0;
        // The ratio becomes a percentage so that it lines up with the 15/20/25/30/40 bands below.
        dp *= 100;
        int c3, c4, c5;
        if (sd <= 5)
            c3 = 40;
        else if (sd <= 8)
            c3 = 34;
        else if (sd <= 10)
            c3 = 29;
        else if (sd <= 12)
            c3 = 30;
        else if (sd <= 16)
            c3 = 21;
        else
            c3 = 19;

        if (dp <= 15)
            c4 = 10;
        else if (dp <= 20)
            c4 = 14;
        else if (dp <= 25)
            c4 = 16;
        else if (dp <= 30)
            c4 = 21;
        else if (dp <= 40)
            c4 = 25;
        else
            c4 = 30;

        if (msd <= 15)
            c5 = 10;
        else if (msd <= 20)
            c5 = 13;
        else if (msd <= 30)
            c5 = 15;
        else if (msd <= 40)
            c5 = 17;
        else if (msd <= 50)
            c5 = 22;
        else
            c5 = 30;

        return c3 + c4 + c5;

    }

    /**
     * Returns 0 for null, empty or zero-duration input; otherwise the score is clamped to 50..100.
     */
    public static int sleepQualityScore(List<DeviceSleepWithPoint> sleepWithPointList) {
        if (sleepWithPointList == null || sleepWithPointList.size() == 0) {
            return 0;
        }
        double r = getDeepRatio(sleepWithPointList) * 100;
        long sb = getBedTime(sleepWithPointList);
        long total = getTotalDuration(sleepWithPointList);
        long awakeMin = getAwakeDuration(sleepWithPointList);
        int deepSleepRegularity = deepSleepRegularityScore(sleepWithPointList);
        int awakeNum = getAwakeTimes(sleepWithPointList);
        int awakeMinute = (int) (awakeMin / 1000 / 60);
        // This check runs only after the helpers, which tolerate a zero total; getDeepRatio
        // returns 0.0 in that case.
        if (total == 0) return 0;
        int s1, s2, s3, s4;


        // Adding 0.5 before the int cast rounds the percentage, capped at 25; for example, 18.6%
        // gives (int)19.1 = 19.
        if (r < 25.0) {
            s1 = (int) ((r + 0.5) * 10 / 10);
        } else
            s1 = 25;

        // The bedtime is the earliest start time, read in the default time zone.
        Date date = new Date(sb);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);

        // Hours before noon belong to the next day (e.g. 1:00 -> 25)
        int h = calendar.get(Calendar.HOUR_OF_DAY);
        if (h < 12) {
            h = h + 24;
        }
        int minute = calendar.get(Calendar.MINUTE);
        // The time is in fractional hours, so 00:30 becomes 24.5, which falls in the s2 = 2 band.
        double time = h + ((double) minute) / 60;

        if (time < 22.5)
            s2 = 10;
        else if (time < 23.0)
            s2 = 8;
        else if (time < 23.5)
            s2 = 6;
        else if (time < 24)
            s2 = 4;
        else if (time < 25.0)
            s2 = 2;
        else
            s2 = 0;

        // Converts milliseconds to hours; for example, 6.2 hours gives s3 = 6.
        double tt = ((double) total / 3600) / 1000;

        if (tt < 5.0)
            s3 = 0;
        else if (tt < 5.5)
            s3 = 2;
        else if (tt < 6.0)
            s3 = 4;
        else if (tt < 6.5)
            s3 = 6;
        else if (tt < 7.0)
            s3 = 8;
        else
            s3 = 10;
        int b;
        // There is a 2-point penalty when awakenings summed over all records reach two, or when
        // summed awake time exceeds five whole minutes.
        if (awakeNum >= 2 || awakeMinute > 5) {
            b = -2;
        } else {
            b = 0;
        }
        // The raw maximum is 25+25+10+10+5 = 75, so *100/75 rescales it to 100 using integer math.
        // For example, s1=19, s2=2, s3=6, deep 73 (which adds 3) and b=-2 give 53, and 5300/75 =
        // 70.
        s4 = (25 + s1 + s2 + s3 + deepSleepRegularity * 5 / 100 + b) * 100 / 75;
        if (s4 > 100) {
            return 100;
        } else if (s4 < 50) {
            return 50;
        } else {
            return s4;
        }
    }


    /**
     * Divides summed deep duration by summed total duration across all records, or returns 0.0
     * when the total is not positive.
     */
    public static double getDeepRatio(List<DeviceSleepWithPoint> sleepWithPointList) {
        double total = 0.0;
        double ds = 0.0;
        for (int i = 0; i < sleepWithPointList.size(); i++) {
            DeviceSleepWithPoint sleepWithPoint =  sleepWithPointList.get(i);
            total += sleepWithPoint.sleep.totalDuration;
            ds += sleepWithPoint.sleep.deepDuration;
        }
        if (total > 0) {
            return ds / total;
        }
        return 0.0;
    }

    /**
     * Returns Long.MAX_VALUE for an empty list.
     */
    public static long getBedTime(List<DeviceSleepWithPoint> sleepWithPointList) {
        long sb = Long.MAX_VALUE;
        for (int i = 0; i < sleepWithPointList.size(); i++) {
            DeviceSleepWithPoint sleepWithPoint = sleepWithPointList.get(i);
            long b = sleepWithPoint.sleep.startTime;
            if (b < sb) {
                sb = b;
            }
        }
        return sb;
    }

    /**
     * Returns 0 for a null or empty list.
     */
    public static long getTotalDuration(List<DeviceSleepWithPoint> sleepWithPointList) {
        long totalDuration = 0;
        if(sleepWithPointList==null){
            return 0;
        }
        for (int i = 0; i < sleepWithPointList.size(); i++) {
            DeviceSleepWithPoint sleepWithPoint = sleepWithPointList.get(i);
            totalDuration += sleepWithPoint.sleep.totalDuration;
        }
        return totalDuration;
    }

    /**
     * Sums awakeDuration over all records, or returns 0 for null.
     */
    public static long getAwakeDuration(List<DeviceSleepWithPoint> sleepWithPointList) {
        long awakeDuration = 0;
        if(sleepWithPointList==null){
            return 0;
        }
        for (int i = 0; i < sleepWithPointList.size(); i++) {
            DeviceSleepWithPoint sleepWithPoint = sleepWithPointList.get(i);
            awakeDuration += sleepWithPoint.sleep.awakeDuration;
        }
        return awakeDuration;
    }

    public static int getAwakeTimes(List<DeviceSleepWithPoint> sleepWithPointList) {
        int awakeTimes = 0;
        if(sleepWithPointList==null){
            return 0;
        }
        for (int i = 0; i < sleepWithPointList.size(); i++) {
            DeviceSleepWithPoint sleepWithPoint = sleepWithPointList.get(i);
            // awakeCount is boxed, so intValue() unboxes each record's count.
            awakeTimes += sleepWithPoint.sleep.awakeCount.intValue();
        }
        return awakeTimes;
    }
    /**
     * Type 0 selects the bedtime bands and any other value selects the wake bands. The reference
     * time is the average of the times within an hour of the median; each time's distance from it
     * is weighted, and the mean weight is scaled to 100 and clamped.
     */
    private static int regularityScore(int type, List<Long> timeMillis) {
        if (timeMillis == null || timeMillis.size() == 0)
            return 0;

        List<Integer> localTimeList = toLocalTime(timeMillis);
        // This relies on toLocalTime sorting the list; for an even size it takes the upper middle,
        // for example index 2 of 4.
        int middle = localTimeList.get(localTimeList.size() / 2);


        // Average of the times lying within an hour of the median
        int p = 0;
        int sum = 0;
        for (int i = 0; i < localTimeList.size(); ++i) {
            // The comparison is strictly under 3600 seconds, and the median itself always
            // qualifies.
            if (Math.abs(middle - localTimeList.get(i)) < 60 * 60) {
                sum += localTimeList.get(i);
                ++p;
            }
        }

        // Integer division truncates the average to a whole second.
        sum = p > 0 ? sum / p : 0;
        float c1 = 0;
        float c2 = 0;
        float c3 = 0;
        float c4 = 0;
        float c5 = 0;
        float c6 = 0;
        float c7 = 0;
        int temp;
        int score;

        if (type == 0) {
            for (int i = 0; i < localTimeList.size(); ++i) {
                temp = Math.abs(localTimeList.get(i) - sum);
                // The weights are -1/8 beyond 2.7h, 0 beyond 2h, 1/4 beyond 1.5h, 1/2 beyond 1h,
                // 5/8 beyond 0.5h, 7/8 beyond 12 min, and 1 otherwise. For example, deviations of
                // 5m, 20m, 40m and 3h sum to 2.375, and 25*2.375 gives 59.
                if (temp > 2.7 * 3600) ++c1;
                else if (temp > 2.0 * 3600) ++c6;
                else if (temp > 1.5 * 3600) ++c5;
                else if (temp > 1.0 * 3600) ++c4;
                else if (temp > 0.5 * 3600) ++c3;
                else if (temp > 0.2 * 3600) ++c2;
                else ++c7;

            }

            score = (int) (100.0 / localTimeList.size() * (c7 + 7.0 * c2 / 8 + 5 * c3 / 8 + 4 * c4 / 8 + c5 / 4 + 0.0 * c6 + (-c1 / 8)));

            if (score > 100) score = 100;
            // Any score at or below 50, including a negative one, becomes 50.
            if (score <= 50) score = 50;
        } else {
            for (int i = 0; i < localTimeList.size(); ++i) {
                // The weights are -1/4 beyond 1.3h, 1/3 beyond 0.6h, 1/2 beyond 0.25h, and 1
                // otherwise.
                double tt = Math.abs(localTimeList.get(i) - sum) / 3600.0;
                if (tt > 1.3) ++c1;
                else if (tt > 0.6) ++c3;
                else if (tt > 0.25) ++c2;
                else ++c4;
            }
            // For example, two times 10 and 30 minutes from the reference give 50*(1+0.5) = 75.
            double v = 100.0 / localTimeList.size() * (c4 + c2 / 2.0 + c3 / 3.0 + (-1) * c1 / 4);
            score = (int) v;
            if (score > 100) score = 100;
            if (score <= 50) score = 50;
        }

        return score;
    }


    // Converts timestamps to seconds of day, counting hours before noon as the next day, sorted ascending
    private static List<Integer> toLocalTime(List<Long> timeMillis) {


        List<Integer> timeList = new ArrayList<>(timeMillis.size());

        Date date;
        Calendar calendar;

        for (int i = 0; i < timeMillis.size(); ++i) {
            date = new Date(timeMillis.get(i));
            calendar = Calendar.getInstance();
            calendar.setTime(date);
            int h = calendar.get(Calendar.HOUR_OF_DAY);
            if (h < 12) {
                // For example, 01:30:00 becomes 86400+3600+1800 = 91800, which sorts after 23:00
                // (82800).
                h = 24 * 3600 + h * 3600;
            } else {
                h *= 3600;
            }
            int minute = calendar.get(Calendar.MINUTE);
            h += minute * 60;
            h += calendar.get(Calendar.SECOND);
            timeList.add(h);
        }
        // regularityScore reads the median by index, so the list must be ascending.
        timeList = insort(timeList);
        return timeList;
    }


    // Insertion sort into a new list
    private static List<Integer> insort(List<Integer> a) {
        // Building a new list leaves the caller's list unchanged.
        List<Integer> newArray = new ArrayList<>(a.size());
        for (int j = 0; j < a.size(); ++j) {
            newArray.add(a.get(j));
        }
        for (int j = 1; j < newArray.size(); j++) {
            int key = newArray.get(j);
            int i = j - 1;
            // Using >= also shifts equal values; since they are plain ints, the order among them
            // does not matter.
            while ((i >= 0) && (newArray.get(i) >= key)) {
                newArray.set(i + 1, newArray.get(i));
                i--;
            }
            newArray.set(i + 1, key);
        }

        return newArray;
    }
}
