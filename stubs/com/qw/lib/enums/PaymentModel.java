/* Stand-in for the vendor AI SDK's com.qw.lib data model (not served): who pays for a watch. */
package com.qw.lib.enums;

public enum PaymentModel { LICENSE_PAY, C_END_PAY }
