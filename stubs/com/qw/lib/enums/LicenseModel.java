/* Stand-in for the vendor AI SDK's com.qw.lib data model (not served): how a watch is licensed, with its wire value (0, 1 as WatchApiClient reads them). */
package com.qw.lib.enums;

public enum LicenseModel {
    KNOWN_DEVICE(0), CONSUMER_DEVICE(1);

    private final int value;

    LicenseModel(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
