package com.prisavan.sdk.bluetoothsdk.interfaces.callback;

import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.AiType;

public interface AiEventCallback {
    void onEnter(AiType type, int inputLanguageOrTranslateTone, int outputLanguageOrAgentType, int quest);
    void onExit(AiType type);
}
