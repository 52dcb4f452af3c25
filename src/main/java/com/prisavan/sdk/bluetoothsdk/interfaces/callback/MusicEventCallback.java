package com.prisavan.sdk.bluetoothsdk.interfaces.callback;

/**
 * Music controls pressed on the watch. Every event is a no-op here; a listener overrides the ones
 * it handles.
 */
public abstract class MusicEventCallback {
    public void onEnter() {
    }

    public void onPlay() {
    }

    public void onPause() {
    }

    public void onNext() {
    }

    public void onPrev() {
    }

    public void onVolumnChanged(int volumn) {
    }

    public void onVolumnIncrease() {
    }

    public void onVolumnDecrease() {
    }
}
