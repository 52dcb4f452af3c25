/* Stand-in for the vendor AI SDK's com.qw.lib data model (not served): how a watch is licensed. */
package com.qw.lib.enums;

public enum LicenseModel { KNOWN_DEVICE, CONSUMER_DEVICE }
