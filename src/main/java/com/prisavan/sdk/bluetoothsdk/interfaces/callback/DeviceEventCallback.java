/*
 * Abstract listener handed a DeviceEvent; subclasses must implement onSuccess.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.callback;

import com.prisavan.sdk.bluetoothsdk.interfaces.event.DeviceEvent;

public abstract class DeviceEventCallback {
    public abstract void onSuccess(DeviceEvent event);
}
