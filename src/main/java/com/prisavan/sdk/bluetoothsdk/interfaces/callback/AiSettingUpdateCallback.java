package com.prisavan.sdk.bluetoothsdk.interfaces.callback;

import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.AiType;

public interface AiSettingUpdateCallback {
    void onSettingUpdate(AiType type, int inputLanguageOrTranslateTone, int outputLanguageOrAgentType, int style);
}
