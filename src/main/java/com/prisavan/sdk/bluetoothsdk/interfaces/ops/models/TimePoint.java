package com.prisavan.sdk.bluetoothsdk.interfaces.ops.models;

public class TimePoint {
    private byte value2;
    private byte value;
    private int hour;
    private int minute;

    public TimePoint() {
    }

    public TimePoint(byte value, byte value2) {
        this.value = value;
        this.value2 = value2;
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

    public byte getValue() {
        return value;
    }

    public byte getValue2() {
        return value2;
    }
}
