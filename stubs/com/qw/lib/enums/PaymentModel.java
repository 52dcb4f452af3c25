/* Stand-in for the vendor AI SDK's com.qw.lib data model (not served): who pays for a watch, with its wire value (0, 1 as WatchApiClient reads them). */
package com.qw.lib.enums;

public enum PaymentModel {
    C_END_PAY(0), LICENSE_PAY(1);

    private final int value;

    PaymentModel(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
