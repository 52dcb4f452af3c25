/*
 * Like a city entry but with a country name too; it has only getters, so objects built with this
 * constructor keep id 0 and null name, country and time zone.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops.models;

import java.util.TimeZone;

public class WorldClockCityAndCountry {
    private int id;
    private String name;
    private String country;
    private TimeZone timeZone;

    public WorldClockCityAndCountry() {
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCountry() {
        return country;
    }

    public TimeZone getTimeZone() {
        return timeZone;
    }
}
