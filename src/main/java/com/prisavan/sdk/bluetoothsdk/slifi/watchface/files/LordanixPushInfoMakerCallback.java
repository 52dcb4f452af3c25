/*
 * Receives the built push infos, or an error code, on the maker's worker thread.
 */
package com.prisavan.sdk.bluetoothsdk.slifi.watchface.files;

public interface LordanixPushInfoMakerCallback {
    void onMakePushInfoSuccess(LordanixPushInfos pushInfos);
    void onMakePushInfoFail(int errorCode);
}
