/*
 * Runs an image preview job that start begins and cancel stops, and reports device sync and
 * preview results through the two done methods.
 */
package com.prisavan.ai.handler;

import android.graphics.Bitmap;

public interface IImageToPreviewHandler {
    void start();
    void cancel();
    void syncToDeviceDone(int errorCode, String errorMessage);
    void makePreviewDone(Bitmap previewImage, int errorCode, String errorMessage);
}
