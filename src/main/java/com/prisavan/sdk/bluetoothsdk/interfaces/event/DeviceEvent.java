/*
 * Maps integer device event codes to named constants and back. Each constant keeps its code, and
 * valueOf(int) turns a received code into its constant.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.event;

public enum DeviceEvent {
    SOS(0),
    SyncActivity(6),
    SyncWeather(7),
    SyncAgps(8),
    HeartrateMonitorFailed(9),
    OtaBeat(0x0B),
    SyncLocation(0x13),
    Unknown(0xFF);

    private int value;

    DeviceEvent(int value) {
        this.value = value;
    }

    /**
     * Overloads the built-in valueOf(String). Any code without a case, such as 1 to 5 or 0x0A,
     * falls to Unknown, as does 0xFF itself.
     */
    public static DeviceEvent valueOf(int value) {
        switch (value) {
            case 0x0:
                return SOS;
            case 0x6:
                return SyncActivity;
            case 0x7:
                return SyncWeather;
            case 0x8:
                return SyncAgps;
            case 0x9:
                return HeartrateMonitorFailed;
            case 0xB:
                return OtaBeat;
            case 0x13:
                return SyncLocation;
            default:
                return DeviceEvent.Unknown;
        }
    }

    public int getValue() {
        return value;
    }
}
