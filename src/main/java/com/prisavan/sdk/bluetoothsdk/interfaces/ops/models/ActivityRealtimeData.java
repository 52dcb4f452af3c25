package com.prisavan.sdk.bluetoothsdk.interfaces.ops.models;

public class ActivityRealtimeData {
    private long value5;
    private long value4;
    private long value3;
    private long value2;
    private long value;

    public ActivityRealtimeData() {
    }

    public ActivityRealtimeData(long value, long value2, long value3, long value4, long value5) {
        this.value = value;
        this.value2 = value2;
        this.value3 = value3;
        this.value4 = value4;
        this.value5 = value5;
    }

    public long getValue() {
        return value;
    }

    public long getValue2() {
        return value2;
    }

    public long getValue3() {
        return value3;
    }

    public long getValue4() {
        return value4;
    }

    public long getValue5() {
        return value5;
    }
}
