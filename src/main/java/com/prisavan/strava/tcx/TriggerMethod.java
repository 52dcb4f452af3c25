/*
 * Lap trigger methods; toString gives the TCX text that Xml.element writes.
 */
package com.prisavan.strava.tcx;

public enum TriggerMethod {
    MANUAL("Manual"), DISTANCE("Distance"), LOCATION("Location"), TIME("Time"), HEART_RATE("HeartRate");

    private final String value;

    TriggerMethod(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return value;
    }
}
