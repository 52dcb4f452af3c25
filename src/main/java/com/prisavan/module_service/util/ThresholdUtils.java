package com.prisavan.module_service.util;

/**
 * Snaps a value to a list of allowed steps.
 */
public class ThresholdUtils {

    /** The first step (ascending array) not below value; the last step when value is above all. */
    public static int upperLimit(int value, int[] steps) {
        for (int step : steps) {
            if (value <= step) {
                return step;
            }
        }
        return steps[steps.length - 1];
    }
}
