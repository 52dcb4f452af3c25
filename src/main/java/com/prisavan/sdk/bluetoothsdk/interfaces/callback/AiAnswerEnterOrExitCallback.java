package com.prisavan.sdk.bluetoothsdk.interfaces.callback;

public abstract class AiAnswerEnterOrExitCallback {
    public abstract void onEnter();
    public abstract void onExit();
}
