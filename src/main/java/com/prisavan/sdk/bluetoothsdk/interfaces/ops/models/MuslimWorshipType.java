/*
 * Numbers seven named daily times 0 to 6 in declaration order for the wire form.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops.models;

public enum MuslimWorshipType {
    Fajr(0),
    Sunrise(1),
    Dhuhr(2),
    Asr(3),
    Sunset(4),
    Maghrib(5),
    Isha(6);
    private final int value;

    MuslimWorshipType(int value) {
        this.value = value;
    }
    public int getValue() {
        return value;
    }
    /**
     * Returns null for any int outside 0 to 6.
     */
    public static MuslimWorshipType valueOf(int value) {
        for (MuslimWorshipType v : values()) {
            if (v.value == value) return v;
        }
        return null;
    }
}
