/*
 * Three outcomes of parsing: done, error, or not yet done.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.task;

public enum DataParseState {
    DONE,
    ERROR,
    UNDONE;
}
