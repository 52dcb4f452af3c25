/*
 * Lap intensity values; toString gives the TCX text, which Xml.element writes through
 * String.valueOf.
 */
package com.prisavan.strava.tcx;

public enum Intensity {
    ACTIVE("Active"), RESTING("Resting");

    private final String value;

    Intensity(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return value;
    }
}
