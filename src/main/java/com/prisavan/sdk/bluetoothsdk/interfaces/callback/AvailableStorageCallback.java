package com.prisavan.sdk.bluetoothsdk.interfaces.callback;

public interface AvailableStorageCallback extends BaseInterfaceCallback {
    void onSuccess(int storage, int staticStorage);
}
