package com.prisavan.sdk.bluetoothsdk.interfaces.callback;

public interface MusicEventCallback {
    void onEnter();
    void onPlay();
    void onPause();
    void onNext();
    void onPrev();
    void onVolumnChanged(int volumn);
    void onVolumnIncrease();
    void onVolumnDecrease();
}
