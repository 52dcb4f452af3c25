package com.prisavan.sdk.bluetoothsdk.interfaces.callback;

import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.SpOValue;

public interface SpO2ValueChangedCallback extends BaseInterfaceCallback {
    void onUpdate(SpOValue spOValue);
}
