package com.prisavan.sdk.bluetoothsdk.interfaces.ops.models;

/**
 * Parts of a meeting result as bits of a mask.
 */
public enum AiMeetingContentType {
    Title(0x01),
    Summary(0x02),
    Content(0x04);

    private final int value;

    AiMeetingContentType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
