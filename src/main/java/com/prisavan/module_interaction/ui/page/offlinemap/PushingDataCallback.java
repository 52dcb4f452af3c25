/*
 * Receives the events of a data push: the downloaded file, an error code with a message, progress
 * updates and final success.
 */
package com.prisavan.module_interaction.ui.page.offlinemap;

public interface PushingDataCallback {
      void onDownloaded(String file);
      void onError(int error, String message);
      void onProgress(int progress);
      void onSuccess();
}
