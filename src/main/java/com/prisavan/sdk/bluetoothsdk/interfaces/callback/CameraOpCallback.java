package com.prisavan.sdk.bluetoothsdk.interfaces.callback;

import com.prisavan.sdk.bluetoothsdk.interfaces.models.ImageInfo;

public interface CameraOpCallback {
    void onContinuousShooting(long value, int value2);
    void onEnter();
    void onEnterWithPreview(ImageInfo imageInfo, int value);
    void onExit();
    void onShot();
}
