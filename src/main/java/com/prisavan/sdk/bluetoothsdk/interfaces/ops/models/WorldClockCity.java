/*
 * A world clock city: numeric id, name and TimeZone, each with a getter and setter and 0 or null
 * until set.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops.models;

import java.util.TimeZone;

public class WorldClockCity {
    private int id;
    private String name;
    /**
     * The getter returns this same TimeZone object, not a copy.
     */
    private TimeZone timeZone;

    public WorldClockCity() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public TimeZone getTimeZone() {
        return timeZone;
    }

    public void setTimeZone(TimeZone timeZone) {
        this.timeZone = timeZone;
    }
}
