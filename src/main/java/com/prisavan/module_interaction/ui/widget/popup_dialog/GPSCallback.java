/*
 * Listener for the GPS upgrade popups; only error and onSuccess must be implemented, and the
 * progress hooks default to doing nothing.
 */
package com.prisavan.module_interaction.ui.widget.popup_dialog;

public interface GPSCallback {
    public void error(int reason);
    void onSuccess();
    default void startDownloading() {};
    default void downloading(long progress, long total) {};
    default void onPushingProgressUpdate(long progress, long total) {};
    default void downloaded(String localFilePath) {};
}
