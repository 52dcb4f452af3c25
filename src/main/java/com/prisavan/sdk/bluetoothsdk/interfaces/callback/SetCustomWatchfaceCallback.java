/*
 * Progress listener for a custom watchface upload: image OTA start, progress, widgets set, then
 * success.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.callback;

public interface SetCustomWatchfaceCallback extends BaseInterfaceCallback {
    void onWatchfaceImageOtaStart();
    void onWatchfaceImageOtaProgress(float progress);
    void onSetWidgetsSuccess();
    void onSuccess();
}
