/*
 * Listener for camera-mode events: enter, enter with a preview ImageInfo and its length, single
 * shot, continuous shooting, exit.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.callback;

import com.prisavan.sdk.bluetoothsdk.interfaces.models.ImageInfo;

public interface CameraOpCallback {
    void onContinuousShooting(long duration, int period);
    void onEnter();
    void onEnterWithPreview(ImageInfo imageInfo, int previewImgLen);
    void onExit();
    void onShot();
}
