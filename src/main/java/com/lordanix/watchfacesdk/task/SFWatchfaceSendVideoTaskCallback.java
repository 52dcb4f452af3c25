/*
 * Lets a video-send task hand raw bytes, with itself, to a sender.
 */
package com.lordanix.watchfacesdk.task;

public interface SFWatchfaceSendVideoTaskCallback {
    void sendVideoTask(SFWatchfaceSendVideoTask task, byte[] data);
}
