/*
 * Receives a task's end result with its error code, and its transfer progress.
 */
package com.prisavan.sdk.bluetoothsdk.slifi.base;

public interface LordanixTaskCallback {
    /**
     * LordanixTaskBase calls this with success false and code 120 when its timer fires.
     */
    void bleTaskOnTaskCompete(LordanixTaskBase task, boolean success, int errorCode);

    void bleTaskOnProcess(LordanixTaskBase task, long transferLength, long totalLength);
}
