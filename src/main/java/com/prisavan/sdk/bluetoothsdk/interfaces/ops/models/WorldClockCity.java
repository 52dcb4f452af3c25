package com.prisavan.sdk.bluetoothsdk.interfaces.ops.models;

import java.util.TimeZone;

public class WorldClockCity {
    private int id;
    private String name;
    private TimeZone timeZone;

    public WorldClockCity() {
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public TimeZone getTimeZone() {
        return timeZone;
    }
}
