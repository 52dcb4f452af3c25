package com.prisavan.sdk.bluetoothsdk.interfaces.callback;

public interface BindCallback extends BaseInterfaceCallback {
    void onBinding(boolean on);
    void onDeviceBindAgain();
    void onDeviceConfirm();
    void onSuccess();
}
