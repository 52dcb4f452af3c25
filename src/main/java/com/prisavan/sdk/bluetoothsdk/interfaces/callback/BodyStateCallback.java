package com.prisavan.sdk.bluetoothsdk.interfaces.callback;

import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.BodyState;

public interface BodyStateCallback extends BaseInterfaceCallback {
    void onSuccess(BodyState bodyState);
}
