/*
 * Kinds of OTA data, Picture through Agps, coded 0 to 4.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ota;

public enum OtaDataType {
    Picture(0),
    Firmware(1),
    Font(2),
    Watchface(3),
    Agps(4);
    private final int value;

    OtaDataType(int value) {
        this.value = value;
    }
    public int getValue() {
        return value;
    }
    /**
     * Maps a code back to its kind; codes outside 0 to 4 give null.
     */
    public static OtaDataType valueOf(int value) {
        for (OtaDataType v : values()) {
            if (v.value == value) return v;
        }
        return null;
    }
}
