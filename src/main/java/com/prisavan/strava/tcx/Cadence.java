package com.prisavan.strava.tcx;

/** Steps or revolutions per minute. */
public class Cadence {

    private final int value;

    public Cadence(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
