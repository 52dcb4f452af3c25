package com.prisavan.module_service.device_bean;

import java.io.Serializable;
import java.util.TimeZone;

/**
 * A world-clock city on the watch: its id in the time-zone table, name and time zone.
 */
public class MyWorldClockCity implements Serializable {
    public int id;
    public String name;
    public TimeZone timeZone;

    @Override
    public String toString() {
        return "MyWorldClockCity{id=" + id + ", name='" + name + "', timeZone=" + (timeZone == null ? null : timeZone.getID()) + '}';
    }
}
