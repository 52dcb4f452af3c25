/*
 * Tracks a push's total and completed bytes as files finish.
 */
package com.prisavan.sdk.bluetoothsdk.slifi.watchface.files;

public interface LordanixPushInfosInterface {
    long getTotalBytes();
    long getCompletedBytes();
    void completeFile(LordanixFile file);
}
