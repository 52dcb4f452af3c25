/*
 * Gson fills the fields from Strava's JSON through the SerializedName keys; only id and name have
 * getters, while toString prints all five fields.
 */
package com.prisavan.strava.activity.model;

import com.google.gson.annotations.SerializedName;

/** An activity as Strava stored it. */
public class Activity {

    @SerializedName("id")
    private long id;
    @SerializedName("name")
    private String name;
    @SerializedName("type")
    private String type;
    /**
     * Distance arrives as a float, so fractional values from the JSON are kept.
     */
    @SerializedName("distance")
    private float distance;
    @SerializedName("elapsed_time")
    private int elapsedTime;

    public long getId() { return id; }
    public String getName() { return name; }

    @Override
    public String toString() {
        return "Activity{id=" + id + ", name=" + name + ", type=" + type + ", distance=" + distance
                + ", elapsedTime=" + elapsedTime + "}";
    }
}
