/* Stand-in for the vendor AI SDK's com.qw.lib data model (not served): service region. */
package com.qw.lib.enums;

public enum Region { CHINA, OVERSEAS }
