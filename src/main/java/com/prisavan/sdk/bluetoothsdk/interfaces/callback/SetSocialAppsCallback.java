/*
 * Progress listener for setting social apps: ready, upload progress, success.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.callback;

public interface SetSocialAppsCallback extends BaseInterfaceCallback {
    void onReady();
    void onUpload(float progress);
    void onSuccess();
}
