package com.prisavan.sdk.bluetoothsdk.interfaces.callback;

import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.ActivityNum;

public interface ActivityNumCallback extends BaseInterfaceCallback {
    void onSuccess(ActivityNum num);
}
