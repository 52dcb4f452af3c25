/*
 * Request result delivering one GpsStatus model through onSuccess.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.callback;

import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.GpsStatus;

public interface GpsStatusCallback extends BaseInterfaceCallback {
    void onSuccess(GpsStatus status);
}
