/*
 * Callback handed a push-file task together with the bytes it has to send.
 */
package com.prisavan.sdk.bluetoothsdk.slifi.watchface.task;

public interface LordanixWatchfacePushFileTaskCallback {
    void sendFileTask(LordanixWatchfacePushFileTask pushFileTask, byte[] sendData);
}
