/*
 * Callback handed a video-send task together with the bytes it has to send.
 */
package com.prisavan.sdk.bluetoothsdk.slifi.watchface.task;

public interface LordanixWatchfaceSendVideoTaskCallback {
    void sendVideoTask(LordanixWatchfaceSendVideoTask task, byte[] data);
}
