/*
 * One paused span of a workout as start and end times in longs; nothing checks that the start
 * comes before the end.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops.models;

public class WorkoutSuspendedSection {
    private long endTime;
    private long startTime;

    public WorkoutSuspendedSection() {
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }
}
