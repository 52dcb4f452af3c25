/*
 * Listener for a transfer with a download phase and a push phase, each reporting byte counts, plus
 * an error code.
 */
package com.prisavan.module_service.device_gps;

public interface FilePushingCallback {
    void onSuccess();
    void onPushingProgressUpdate(long successByteCount, long totalByteCount);

    void error(int errorCode);

    default void startDownloading(){
    }
    void downloading(long successByteCount, long totalByteCount);
    void downloaded(String resourcePath);
}
