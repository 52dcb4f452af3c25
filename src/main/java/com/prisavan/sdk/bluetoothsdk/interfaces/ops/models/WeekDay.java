package com.prisavan.sdk.bluetoothsdk.interfaces.ops.models;

/**
 * Days as bits of a repeat mask: Monday is bit 0 up to Sunday at bit 6.
 */
public enum WeekDay {
    Monday(0x01),
    Tuesday(0x02),
    Wednesday(0x04),
    Thursday(0x08),
    Friday(0x10),
    Saturday(0x20),
    Sunday(0x40);

    private final int value;

    WeekDay(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
