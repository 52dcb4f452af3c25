/*
 * Holds a distance in metres as an immutable float, made only through the meters factory because
 * the constructor is private.
 */
package com.prisavan.strava.common.model;

/** A distance in metres. */
public class Distance {

    private final float meters;

    private Distance(float meters) {
        this.meters = meters;
    }

    public static Distance meters(float meters) {
        return new Distance(meters);
    }

    public float getMeters() {
        return meters;
    }
}
