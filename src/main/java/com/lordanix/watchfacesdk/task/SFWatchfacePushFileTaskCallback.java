/*
 * Lets a push-file task hand raw bytes, with itself, to a sender.
 */
package com.lordanix.watchfacesdk.task;

public interface SFWatchfacePushFileTaskCallback {
    void sendFileTask(SFWatchfacePushFileTask task, byte[] data);
}
