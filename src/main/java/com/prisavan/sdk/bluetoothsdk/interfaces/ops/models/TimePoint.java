package com.prisavan.sdk.bluetoothsdk.interfaces.ops.models;

/**
 * A time of day: hour and minute.
 */
public class TimePoint {
    private int hour;
    private int minute;

    public TimePoint() {
    }

    /**
     * Hour and minute as the watch sends them, one unsigned byte each.
     */
    public TimePoint(byte hour, byte minute) {
        this(hour & 0xff, minute & 0xff);
    }

    public TimePoint(int hour, int minute) {
        this.hour = hour;
        this.minute = minute;
    }

    public int getHour() {
        return hour;
    }

    public int getMinute() {
        return minute;
    }
}
