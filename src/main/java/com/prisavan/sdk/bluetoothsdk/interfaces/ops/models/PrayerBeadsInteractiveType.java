/*
 * Lists the prayer beads feedback modes with int values 0 to 2; valueOf(int) maps 0 and 1 back and
 * turns 2 or any unknown number into None, never null.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops.models;

public enum PrayerBeadsInteractiveType {
    Vibrate(0),
    VibrateAndRing(1),
    None(2);

    private int value;

    PrayerBeadsInteractiveType(int val) {
        this.value = val;
    }

    public int getValue() {
        return value;
    }

    public static PrayerBeadsInteractiveType valueOf(int value) {
        switch (value) {
            case 0:
                return Vibrate;
            case 1:
                return VibrateAndRing;
            case 2:
            default:
                return None;
        }
    }
}
