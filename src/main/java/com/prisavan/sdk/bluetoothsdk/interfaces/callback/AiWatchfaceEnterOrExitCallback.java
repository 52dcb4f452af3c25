package com.prisavan.sdk.bluetoothsdk.interfaces.callback;

public abstract class AiWatchfaceEnterOrExitCallback {
    public abstract void onEnter();
    public abstract void onExit();
}
