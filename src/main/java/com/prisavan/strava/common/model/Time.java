/*
 * Holds a duration as an immutable whole number of seconds, made only through the seconds factory
 * because the constructor is private.
 */
package com.prisavan.strava.common.model;

/** A duration in whole seconds. */
public class Time {

    private final int seconds;

    private Time(int seconds) {
        this.seconds = seconds;
    }

    public static Time seconds(int seconds) {
        return new Time(seconds);
    }

    public int getSeconds() {
        return seconds;
    }
}
