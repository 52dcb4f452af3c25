package com.prisavan.sdk.bluetoothsdk.interfaces.callback;

public interface AiVoicePlayRequestCallback {
    void onRequest(int action, int voiceId, int volume, String crc);
}
