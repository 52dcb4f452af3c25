/*
 * Request result delivering one TimeFormat model through onSuccess.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.callback;

import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.TimeFormat;

public interface TimeFormatCallback extends BaseInterfaceCallback {
    void onSuccess(TimeFormat timeFormat);
}
