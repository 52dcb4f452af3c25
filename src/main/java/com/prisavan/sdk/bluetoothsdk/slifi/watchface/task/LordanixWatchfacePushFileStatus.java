/*
 * Plain int constants 0 to 3, in order NONE, SEND_START, SENDING, SEND_DONE.
 */
package com.prisavan.sdk.bluetoothsdk.slifi.watchface.task;

/**
 * States of one file push.
 */
public class LordanixWatchfacePushFileStatus {
    public static final int NONE = 0;
    public static final int SEND_START = 1;
    public static final int SENDING = 2;
    public static final int SEND_DONE = 3;
}
