package com.prisavan.sdk.bluetoothsdk.interfaces.callback;

import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.Language;

public interface StartRecordingRequestCallback {
    void onRequest(int type, int language, int outputLanguage);
}
