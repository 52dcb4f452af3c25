/*
 * Groups a time-ordered list of sleep points into sleep sessions and totals the time spent in each
 * stage. addUp walks the points once. An Enter point opens a new Sleep, each later point credits
 * the time since the previous point to the stage that previous point reported, and an Exit point
 * closes the session and adds it to the result. The per-stage durations use the same units as the
 * point timestamps.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops.models;

import java.util.ArrayList;
import java.util.List;

public class Sleep {
    private long startTime;
    private long endTime;
    private long awakeDuration;
    private long lightDuration;
    private long deepDuration;
    private long remDuration;

    /**
     * Sum of the four stage durations, set by addUp only when a session closes.
     */
    private long totalDuration;
    /**
     * Number of awake intervals counted within the session, not counting the one that opens it.
     */
    private int awakeCount;

    private List<SleepPoint> sleepPointList;

    /**
     * Expects points sorted by time, with each session framed by Enter and Exit. For Enter@100,
     * Light@110, Deep@130, Awake@150, Light@155, Exit@170 it yields awake 15, light 35, deep 20,
     * total 70 (equal to 170 minus 100) and awake count 1.
     */
    public static List<Sleep> addUp(List<SleepPoint> sleepPointList) {
        List<Sleep> result = new ArrayList<>();
        if (sleepPointList == null || sleepPointList.size() == 0) {
            return result;
        }

        int index = 0;
        Sleep sleep = new Sleep();
        int awakeCount = 0;
        // Points before the first Enter are credited to this placeholder Sleep and measured from
        // stamp 0; it reaches the result only if an Exit follows.
        long lastTimePointStamp = 0l;

        SleepPointState lastTimePointState = SleepPointState.Awake;
        while (index < sleepPointList.size()) {
            SleepPoint sleepPoint = sleepPointList.get(index);
            long sleepPointStamp = sleepPoint.getTime();
            if (sleepPoint.getState() == SleepPointState.Enter) {
                sleep = new Sleep();
                sleep.setStartTime(sleepPoint.getTime());
                sleep.setSleepPointList(new ArrayList<>());
                sleep.getSleepPointList().add(sleepPoint);
                // Resetting the previous state to Awake makes the first interval of every session
                // count as awake time and as one awake interval.
                lastTimePointState = SleepPointState.Awake;
                lastTimePointStamp = sleepPointStamp;
                awakeCount = 0;

                index++;
                continue;
            }

            long durationMinutes = (sleepPointStamp - lastTimePointStamp);

            // The interval is credited to the stage held before this point, not the stage this
            // point starts. A point that follows an Exit, or any state not listed here, is neither
            // credited nor kept.
            if (lastTimePointState == SleepPointState.Deep) {
                sleep.deepDuration += durationMinutes;
                sleep.getSleepPointList().add(sleepPoint);
            } else if (lastTimePointState == SleepPointState.Light) {
                sleep.lightDuration += durationMinutes;
                sleep.getSleepPointList().add(sleepPoint);
            } else if (lastTimePointState == SleepPointState.Awake) {
                sleep.awakeDuration += durationMinutes;
                sleep.getSleepPointList().add(sleepPoint);
                awakeCount++;
            } else if (lastTimePointState == SleepPointState.REM) {
                sleep.remDuration += durationMinutes;
                sleep.getSleepPointList().add(sleepPoint);
            }

            lastTimePointState = sleepPoint.getState();
            lastTimePointStamp = sleepPointStamp;

            if (sleepPoint.getState() == SleepPointState.Exit
                    && sleep != null) {
                sleep.setEndTime(sleepPoint.getTime());

                // A session whose end is not after its start is dropped. The state is now Exit, so
                // later points add no duration until the next Enter.
                if (sleep.getEndTime() <= sleep.getStartTime()) {
                    index++;
                    continue;
                }

                // Removes the awake count added by the first interval after Enter, which always
                // starts as awake.
                awakeCount--;
                sleep.setAwakeCount(awakeCount);
                sleep.totalDuration = sleep.getAwakeDuration() + sleep.lightDuration +
                        sleep.deepDuration + sleep.remDuration;

                result.add(sleep);

                awakeCount = 0;
            }

            index++;
        }

        return result;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public long getAwakeDuration() {
        return awakeDuration;
    }

    public void setAwakeDuration(long awakeDuration) {
        this.awakeDuration = awakeDuration;
    }

    public long getLightDuration() {
        return lightDuration;
    }

    public void setLightDuration(long lightDuration) {
        this.lightDuration = lightDuration;
    }

    public long getDeepDuration() {
        return deepDuration;
    }

    public void setDeepDuration(long deepDuration) {
        this.deepDuration = deepDuration;
    }

    public long getRemDuration() {
        return remDuration;
    }

    public void setRemDuration(long remDuration) {
        this.remDuration = remDuration;
    }

    public long getTotalDuration() {
        return totalDuration;
    }

    public void setTotalDuration(long totalDuration) {
        this.totalDuration = totalDuration;
    }

    public int getAwakeCount() {
        return awakeCount;
    }

    public void setAwakeCount(int awakeCount) {
        this.awakeCount = awakeCount;
    }

    /**
     * Creates the list on first access, so callers never receive null.
     */
    public List<SleepPoint> getSleepPointList() {
        if (sleepPointList == null){
            sleepPointList = new ArrayList<SleepPoint>();
        }
        return sleepPointList;
    }

    public void setSleepPointList(List<SleepPoint> sleepPointList) {
        this.sleepPointList = sleepPointList;
    }

    @Override
    public String toString() {
        return "Sleep{" +
                "startTime=" + startTime +
                ", endTime=" + endTime +
                ", awakeDuration=" + awakeDuration +
                ", lightDuration=" + lightDuration +
                ", deepDuration=" + deepDuration +
                ", remDuration=" + remDuration +
                ", totalDuration=" + totalDuration +
                ", awakeCount=" + awakeCount +
                ", sleepPointList=" + sleepPointList +
                '}';
    }

    public static void main(String[] args) {
        System.out.println(1);
    }
}
