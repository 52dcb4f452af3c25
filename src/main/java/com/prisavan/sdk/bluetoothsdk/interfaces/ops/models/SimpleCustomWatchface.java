package com.prisavan.sdk.bluetoothsdk.interfaces.ops.models;

/**
 * A custom face whose widgets are just the time and the date, in their own colours.
 */
public class SimpleCustomWatchface extends CustomWatchface {
    private int dateColor;
    private int timeColor;

    public SimpleCustomWatchface() {
    }

    public int getDateColor() {
        return dateColor;
    }

    public int getTimeColor() {
        return timeColor;
    }
}
