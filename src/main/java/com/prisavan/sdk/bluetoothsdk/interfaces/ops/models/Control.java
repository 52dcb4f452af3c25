/*
 * Lists device control actions as ints 0 to 7, which OpCodec sends through getValue.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops.models;

public enum Control {
    DisconnectBt(0),
    Shutdown(1),
    Reboot(2),
    ClearData(3),
    EnterCameraControl(4),
    ExitCameraControl(5),
    PhoneFound(6),
    FindDevice(7);
    private final int value;

    Control(int value) {
        this.value = value;
    }
    public int getValue() {
        return value;
    }
    /**
     * Values outside 0 to 7 give null.
     */
    public static Control valueOf(int value) {
        for (Control v : values()) {
            if (v.value == value) return v;
        }
        return null;
    }
}
