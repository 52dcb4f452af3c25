/* Stand-in for the vendor AI SDK's com.qw.lib data model (not served): service region, with its request value. */
package com.qw.lib.enums;

public enum Region {
    CHINA(0), OVERSEAS(1);

    private final int value;

    Region(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
