/*
 * Maps the light and dark map themes to the ints 0 and 1; valueOf(int) reverses this and returns
 * null for any other number.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops.models;

public enum MapTheme {
    // 浅色
    Light(0),
    // 深色
    Dark(1);


    private int value;

    MapTheme(int val) {
        this.value = val;
    }

    public int getValue() {
        return value;
    }

    public static MapTheme valueOf(int value) {
        switch (value) {
            case 0:
                return Light;
            case 1:
                return Dark;
            default:
                return null;
        }
    }

}
