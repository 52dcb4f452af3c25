package com.prisavan.sdk.bluetoothsdk.interfaces.ops.models;

/**
 * Today's activity as the watch pushes it: steps, calories, distance, active duration and the
 * watch's activity status byte.
 */
public class ActivityRealtimeData {
    private long step;
    private long calorie;
    private long distance;
    private long duration;
    private long status;

    public ActivityRealtimeData() {
    }

    public ActivityRealtimeData(long step, long calorie, long distance, long duration, long status) {
        this.step = step;
        this.calorie = calorie;
        this.distance = distance;
        this.duration = duration;
        this.status = status;
    }

    public long getStep() {
        return step;
    }

    public long getCalorie() {
        return calorie;
    }

    public long getDistance() {
        return distance;
    }

    public long getDuration() {
        return duration;
    }

    public long getStatus() {
        return status;
    }
}
