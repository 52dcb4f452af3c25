package com.prisavan.sdk.bluetoothsdk.interfaces.task;

/**
 * Finishes a task: code 0 means done, any other code is the failure code.
 */
public interface TaskHandler {
    void taskDone(Task task, int errorCode);
}
