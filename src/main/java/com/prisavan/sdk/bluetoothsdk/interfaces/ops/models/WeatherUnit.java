/*
 * Temperature unit: Centigrade is code 0, Fahrenheit is code 1.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops.models;

public enum WeatherUnit {
    Centigrade(0),
    Fahrenheit(1);
    private final int value;

    WeatherUnit(int value) {
        this.value = value;
    }
    public int getValue() {
        return value;
    }
    /**
     * Returns null for any code other than 0 or 1.
     */
    public static WeatherUnit valueOf(int value) {
        for (WeatherUnit v : values()) {
            if (v.value == value) return v;
        }
        return null;
    }
}
