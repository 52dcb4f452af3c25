package com.prisavan.sdk.bluetoothsdk.interfaces.callback;

import com.prisavan.sdk.bluetoothsdk.interfaces.event.DeviceEvent;

public interface DeviceEventCallback {
    void onSuccess(DeviceEvent event);
}
