/*
 * Request result delivering one DeviceInfo model through onSuccess.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.callback;

import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.DeviceInfo;

public interface DeviceInfoCallback extends BaseInterfaceCallback {
    void onSuccess(DeviceInfo deviceInfo);
}
